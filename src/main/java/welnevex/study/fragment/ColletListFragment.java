/*
 * Shows a paged, pull-to-refresh list of Information items fetched through ReadingModel.getCollect
 * for the type given to the factory. init reads the arguments, builds the row adapter and wires
 * refresh and load-more to getData. getData requests page currentPage and, on success, appends the
 * rows and advances the page. Loading starts in init when data_nolazy_load is set, otherwise
 * through the lazy loadData hook. Row taps, icons and labels are delegated to static helpers on
 * InformationListFragment.
 */
package welnevex.study.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.Information;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

public class ColletListFragment extends LazyLoadFragment {
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    RecyclerView list;

    private List<Information> mainList;
    /**
     * Total page count from the last response; currentPage is compared against it to stop loading
     * more.
     */
    private int pageNum;
    /**
     * Next page to request, starting at 1. It advances only after a page is appended and is reset
     * to 1 by pull-to-refresh.
     */
    private int currentPage=1;
    private BaseQuickAdapter myAdapter;

    private ReadingModel readingModel = new ReadingModel();
    private String dataType;
    private boolean noLazyLoad;//不懒加载

    /**
     * Only data_type is stored, so data_nolazy_load reads as false. The list therefore waits for
     * the lazy loadData call unless a caller adds that flag to the bundle.
     */
    public static ColletListFragment getColletListPageByType(String type) {
        Bundle bundle = new Bundle();
        ColletListFragment testFragment = new ColletListFragment();
        bundle.putString("data_type", type);
        testFragment.setArguments(bundle);
        return testFragment;
    }

    @Override
    public void init() {
        // An absent type becomes an empty string rather than null.
        dataType = getArguments().getString("data_type", "");
        noLazyLoad = getArguments().getBoolean("data_nolazy_load");//不懒加载

        mainList = new ArrayList<>();
        myAdapter = new BaseQuickAdapter<Information, BaseViewHolder>(R.layout.layout_index_videolist_top, mainList) {
            @Override
            protected void convert(BaseViewHolder helper, Information item) {
                helper.setText(R.id.title, item.getTitle());
                // Rows with xz "2" show a rounded image when imgurl is non-empty, with
                // default_image as the placeholder. Every other row hides image, payType and time,
                // and time is hidden in both branches.
                if ("2".equalsIgnoreCase(item.getXz())) {
                    helper.setGone(R.id.image, StringUtils.isNotEmpty(item.getImgurl()));

                    if (InformationListFragment.isFree(item.getIsfree())){
                        helper.setGone(R.id.payType, !InformationListFragment.isFree(item.getIsfree()));
                    } else {
                        helper.setGone(R.id.payType, true);
                    }

                    ImageView videoImage = (ImageView) helper.getView(R.id.image);
                    UIUtil.setImageFromUrlWithRounded(ColletListFragment.this.getContext(), videoImage, item.getImgurl(), R.mipmap.default_image);
                    helper.setGone(R.id.time, false);
                } else {
                    helper.setGone(R.id.image, false);
                    helper.setGone(R.id.payType, false);
                    helper.setGone(R.id.time, false);
                }

                // Category "002" shows infodate beside a fixed icon. Any other category takes its
                // icon and label from InformationListFragment and appends createtime.
                if ("002".equalsIgnoreCase(item.getCategorynum())) {
                    helper.setText(R.id.other, item.getInfodate());
                    helper.setImageResource(R.id.icon_wz, R.mipmap.red_laba);
                }else {
                    helper.setImageResource(R.id.icon_wz, InformationListFragment.getICON(item.getCategorynum()));
                    helper.setText(R.id.other, InformationListFragment.getTitle(item.getCategorynum()) + "        " + item.getCreatetime());
                }
            }
        };

        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes mainList directly, so mainList must hold exactly the rows the
            // adapter shows.
            Information item = mainList.get(position);
            InformationListFragment.accessPageByType(getActivity(), item);
        });

        UIUtil.setRecyclerView(list, myAdapter);
        UIUtil.addItemDividerForRecyclerView(list);

        // Refresh restarts at page 1, and the old rows stay until a successful first page arrives.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            swipeRefreshLayout.setEnableLoadMore(true);
            getData(true, false);
        });
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false, true);
        });

        if (noLazyLoad) {
            getData(false,false);
        }
    }

    @Override
    protected void loadData() {
        getData(false,false);
    }

    private void getData(boolean refresh, boolean loadMore) {
        // The blocking dialog appears only for the first load, since refresh and load-more have
        // their own indicators.
        boolean showDialog = !refresh && !loadMore;

        // bindUntilEvent(PAUSE) disposes the request when the fragment pauses, so a response
        // arriving after that is not delivered.
        readingModel.getCollect(getContext(), dataType, currentPage, bindUntilEvent(FragmentEvent.PAUSE), new ObserverResponseListener() {
            @Override
            public void onNext(Object o) {
                // The indicator is stopped before the success check, so it also stops when the
                // response reports failure.
                finishRefresh(refresh, loadMore);

                BaseResponse baseResonse = (BaseResponse) o;
                if (!ResponeUtils.isSuccess(baseResonse,false)) {
                    return;
                }

                //刷新成功后才清空list
                if (currentPage == 1) {
                    mainList.clear();
                }
                //判断是否能够加载
                BasePager baseResponse = (BasePager) baseResonse.getData();
                // Example: with allPageNum 3, pages 1 to 3 are appended and currentPage ends at 4.
                // The next load-more response then finds 4 greater than 3, adds nothing and
                // disables load more.
                pageNum = baseResponse.getAllPageNum();
                if (ListUtils.isEmpty((List) baseResponse.getData())) {
                    // An empty page shows the empty view, disables load more, refreshes the
                    // shown rows and returns.
                    myAdapter.setEmptyView(R.layout.layout_empty_view);
                    swipeRefreshLayout.setEnableLoadMore(false);
                    myAdapter.notifyDataSetChanged();
                    return;
                } else {
                    if (currentPage <= pageNum) {
                        mainList.addAll((Collection) baseResponse.getData());
                        currentPage++;
                    } else {
                        swipeRefreshLayout.setEnableLoadMore(false);
                    }
                }
                myAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable ex) {
                finishRefresh(refresh, loadMore);
            }
        }, showDialog);
    }

    private void finishRefresh(boolean refresh, boolean loadMore) {
        // Only the indicator for the action that started the request is closed; the first load
        // passes false for both and closes neither.
        if (refresh) {
            swipeRefreshLayout.finishRefresh(true);
        }
        if (loadMore) {
            swipeRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_area_list;
    }

    @Override
    public BaseView createView() {
        return null;
    }

}
