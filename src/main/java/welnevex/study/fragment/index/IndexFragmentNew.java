/*
 * Home screen fragment with a pull-to-refresh list of information items. The list's header holds a
 * top image banner, a video banner with caption labels, a vertically scrolling notice ticker and a
 * row of category shortcuts. init sizes the layout, builds the header and adapter, starts the
 * first refresh and then sizes the banners. A refresh asks the presenter for the header data and
 * for page one of the list, and the presenter answers through showIndexData and showReadData. The
 * paging fields currentPage, allPageNum, isRefresh and pageSize are inherited, and the page number
 * advances only when a non-empty page arrives.
 */
package welnevex.study.fragment.index;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.king.zxing.CameraScan;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.InformationForCatalogActivity;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.StudySearchActivity;
import welnevex.study.activity.StudyTraceActivity;
import welnevex.study.activity.UrlWebViewActivity;
import welnevex.study.activity.VideoAreaActivity;
import welnevex.study.activity.base.QRCodeActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.index.IndexFragmentNewContract;
import welnevex.study.entity.IndexData;
import welnevex.study.entity.Information;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.quiz.AdvertisementBean;
import welnevex.study.fragment.InformationListFragment;
import welnevex.study.presenter.IndexFragmentNewPresenter;
import welnevex.study.utils.DensityUtils;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.RecyclerViewUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.AutoVerticalScrollTextView;
import welnevex.study.widget.AutoVerticalScrollTextViewUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.VipDialog;
import welnevex.study.widget.YesOrNoDialog;

/**
 * Acts as its own view for the presenter (createView returns this), as its own refresh listener,
 * and as the click listener for the search bar, the scan icon and several header areas.
 */
public class IndexFragmentNew extends ZqdBaseFragment<IndexFragmentNewContract.View, IndexFragmentNewPresenter> implements IndexFragmentNewContract.View, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;


    //搜索
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.refreshLayout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.rl_study_content)
    RecyclerView rlStudyContent;

    // 轮播图
    private CardView banner_top_index_cd;

    // 首页搜索下面的一块
    private CardView cv_image_pan;

    private LinearLayout ll_banner1;
    private LinearLayout ll_banner2;

    private TextView tv_vedio_more;
    private XBanner xbImageList;
    private XBanner bannerTopIndex;

    private LinearLayout headerView;
    private InformationListFragment.ListAdapter4Index myAdapter;

    // 重点标注
    private AutoVerticalScrollTextView autoVerticalScrollTextView;

    private RelativeLayout rl_more_video;
    // 轮播图右下标签
    private TextView payType, time, title, other;

    private ImageView access_reading_area;
    // 工具栏目
    private RelativeLayout rl_stydy_gj;
    private TextView tv_falvfagui;
    private TextView tv_fanbenwenjian;
    private TextView tv_caozuowushi;
    private TextView tv_anlifenxi;
    private TextView tv_zhengcejiedu;

    private LinearLayout llc_study_mainfunction;

    private TextView tv_reading_more;

    private VipDialog vipDialog;

    /**
     * Set the first time the ticker is filled; after that setAutoInfo returns at once, so later
     * refreshes never replace the ticker lines.
     */
    private boolean isGetAutoInfoData = false;

    private Html.ImageGetter imageGetter = source -> {
        Drawable drawable;

        // The img src built in setAutoInfo is a drawable resource id written as decimal text; a
        // src that is not a number throws NumberFormatException here.
        int id = Integer.parseInt(source);
        drawable = getResources().getDrawable(id);

        // Giving the drawable bounds of its natural size is what makes Html lay the icon out; with
        // empty bounds it would take no room.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        return drawable;
    };

    @Override
    public IndexFragmentNewPresenter createPresenter() {
        return new IndexFragmentNewPresenter();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public IndexFragmentNewContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index_new;
    }

    @Override
    public void init() {
        // Order matters: initView creates the header views, so calculateBanner, which resizes both
        // XBanner widgets found there, must run after it; onRefresh in between only sends
        // requests.
        calculateLayout();
        initView();
        onRefresh();
        calculateBanner();
    }

    /**
     * 根据屏幕宽度计算轮播图高度
     */
    private void calculateBanner() {
        //获取屏幕宽度
        int screenWidth = ScreenUtils.getScreenWidth();
        //计算banner
        int bannerWidth = (int) ((screenWidth - DensityUtils.dp2px(getActivity(), 16 * 2)) * 0.45899999141693115);
        // Example: a 1080 px screen at 3x density loses 2 × 16 dp = 96 px of margin, leaving 984
        // px, and 984 × 0.459 gives a height of about 451 px. Both banners receive this same
        // height.
        ViewGroup.LayoutParams layoutParams1 = bannerTopIndex.getLayoutParams();
        layoutParams1.height = bannerWidth;
        bannerTopIndex.setLayoutParams(layoutParams1);

        ViewGroup.LayoutParams layoutParams2 = xbImageList.getLayoutParams();
        layoutParams2.height = bannerWidth;
        xbImageList.setLayoutParams(layoutParams2);
    }

    private void initVipDialog() {
        vipDialog = new VipDialog(getActivity());
        vipDialog.show();
    }


    /**
     * 初始化View
     */
    private void initView() {
        initHeaderView();

        initMainFunction();

        refreshLayout.setOnRefreshListener(this);


        rlStudyContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts empty; showReadData later fills it through setNewData or addData.
        myAdapter = new InformationListFragment.ListAdapter4Index(new ArrayList<>());
        // The clicked item is read from the adapter's current data at the reported position, so
        // the lookup still works after more pages have been appended.
        myAdapter.setOnItemClickListener((adapter, view, position) -> InformationListFragment.accessPageByType(getActivity(), ((List<Information>) adapter.getData()).get(position)));
        rlStudyContent.setAdapter(myAdapter);
        RecyclerViewUtils.getInstance().addItemDecoration(rlStudyContent);

        // The header must already be inflated by initHeaderView; it is added as the list's first
        // row and scrolls with it.
        myAdapter.addHeaderView(headerView);
        myAdapter.setOnLoadMoreListener(() -> {
            // currentPage already names the next page to fetch. Example: with allPageNum 3, once
            // pages 1 to 3 have arrived currentPage is 4, so reaching the end calls loadMoreEnd
            // instead of sending another request.
            if (currentPage <= allPageNum) {
                getReadData();
            } else {
                myAdapter.loadMoreEnd();
            }
        }, rlStudyContent);
    }

    private void initMainFunction() {
        // Child and title indices are offset by one: child 0 gets TITLES entry 1 and opens KEYS
        // entry 1, child 1 gets entry 2, and so on. Every child must be a TextView or the cast
        // fails.
        for (int i = 1; i <= llc_study_mainfunction.getChildCount(); i++) {
            TextView textView = (TextView) llc_study_mainfunction.getChildAt(i - 1);
            textView.setText(InformationListFragment.TITLES.get(i));
            // The copy is needed because the lambda can only capture an effectively final
            // variable, and i keeps changing.
            int finalI = i;
            textView.setOnClickListener(view -> InformationForCatalogActivity.launcher(getActivity(), InformationListFragment.KEYS.get(finalI)));
        }
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView() {
        // Inflated without a parent so it can be handed to the adapter as a header; every header
        // field below is looked up inside this view, not in the fragment layout.
        headerView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.index_header, null, false);
        // 首页搜索下面的一块
        cv_image_pan = (CardView) headerView.findViewById(R.id.cv_image_pan);

        banner_top_index_cd = (CardView) headerView.findViewById(R.id.banner_top_index_cd);

        ll_banner1 = (LinearLayout) headerView.findViewById(R.id.ll_banner1);
        ll_banner2 = (LinearLayout) headerView.findViewById(R.id.ll_banner2);


        bannerTopIndex = (XBanner) headerView.findViewById(R.id.banner_top_index);
        autoVerticalScrollTextView = (AutoVerticalScrollTextView) headerView.findViewById(R.id.autoVerticalScrollTextView);

        tv_vedio_more = (TextView) headerView.findViewById(R.id.tv_vedio_more);
        rl_more_video = (RelativeLayout) headerView.findViewById(R.id.rl_more_video);

        rl_stydy_gj = (RelativeLayout) headerView.findViewById(R.id.rl_stydy_gj);

        // 页脚标注
        payType = (TextView) headerView.findViewById(R.id.payType);
        time = (TextView) headerView.findViewById(R.id.time);
        title = (TextView) headerView.findViewById(R.id.title);
        other = (TextView) headerView.findViewById(R.id.other);
        tv_falvfagui = (TextView) headerView.findViewById(R.id.tv_falvfagui);
        tv_fanbenwenjian = (TextView) headerView.findViewById(R.id.tv_fanbenwenjian);
        tv_caozuowushi = (TextView) headerView.findViewById(R.id.tv_caozuowushi);
        tv_anlifenxi = (TextView) headerView.findViewById(R.id.tv_anlifenxi);
        tv_zhengcejiedu = (TextView) headerView.findViewById(R.id.tv_zhengcejiedu);


        llc_study_mainfunction = (LinearLayout) headerView.findViewById(R.id.llc_study_mainfunction);
        xbImageList = (XBanner) headerView.findViewById(R.id.xb_image_list);

        access_reading_area = (ImageView) headerView.findViewById(R.id.access_reading_area);

        tv_reading_more = (TextView) headerView.findViewById(R.id.tv_reading_more);

        rl_more_video.setOnClickListener(this);
        // llSearch and rlImage come from the bound fragment layout, not the header, but they share
        // the same onClick dispatch as the header views.
        llSearch.setOnClickListener(this);
        rlImage.setOnClickListener(this);
        rl_stydy_gj.setOnClickListener(this);
        access_reading_area.setOnClickListener(this);
    }

    /**
     * @param view       传宽高的布局
     * @param viewBanner 传banner
     */
    private void dealBannerWh(View view, XBanner viewBanner) {
        // 首页搜索下面图,根据面积设置轮播图位置
        int height = getHeight(view);
        //比例0.459,高度也一样
        ViewGroup.LayoutParams layoutParams = viewBanner.getLayoutParams();
        layoutParams.height = (int) (height * 0.45899999141693115);
        viewBanner.setLayoutParams(layoutParams);
    }


    /**
     * 动态处理ll_top距顶边距离
     */
    private void calculateLayout() {
        // The cast requires ll_top's parent to be a RelativeLayout. Setting the top margin to the
        // height returned by getStatusBarHeight pushes the bar below the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ll_top.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight(getActivity());
        ll_top.setLayoutParams(layoutParams);
    }


    @Override
    public void onClick(View v) {
        // Dispatch is by view id. access_reading_area and rl_stydy_gj fall into one branch, which
        // stops when needLogin returns true.
        switch (v.getId()) {
            case R.id.rl_more_video:
                IntentUtil.get().goActivity(getActivity(), VideoAreaActivity.class);
                break;
            case R.id.access_reading_area:
            case R.id.rl_stydy_gj:
                if (UserUtil.needLogin(getActivity())) return;
                IntentUtil.get().goActivity(getActivity(), StudyTraceActivity.class);
                break;
            case R.id.ll_search:
                IntentUtil.get().goActivity(getActivity(), StudySearchActivity.class);
                break;
            case R.id.rl_image:
                // When camera permission is already granted, the scanner opens at once with
                // request code 666. Otherwise a confirm dialog appears first, and its confirm
                // button opens the same scanner with the same code.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    startActivityForResult(new Intent(getActivity(), QRCodeActivity.class), 666);
                } else {
                    new YesOrNoDialog(getActivity(), false, "温馨提示", "您要进行的操作需要获取相机权限，将用来手机拍照扫描二维码，是否同意获取", "暂不同意", "同意", new YesOrNoDialog.OnAction() {
                        @Override
                        public void onCancleClicked(YesOrNoDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onConfirmClicked(YesOrNoDialog dialog) {
                            dialog.dismiss();
                            // 正常扫码
                            startActivityForResult(new Intent(getActivity(), QRCodeActivity.class), 666);
                        }
                    }).show();
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After passing the result to super, only a RESULT_OK reply for request code 666 is
        // handled, and the decoded text is shown in a toast.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            //获取扫描结果
            String result = CameraScan.parseScanResult(data);
            MyToastUtil.getInstance().info(result);
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once rather than when data arrives; the null check lets
        // onRefresh run before the refresh layout field is set.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // Resetting to page 1 and setting isRefresh makes the next showReadData replace the list
        // rather than append to it.
        currentPage = 1;
        isRefresh = true;
        getIndexData();
        getReadData();
    }

    private void getReadData() {
        // Requests whatever page currentPage holds at the time; that value moves forward only in
        // showReadData.
        getPresenter().getIndexInformationList(currentPage, pageSize);
    }

    private void getIndexData() {
        getPresenter().getIndexData();
    }

    /**
     * A null reply leaves the header untouched. An empty notice list hides the ticker, while empty
     * banner or video lists leave those banners as they were.
     */
    @Override
    public void showIndexData(IndexData data) {
        //转动
        if (data != null) {
            List<Information> webdbInformationTztgList = data.getWebdbInformationTztgList();
            if (webdbInformationTztgList == null || webdbInformationTztgList.isEmpty()) {
                autoVerticalScrollTextView.setVisibility(View.GONE);
            } else {
                autoVerticalScrollTextView.setVisibility(View.VISIBLE);
                setAutoInfo(webdbInformationTztgList);
            }

            //轮播图
            List<ReShousList> reShousList = data.getReShousList();
            if (reShousList != null && !reShousList.isEmpty()) {
                setBannerData(reShousList);
            }
            //视频轮播
            List<Information> webdbInformationVideoList = data.getWebdbInformationVideoList();
            if (webdbInformationVideoList != null && !webdbInformationVideoList.isEmpty()) {
                setVideoList(webdbInformationVideoList);
            }
        }
    }

    @Override
    public void showReadData(BasePager<List<Information>> data) {
        // allPageNum is taken from every reply, so the load-more check always compares against the
        // latest total.
        allPageNum = data.getAllPageNum();
        refreshLayout.setRefreshing(false);
        List<Information> informationList = data.getData();
        // An empty page shows the empty state and returns before currentPage or isRefresh change.
        if (informationList.isEmpty()) {
            if (isRefresh) {
                myAdapter.setNewData(informationList);
            } else {
                myAdapter.loadMoreEnd();
            }
            showEmptyData();
            return;
        }
        // Example: a refresh loads page 1, replaces the list through setNewData, leaves
        // currentPage at 2 and clears isRefresh. The next load-more fetches page 2, appends it
        // with addData and ends the loading footer.
        currentPage++;
        if (isRefresh) {
            myAdapter.setNewData(informationList);
        } else {
            myAdapter.addData(informationList);
            myAdapter.loadMoreComplete();
        }
        isRefresh = false;
    }

    private void setVideoList(List<Information> webdbInformationVideoList) {
        // Only the image URL is copied into each bean. Clicks and captions index back into
        // webdbInformationVideoList by the same position, so both lists must keep the same order.
        List<AdvertisementBean> advertisementBeanList = new ArrayList<>();
        for (Information information : webdbInformationVideoList) {
            AdvertisementBean advertisementBean = new AdvertisementBean();
            advertisementBean.setPicUrl(information.getImgurl());
            advertisementBeanList.add(advertisementBean);
        }
        xbImageList.setBannerData(advertisementBeanList);
        xbImageList.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            UIUtil.setImageFromUrl(getContext(), imageView, advertisementBeanList.get(position).getPicUrl(), R.mipmap.default_image);
        });
        xbImageList.setOnItemClickListener((banner, model, view, position) -> InformationListFragment.accessPageByType(getActivity(), webdbInformationVideoList.get(position)));
        xbImageList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Runs on every scroll step. It fills title with the item's title, and other with its
            // category title, eight spaces and its info date. time is hidden, while payType is
            // made invisible and so still takes space.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (title != null) {
                    title.setText(webdbInformationVideoList.get(position).getTitle());
                }
                if (time != null) {
                    time.setVisibility(View.GONE);
                }
                if (other != null) {
                    other.setText(InformationListFragment.getTitle(webdbInformationVideoList.get(position).getCategorynum())
                            + "        " + webdbInformationVideoList.get(position).getInfodate());
                }
                if (payType != null) {
                    payType.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * True only when type is "0" or "3" and infoId is not empty. For example ("3", "12") gives
     * true, while ("3", "") and ("1", "12") give false.
     */
    public static boolean canToLiveDetail(String type, String infoId) {
        return ("0".equals(type) || "3".equals(type)) && StringUtils.isNotEmpty(infoId);
    }

    private void setBannerData(List<ReShousList> reShousList) {
        List<AdvertisementBean> advertisementBeanList = new ArrayList<>();
        for (ReShousList reShousList1 : reShousList) {
            AdvertisementBean advertisementBean = new AdvertisementBean();
            advertisementBean.setPicUrl(reShousList1.getUrl());
            advertisementBeanList.add(advertisementBean);
        }
        bannerTopIndex.setBannerData(advertisementBeanList);
        bannerTopIndex.loadImage((banner, model, view, position) -> {
            ImageView imageView = (ImageView) view;
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            UIUtil.setImageFromUrl(getContext(), imageView, advertisementBeanList.get(position).getPicUrl(), R.mipmap.default_image);
        });
        // Clicks are routed in this order: a pair accepted by canToLiveDetail opens the live
        // detail page. Otherwise an infoid of "vip" needs a login and then a VIP check. Otherwise
        // ishy "100" opens a web page with the infoid and the item's title. Any other item does
        // nothing.
        bannerTopIndex.setOnItemClickListener((banner, model, view, position) -> {
            String ishy = reShousList.get(position).getIshy();
            String infoId = reShousList.get(position).getInfoid();
            String banId = reShousList.get(position).getTitle();
            if (canToLiveDetail(ishy, infoId)) {
                LiveDetailActivity.launcher(getActivity(), infoId, ishy);
            } else {
                if ("vip".equals(reShousList.get(position).getInfoid())) {
                    if (UserUtil.needLogin(getActivity())) return;
                    // On success the callback switches to the mine page, but only when the host
                    // activity is a MainActivity. On failure it shows a members-only toast.
                    UserUtil.getVipMsg((isSuccess, vipMsg) -> {
                        if (isSuccess) {
                            FragmentActivity activity = getActivity();
                            if (activity instanceof MainActivity) {
                                ((MainActivity) activity).selectMinePage();
                            }
                        } else {
                            MyToastUtil.getInstance().info("仅对会员用户开放!");
                        }
                    }, false);
                } else if ("100".equals(ishy)) {
                    UrlWebViewActivity.launcher(getActivity(), infoId, banId);
                }
            }
        });
    }

    private void setAutoInfo(List<Information> webdbInformationTztgList) {
        // Only the first non-empty list ever reaches the ticker; see isGetAutoInfoData.
        if (isGetAutoInfoData) return;
        isGetAutoInfoData = true;
        List<Spanned> spannedList = new ArrayList<>();
        // Each line is an img tag whose src is the numeric resource id, then two non-breaking
        // spaces, then the title; imageGetter turns the id back into the icon.
        String imgTag = "<img src=" + R.mipmap.ic_autoinfo + ">";
        String topStr = "&nbsp;&nbsp;";
        for (Information information : webdbInformationTztgList) {
            spannedList.add(Html.fromHtml(imgTag + topStr + information.getTitle(), imageGetter, null));
        }
        // Cycles through the built lines, passing 5000 as the duration.
        new AutoVerticalScrollTextViewUtil(autoVerticalScrollTextView, spannedList)
                .setDuration(5000)
                .start();
        // A tap anywhere on the ticker opens the catalog page for key "002", whichever line is
        // showing.
        autoVerticalScrollTextView.setOnClickListener(v -> InformationForCatalogActivity.launcher(getActivity(), "002"));
    }
}
