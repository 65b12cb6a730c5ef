/*
 * Shows a paged, pull-to-refresh list of articles and videos, and opens the tapped item after
 * login and membership checks. A static factory stores the filter arguments in a Bundle. init()
 * reads them into fields, connects the shared mainList to a ListAdapter and may start loading.
 * getData() then asks ReadingModel for one page at a time, appending results while currentPage
 * tracks the next page to fetch. Two LiveEventBus observers react to outside events: one swaps the
 * catalog and reloads, and the other updates the progress count of the row tapped last, using
 * currentItem and currentItemIndex saved by the click handler. The static tables and helpers also
 * let both adapter classes turn category codes into titles and icons.
 */
package welnevex.study.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import welnevex.study.R;
import welnevex.study.activity.VideoDetailActivity;
import welnevex.study.activity.WebDetailActivity;
import welnevex.study.activity.selfstudy.SelfStudyVideoActivity;
import welnevex.study.base.BasePager;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseResponse;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.Information;
import welnevex.study.model.ReadingModel;
import welnevex.study.utils.ApplicationUtil;
import welnevex.study.utils.ExceptionHandle;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.ListUtils;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.ResponeUtils;
import welnevex.study.utils.StringUtils;
import welnevex.study.utils.TimeUtils;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.progress.ObserverResponseListener;

/**
 * 文章、视频资讯列表
 */
public class InformationListFragment extends LazyLoadFragment {

    /**
     * Values of the xz filter and of Information.getXz(): empty means no type filter, TYPE_READ
     * means articles and TYPE_VIDEO means videos. The *_TEXT strings are their display labels.
     */
    public static final String TYPE_ALL = "";
    public static final String TYPE_READ = "1";
    public static final String TYPE_VIDEO = "2";
    public static final String TYPE_ALL_TEXT = "全部";
    public static final String TYPE_VIDEO_TEXT = "视频";
    public static final String TYPE_READ_TEXT = "文章";

    /**
     * Category number whose rows get the announcement icon and show only the date, skipping the
     * category title lookup.
     */
    public static final String KEY_ANNOUCE = "002";


    /**
     * TITLES, ICONS and KEYS are parallel lists, where index i of each describes the same
     * category. They must keep the same length and order, because getMapTitlekey() and
     * getMapICONkey() pair them by index. Index 0 is the unfiltered entry.
     */
    public static final List<String> TITLES = new ArrayList<String>(Arrays.asList(
            "全部"
            , "法律法规"
            , "政策发布"
            , "理论务实"
            , "案例分析"
            , "电子招投标"
    ));

    public static final List<Integer> ICONS = new ArrayList<Integer>(Arrays.asList(
            -1
            , R.mipmap.icon_wz_falvfagui
            , R.mipmap.icon_wz_zhengce
            , R.mipmap.icon_wz_caozuowushi
            , R.mipmap.icon_wz_alifenxi
            , R.mipmap.icon_wz_fanbenwenjian
    ));

    /**
     * Four-character category codes. Longer codes are matched by their first four characters in
     * getICON() and getTitle().
     */
    public static final List<String> KEYS = new ArrayList<String>(Arrays.asList(
            ""
            , "5001"
            , "5002"
            , "5003"
            , "5004"
            , "5005"
    ));

    /**
     * PAY_TEXT and PAY_KEYS are parallel lists. Index 0 is the member key "1" that isFree() tests
     * against.
     */
    public static final List<String> PAY_TEXT = new ArrayList<String>(Arrays.asList(
            "会员视频"
            , "免费视频"
    ));

    public static final List<String> PAY_KEYS = new ArrayList<String>(Arrays.asList(
            "1"
            , "0"
    ));


    /**
     * Each entry joins a label and a status code with a colon.
     */
    public static final List<String> STUDY_TRACE = new ArrayList<String>(Arrays.asList(
            "未学习" + ":" + "2"
            , "已学习" + ":" + "1"
    ));

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout swipeRefreshLayout;

    /**
     * Extra filter passed last to the list request. It stays as initialised until
     * refreshVideoFilter() sets it, and is kept across later refreshes.
     */
    private String videoReadStatus = "";
    /**
     * isFree, keyword, isRead, catalog and xz are filled from the arguments in init(); catalog can
     * later be replaced by the data_catalog event.
     */
    private String isFree;
    private String keyword;
    private String isRead;
    private String catalog;
    private String xz;
    /**
     * When true, init() loads the first page itself instead of waiting for loadData().
     */
    private boolean noLazyLoad;


    private BaseQuickAdapter myAdapter;
    /**
     * Backing list handed to the adapter. getData() changes it in place and then notifies the
     * adapter, and the click handler reads from it by position.
     */
    private List<Information> mainList = new ArrayList<>();
    /**
     * Total page count from the latest response, compared with currentPage to decide when to stop
     * loading more.
     */
    private int pageNum;
    /**
     * Next page to request. Every refresh resets it to 1, and it advances after each page that is
     * appended.
     */
    private int currentPage = 1;
    private ReadingModel readingModel = new ReadingModel();

    public static final String UPDATE_OK_VIDEO = "update_ok_video";

    /**
     * Kept in a field so onDestroy() can remove exactly this observer.
     */
    private Observer<String> observerUpdateHasStudyNum;
    private Observer<String> observerCatalog;
    /**
     * Built lazily on first use by the getters below and then shared by all instances.
     */
    private static Map<String, String> MAP_TITLEKEY = null;
    private static Map<String, Integer> MAP_ICONKEY = null;
    /**
     * Position and item of the row tapped last, used to update that row when a progress event
     * arrives.
     */
    private int currentItemIndex;
    private Information currentItem;


    /**
     * Creates a list filtered only by catalog; with noLazyLoad true, the first page loads as soon
     * as the views are set up. Arguments not put here read as empty strings or false in init().
     */
    public static InformationListFragment getCatalogPage(String catalog, boolean noLazyLoad) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_catalog", catalog);
        bundle.putBoolean("data_nolazy_load", noLazyLoad);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    public static InformationListFragment getReadingByCatalogPage(String catalog) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_catalog", catalog);
        bundle.putString("data_type", TYPE_READ);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * The parameter is stored as data_trace and becomes isRead, the study status filter of an
     * article list.
     */
    public static InformationListFragment getStudyTraceByStatus(String catalog) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_trace", catalog);
        bundle.putString("data_type", TYPE_READ);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * The parameter becomes isFree, the pay type filter of a video list.
     */
    public static InformationListFragment getVideoPageByPayType(String catalog) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_pay_type", catalog);
        bundle.putString("data_type", TYPE_VIDEO);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Search list of one type filtered by keyword; the catalog stays unset.
     */
    public static InformationListFragment getSearchPageByType(String type, String keyword) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_type", type);
        bundle.putString("data_keyword", keyword);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    public static InformationListFragment getSearchPageByTypeCatalog(String type, String catalog) {
        Bundle bundle = new Bundle();
        InformationListFragment listFragment = new InformationListFragment();
        bundle.putString("data_type", type);
        bundle.putString("data_catalog", catalog);
        listFragment.setArguments(bundle);
        return listFragment;
    }

    /**
     * Maps each KEYS entry to the TITLES entry at the same index, building the map on the first
     * call.
     */
    public static Map<String, String> getMapTitlekey() {
        if (null == MAP_TITLEKEY) {
            MAP_TITLEKEY = new HashMap<>();
            for (int i = 0; i < KEYS.size(); i++) {
                MAP_TITLEKEY.put(KEYS.get(i), TITLES.get(i));
            }
        }
        return MAP_TITLEKEY;
    }

    public static Map<String, Integer> getMapICONkey() {
        if (null == MAP_ICONKEY) {
            MAP_ICONKEY = new HashMap<>();
            for (int i = 0; i < KEYS.size(); i++) {
                MAP_ICONKEY.put(KEYS.get(i), ICONS.get(i));
            }
        }
        return MAP_ICONKEY;
    }

    /**
     * Looks up a category icon, cutting codes longer than four characters to their first four, so
     * "500123" finds the icon stored for "5001". The map value is unboxed to int, so the code must
     * be a KEYS entry or start with one.
     */
    public static int getICON(String key) {
        if (key.length() > 4) {
            return getMapICONkey().get(key.substring(0, 4));
        }
        return getMapICONkey().get(key);
    }


    /**
     * Same four-character truncation as getICON(), returning the category title instead.
     */
    public static String getTitle(String key) {
        if (key.length() > 4) {
            return getMapTitlekey().get(key.substring(0, 4));
        }
        return getMapTitlekey().get(key);
    }

    /**
     * Every pay key other than the member key "1" counts as free; the comparison ignores case, so
     * "0" or null both return true.
     */
    public static boolean isFree(String payKey) {
        if (!PAY_KEYS.get(0).equalsIgnoreCase(payKey)) {
            return true;
        }
        return false;
    }


    @Override
    public void init() {
        // Each string argument falls back to an empty default, so filters the chosen factory did
        // not set are empty rather than null.
        xz = getArguments().getString("data_type", "");
        catalog = getArguments().getString("data_catalog", "");
        keyword = getArguments().getString("data_keyword", "");
        isFree = getArguments().getString("data_pay_type", "");
        isRead = getArguments().getString("data_trace", "");
        noLazyLoad = getArguments().getBoolean("data_nolazy_load");

        myAdapter = new ListAdapter(mainList);
        // Saves the tapped position and item for the progress observer. If the lookup fails, the
        // catch keeps the previous values, and the item is still opened from mainList.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                currentItemIndex = position;
                currentItem = (Information) adapter.getData().get(position);
            } catch (Exception e) {

            }
            accessPageByType(getActivity(), mainList.get(position));
        });
        UIUtil.setRecyclerView(list, myAdapter);
        UIUtil.addItemDividerForRecyclerView(list);
        // Pulling down restarts from page 1, and the isRefresh flag lets finishRefresh() stop the
        // refresh animation when the request ends.
        swipeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData(true, false);
        });
        // Load-more keeps currentPage, which already points at the next page after the last
        // success.
        swipeRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            getData(false, true);
        });
        // Otherwise the first load waits for loadData().
        if (noLazyLoad) {
            getData(false, false);
        }

        // Only article lists react to this event. The first four characters of the catalog are
        // compared, and only a list whose prefix equals KEYS.get(1) takes the posted value as its
        // new catalog and reloads from page 1. For example, catalog "500103" gives "5001",
        // matches, and is replaced by the posted code.
        LiveEventBus
                .get()
                .with("data_catalog", String.class)
                .observeForever(observerCatalog = mode -> {
                    if (!TYPE_READ.equals(xz)) {//文件资料
                        return;
                    }
                    String prefix = catalog;
                    if (prefix.length() > 4) {
                        prefix = prefix.substring(0, 4);
                    }

                    if (KEYS.get(1).equals(prefix)) {
                        catalog = mode;
                        currentPage = 1;
                        getData(false, false);
                    }
                });

        // Writes the posted count of finished videos into the item tapped last and redraws only
        // that row. Nothing happens before any row is tapped, since currentItem starts null.
        observerUpdateHasStudyNum = videoCountOk -> {
            try {
                if (null != videoCountOk && null != currentItem) {
                    currentItem.setVideoCountOk(videoCountOk);
                    if (null != myAdapter) {
                        myAdapter.notifyItemChanged(currentItemIndex);
                    }
                }
            } catch (Exception e) {
            }
        };
        // Registered with observeForever, so it stays active while the fragment is paused;
        // onDestroy() removes it.
        LiveEventBus
                .get()
                .with(UPDATE_OK_VIDEO, String.class)
                .observeForever(observerUpdateHasStudyNum);
    }

    /**
     * Checks access before opening an item, and does nothing when UserUtil.needLogin() returns
     * true. Items whose getIsAllowVIP() is null or "0" open directly, and so does every video. For
     * an article, the VIP value is parsed as the required level and compared with the level
     * returned through the UserUtil.getVipMsg() callback. For example, "2" opens for level 2 or 3
     * and shows the member-only toast for level 1. A non-numeric value throws in parseInt and
     * reaches the catch. Other item types with a VIP value do nothing.
     */
    public static void accessPageByType(Activity activity, Information item) {


        if (UserUtil.needLogin(activity)) {
            return;
        }
        String vip = item.getIsAllowVIP();


        if (null == vip || "0".equals(vip)) {
            go2See(activity, item);
        } else if (TYPE_VIDEO.equalsIgnoreCase(item.getXz())) {

            go2See(activity, item);
        } else if (TYPE_READ.equalsIgnoreCase(item.getXz())) {
            try {
                int myVipLevelNeed = Integer.parseInt(vip);
                UserUtil.getVipMsg((success, msg) -> {
                    if (success && null != msg && msg.getViplevelInt() >= myVipLevelNeed) {
                        go2See(activity, item);
                    } else {
                        MyToastUtil.getInstance().info("此文章仅对会员用户开放，您可在“我的”模块办理会员服务。");
                    }
                }, false);
            } catch (Exception e) {
                MyToastUtil.getInstance().info("Exception");
            }
        }
    }

    /**
     * 跳转至文章视频详情页
     */
    private static void go2See(Activity activity, Information item) {
        // Self-study videos (getIszz() "1") open SelfStudyVideoActivity only when getIsAllow() is
        // "1", and otherwise show a toast. Other videos open VideoDetailActivity, articles open
        // WebDetailActivity, and any other type is ignored.
        if (TYPE_VIDEO.equalsIgnoreCase(item.getXz())) {
            if ("1".equals(item.getIszz())) {//自主学习视频
                if ("1".equals(item.getIsAllow())) {
                    IntentUtil.get().goActivity(activity, SelfStudyVideoActivity.class, item);
                    return;
                }
                MyToastUtil.getInstance().info("该视频为自主学习视频，请先报名课程");
                return;
            }
            IntentUtil.get().goActivity(activity, VideoDetailActivity.class, item);
        } else if (TYPE_READ.equalsIgnoreCase(item.getXz())) {
            WebDetailActivity.launcher(activity, item);
        }
    }

    /**
     * Binds rows with the same rules as ListAdapter but uses the index-page layout, so a change to
     * the row rules has to be made in both convert() methods to keep the lists consistent.
     */
    public static class ListAdapter4Index extends BaseQuickAdapter<Information, BaseViewHolder> {

        private boolean isLogin = false;
        private int isReadCorlor;
        private int unReadColor;

        public ListAdapter4Index(List<Information> mainList) {
            super(R.layout.layout_index_videolist_top4index, mainList);
            // Login state is captured once here, so the read-title color follows the state when
            // the adapter was created. The progress text, by contrast, checks UserUtil.isLogin()
            // on every bind.
            isLogin = UserUtil.isLogin();
            isReadCorlor = ContextCompat.getColor(ApplicationUtil.getContext(), R.color.gray);
            unReadColor = ContextCompat.getColor(ApplicationUtil.getContext(), R.color.threeBlack);
        }

        @Override
        protected void convert(BaseViewHolder helper, Information item) {

            helper.setText(R.id.title, item.getTitle());

            // The VIP marker uses the same null-or-"0" rule with which accessPageByType() skips
            // the membership check.
            View vipPoint = helper.getView(R.id.iv_vip_point);

            if (null == item.getIsAllowVIP() || "0".equals(item.getIsAllowVIP())) {
                vipPoint.setVisibility(View.GONE);
            } else {
                vipPoint.setVisibility(View.VISIBLE);
            }


            //是否是视频
            if (InformationListFragment.TYPE_VIDEO.equalsIgnoreCase(item.getXz())) {

                // The image is shown only when the video has an image URL, and the pay badge is
                // hidden for free videos.
                helper.setGone(R.id.image, StringUtils.isNotEmpty(item.getImgurl()));
                if (InformationListFragment.isFree(item.getIsfree())) {
                    helper.setGone(R.id.payType, !InformationListFragment.isFree(item.getIsfree()));
                } else {
                    helper.setGone(R.id.payType, true);
                }
                UIUtil.setImageFromUrlWithRounded(mContext, helper.getView(R.id.image), item.getImgurl(), R.mipmap.video_place_holder);
                helper.setGone(R.id.time, false);
                helper.setGone(R.id.icon_wz, false);
            } else {
                helper.setGone(R.id.image, false);
                helper.setGone(R.id.payType, false);
                helper.setGone(R.id.time, false);
                helper.setGone(R.id.icon_wz, true);
            }

            //是否是公告
            if (InformationListFragment.KEY_ANNOUCE.equalsIgnoreCase(item.getCategorynum())) {

                // Announcements get the announcement icon and show the date as given.
                helper.setImageResource(R.id.icon_wz, R.mipmap.red_laba);
                helper.setText(R.id.other, item.getInfodate());

            } else {
                // Other rows take their icon and title from the category code. For videos, the
                // date goes through TimeUtils.getSingleDateStr(), and the progress text
                // "(done/total)" appears only for logged-in users on free videos that are not
                // self-study.
                helper.setImageResource(R.id.icon_wz, InformationListFragment.getICON(item.getCategorynum()));

                String showTime = item.getInfodate();
                if (TYPE_VIDEO.equals(item.getXz())) {

                    showTime = TimeUtils.getSingleDateStr(showTime);

                    if (UserUtil.isLogin()) {

                        if (InformationListFragment.isFree(item.getIsfree())) {

                            if ("1".equals(item.getIszz())) {//自主学习视频，没有进度
                                helper.setText(R.id.tv_studyStatus, "");
                            } else {
                                helper.setText(R.id.tv_studyStatus, "学习进度(" + item.getVideoCountOk() + "/" + item.getVideoCount() + ")");
                            }
                        } else {
                            helper.setText(R.id.tv_studyStatus, "");
                        }

                    } else {
                        helper.setText(R.id.tv_studyStatus, "");
                    }
                }

                helper.setText(R.id.other, InformationListFragment.getTitle(item.getCategorynum()) + "        " + showTime);
            }

            // The titles of read items turn gray only when the user was logged in when the adapter
            // was created; other rows get the layout's colour back, as a recycled row may be gray.
            if (isLogin && "1".equals(item.getIsRead())) {
                helper.setTextColor(R.id.title, isReadCorlor);
            } else {
                helper.setTextColor(R.id.title, unReadColor);
            }

        }

    }

    /**
     * Row binder for this fragment's own list, following the same rules as ListAdapter4Index.
     */
    public static class ListAdapter extends BaseQuickAdapter<Information, BaseViewHolder> {

        private boolean isLogin = false;
        private int isReadCorlor;
        private int unReadColor;

        public ListAdapter(List<Information> mainList) {
            super(R.layout.layout_index_videolist_top, mainList);
            isLogin = UserUtil.isLogin();
            isReadCorlor = ContextCompat.getColor(ApplicationUtil.getContext(), R.color.gray);
            unReadColor = ContextCompat.getColor(ApplicationUtil.getContext(), R.color.threeBlack);
        }

        @Override
        protected void convert(BaseViewHolder helper, Information item) {

            helper.setText(R.id.title, item.getTitle());

            View vipPoint = helper.getView(R.id.iv_vip_point);

            if (null == item.getIsAllowVIP() || "0".equals(item.getIsAllowVIP())) {
                vipPoint.setVisibility(View.GONE);
            } else {
                vipPoint.setVisibility(View.VISIBLE);
            }

            //是否是视频
            if (InformationListFragment.TYPE_VIDEO.equalsIgnoreCase(item.getXz())) {

                helper.setGone(R.id.image, StringUtils.isNotEmpty(item.getImgurl()));
                if (InformationListFragment.isFree(item.getIsfree())) {
                    helper.setGone(R.id.payType, !InformationListFragment.isFree(item.getIsfree()));
                } else {
                    helper.setGone(R.id.payType, true);
                }
                UIUtil.setImageFromUrlWithRounded(mContext, helper.getView(R.id.image), item.getImgurl(), R.mipmap.video_place_holder);
                helper.setGone(R.id.time, false);
                helper.setGone(R.id.icon_wz, false);
            } else {
                helper.setGone(R.id.image, false);
                helper.setGone(R.id.payType, false);
                helper.setGone(R.id.time, false);
                helper.setGone(R.id.icon_wz, true);
            }

            //是否是公告
            if (InformationListFragment.KEY_ANNOUCE.equalsIgnoreCase(item.getCategorynum())) {

                helper.setImageResource(R.id.icon_wz, R.mipmap.red_laba);
                helper.setText(R.id.other, item.getInfodate());

            } else {
                helper.setImageResource(R.id.icon_wz, InformationListFragment.getICON(item.getCategorynum()));

                String showTime = item.getInfodate();
                if (TYPE_VIDEO.equals(item.getXz())) {

                    showTime = TimeUtils.getSingleDateStr(showTime);

                    if (UserUtil.isLogin()) {

                        if (InformationListFragment.isFree(item.getIsfree())) {

                            if ("1".equals(item.getIszz())) {//自主学习视频，没有进度
                                helper.setText(R.id.tv_studyStatus, "");
                            } else {
                                helper.setText(R.id.tv_studyStatus, "学习进度(" + item.getVideoCountOk() + "/" + item.getVideoCount() + ")");
                            }
                        } else {
                            helper.setText(R.id.tv_studyStatus, "");
                        }

                    } else {
                        helper.setText(R.id.tv_studyStatus, "");
                    }
                }

                helper.setText(R.id.other, InformationListFragment.getTitle(item.getCategorynum()) + "        " + showTime);
            }

            if (isLogin && "1".equals(item.getIsRead())) {
                helper.setTextColor(R.id.title, isReadCorlor);
            } else {
                helper.setTextColor(R.id.title, unReadColor);
            }

        }

    }

    /**
     * Requests page currentPage with all current filters. The request is bound to the fragment's
     * PAUSE event, so it is disposed when the fragment pauses and its callbacks stop. isAutoLoad
     * is true only for loads not started by a pull gesture.
     */
    private void getData(boolean isRefresh, boolean isLoadMore) {

        boolean isAutoLoad = !isRefresh && !isLoadMore;

        readingModel.getInformationList(
                getActivity(), catalog, xz, isFree
                , currentPage, keyword, isRead, videoReadStatus
                , bindUntilEvent(FragmentEvent.PAUSE), new ObserverResponseListener() {
                    @Override
                    public void onNext(Object o) {
                        // The indicators stop before the success check, so they stop even when the
                        // response reports failure.
                        finishRefresh(isRefresh, isLoadMore);
                        BaseResponse<BasePager<Information>> response = (BaseResponse<BasePager<Information>>) o;
                        if (!ResponeUtils.isSuccess(response, false)) return;
                        // Page 1 replaces the list and re-enables load-more, which an earlier last
                        // page may have switched off.
                        if (currentPage == 1) {
                            mainList.clear();
                            swipeRefreshLayout.setEnableLoadMore(true);
                        }
                        BasePager<Information> data = response.getData();
                        pageNum = data.getAllPageNum();
                        // An empty page shows the empty view, turns load-more off and refreshes the
                        // shown rows.
                        if (ListUtils.isEmpty(data.getData())) {
                            myAdapter.setEmptyView(R.layout.layout_empty_view);
                            swipeRefreshLayout.setEnableLoadMore(false);
                            myAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Appends while currentPage is within the total. For example, with 3
                        // pages, pages 1 to 3 are appended and currentPage ends at 4; a later page
                        // past the total only turns load-more off.
                        if (currentPage <= pageNum) {
                            mainList.addAll(data.getData());
                            currentPage++;
                        } else {
                            swipeRefreshLayout.setEnableLoadMore(false);
                        }
                        myAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable throwable) {
                        // On failure only the indicators stop. currentPage and the list stay
                        // unchanged, so the same page is requested again next time.
                        finishRefresh(isRefresh, isLoadMore);
                    }
                }, isAutoLoad);
    }

    /**
     * The null checks cover a response that arrives after the view binding has cleared
     * swipeRefreshLayout.
     */
    private void finishRefresh(boolean isRefresh, boolean isLoadMore) {
        if (isRefresh && swipeRefreshLayout != null) {
            swipeRefreshLayout.finishRefresh(true);
        }
        if (isLoadMore && swipeRefreshLayout != null) {
            swipeRefreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reading_area_list;
    }

    @Override
    protected void loadData() {
        getData(false, false);
    }

    /**
     * Sets the extra filter and reloads from page 1 as a refresh, so finishRefresh() stops the
     * refresh indicator.
     */
    public void refreshVideoFilter(String filterType) {
        currentPage = 1;
        this.videoReadStatus = filterType;
        getData(true, false);
    }

    /**
     * Reloads from page 1, the same as pulling down.
     */
    public void onRefresh() {
        currentPage = 1;
        getData(true, false);
    }

    /**
     * No presenter or view contract is used; data comes straight from readingModel.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    /**
     * Removes the observers registered in init(), so the event bus stops holding this
     * fragment through them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LiveEventBus
                .get()
                .with(UPDATE_OK_VIDEO, String.class)
                .removeObserver(observerUpdateHasStudyNum);
        observerUpdateHasStudyNum = null;
        LiveEventBus
                .get()
                .with("data_catalog", String.class)
                .removeObserver(observerCatalog);
        observerCatalog = null;
    }


}
