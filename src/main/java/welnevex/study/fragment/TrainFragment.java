/*
 * Builds the training home screen: a pull-to-refresh list topped by a header with a banner and
 * course shortcuts, followed by three fixed sections that each host their own nested list. init
 * places the layout below the status bar, builds the header and outer adapter, seeds three empty
 * sections, starts loading through the presenter, and sizes the banner. The presenter answers
 * through two showData overloads: one replaces the three sections with course lists, and the other
 * fills the banner and its click routing. The banner field exists only after the header has been
 * inflated, so the order of steps in init matters. Rows in the newest-course section are styled
 * from a registration status that compares an end time with the current time and two count
 * strings.
 */
package welnevex.study.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.stx.xhb.xbanner.XBanner;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.LiveDetailActivity;
import welnevex.study.activity.MainActivity;
import welnevex.study.activity.TraCourseDetailActivity;
import welnevex.study.activity.UrlWebViewActivity;
import welnevex.study.activity.msg.MessageTabActivity;
import welnevex.study.activity.train.AllCourseTabActivity;
import welnevex.study.activity.train.TrainSearchActivity;
import welnevex.study.base.ZqdBaseFragment;
import welnevex.study.contract.train.TrainFragmentContract;
import welnevex.study.entity.ReShousList;
import welnevex.study.entity.quiz.AdvertisementBean;
import welnevex.study.entity.train.TrainBean;
import welnevex.study.entity.train.TrainItemBean;
import welnevex.study.entity.train.TypeBean;
import welnevex.study.fragment.index.IndexFragmentNew;
import welnevex.study.presenter.train.TrainFragmentPresenter;
import welnevex.study.utils.BaoMingNumUtils;
import welnevex.study.utils.DensityUtils;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyTextUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.TimeUtils;
import welnevex.study.utils.UserUtil;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

/**
 * Serves as the presenter's view (createView returns this) and as the swipe layout's refresh
 * listener, so a presenter callback and a pull gesture both end in this class.
 */
public class TrainFragment extends ZqdBaseFragment<TrainFragmentContract.View, TrainFragmentPresenter> implements TrainFragmentContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh_layout)
    MySwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.state_layout)
    StatefulLayout stateLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Outer container whose top margin is pushed below the status bar; getHeaderView has a local
     * of the same name that refers to a different view inside the header.
     */
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.rl_image)
    RelativeLayout rlImage;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    /**
     * Stays null until initView creates it, which is why initData and showData check it before
     * handing over data.
     */
    private IndexAdapter indexAdapter;
    /**
     * Assigned only in getHeaderView; calculateBanner and initBannerData both read it, so the
     * header must be built before either runs.
     */
    private XBanner banner;

    @Override
    public TrainFragmentPresenter createPresenter() {
        return new TrainFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    public void init() {
        // initView must come before calculateBanner, which dereferences banner without a null
        // check; initData also needs the adapter that initView creates.
        calculateLayout();
        initView();
        initData();
        calculateBanner();
    }

    /***顶部留出状态栏高度*/

    private void calculateLayout() {
        // The cast assumes ll_all sits directly in a RelativeLayout; any other parent type would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_all.getLayoutParams();
        params.topMargin = getStatusBarHeight(getActivity());
        ll_all.setLayoutParams(params);
    }

    private void calculateBanner() {
        // Banner height is (screen width − 32dp) × 0.459, so it scales with screen width. For
        // example, on a 1080px screen where 32dp is 96px: (1080 − 96) × 0.459 ≈ 451.66, truncated
        // to 451px.
        int screenWidth = ScreenUtils.getScreenWidth();
        // The float 0.459f is widened to double before multiplying, so the factor is the float's
        // nearest value, slightly below 0.459; the int cast then drops the fraction.
        int dimens = (int) ((screenWidth - DensityUtils.dp2px(getActivity(), 32)) * (double) 0.459f);
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = dimens;
        banner.setLayoutParams(layoutParams);
    }

    /**
     * Seeds sections of types 1, 2 and 3 with no attached object, so the section frames are laid
     * out before any data arrives; convert treats the null object as an empty list.
     */
    private void initData() {
        List<TypeBean> list = new ArrayList<>();
        TypeBean one = new TypeBean();
        one.setType(1);
        TypeBean two = new TypeBean();
        two.setType(2);
        TypeBean three = new TypeBean();
        three.setType(3);

        list.add(one);
        list.add(two);
        list.add(three);
        if (indexAdapter != null) {
            indexAdapter.setNewData(list);
        }
        // Starts the first load the same way a pull gesture does; the results come back later
        // through the showData overloads.
        onRefresh();
    }


    private void initView() {
        swipeRefreshLayout.setOnRefreshListener(this);
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen opens only when needLogin returns false; otherwise nothing
                // happens here.
                if (!UserUtil.needLogin(getActivity())) {
                    IntentUtil.get().goActivity(getActivity(), TrainSearchActivity.class);
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This local shadows the field; it is copied into the field on the next line so that
        // showData can reach the adapter later.
        IndexAdapter indexAdapter = new IndexAdapter(new ArrayList<TypeBean>(), getActivity());
        this.indexAdapter = indexAdapter;
        rvList.setAdapter(indexAdapter);
        // The header takes the first slot of the outer list, so the three sections always render
        // below the banner and shortcuts.
        indexAdapter.addHeaderView(getHeaderView());

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtil.needLogin(getActivity())) {
                    IntentUtil.get().goActivity(getActivity(), MessageTabActivity.class);
                }
            }
        });
    }


    /***首页mHeaderView*/
    private LinearLayout getHeaderView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating with a null root means the layout_* attributes on the XML root are not
        // applied; the header container of the adapter sets its own layout params.
        LinearLayout mHeaderView = (LinearLayout) inflater.inflate(R.layout.item_train_function, null, false);
        // The only place the banner field is set; a second call would point the field at a new
        // banner.
        banner = mHeaderView.findViewById(R.id.banner);
        //免费课堂
        View ll_free = mHeaderView.findViewById(R.id.ll_free);
        View ll_vip = mHeaderView.findViewById(R.id.ll_vip);
        //直播课堂
        View ll_live = mHeaderView.findViewById(R.id.ll_live);
        //离线课堂
        View ll_under_line = mHeaderView.findViewById(R.id.ll_under_line);
        // Shadows the fragment's ll_all field; this is the "all courses" entry inside the header.
        View ll_all = mHeaderView.findViewById(R.id.ll_all);
        View iv_sgxczy = mHeaderView.findViewById(R.id.iv_sgxczy);
        View iv_dl = mHeaderView.findViewById(R.id.iv_dl);
        View iv_jxjyzm = mHeaderView.findViewById(R.id.iv_jxjyzm);

        View iv_rq = mHeaderView.findViewById(R.id.iv_rq);


        // The three shortcut images and toRq all open the same tab screen with type 4 and differ
        // only in couseType (2, 1, 4 and 5); each builds a fresh Bundle.
        iv_sgxczy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("couseType", 2);
                bundle.putInt("type", 4);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        iv_dl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("couseType", 1);
                bundle.putInt("type", 4);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        iv_jxjyzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("couseType", 4);
                bundle.putInt("type", 4);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });

        iv_rq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toRq();
            }
        });


        // A single Bundle is shared by the five listeners below. Each click overwrites "type"
        // before starting the activity, so only the value from the latest click is sent, but any
        // extra key one listener added would carry over to the others.
        Bundle bundle = new Bundle();
        ll_free.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putInt("type", 1);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        ll_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putInt("type", 0);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        ll_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putInt("type", 3);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        ll_under_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putInt("type", 2);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });

        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bundle.putInt("type", 4);
                IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
            }
        });
        return mHeaderView;
    }


    @Override
    public void showData(TrainBean b) {
        // The content state is shown and the spinner stopped before the null check, so a null
        // result also ends the refresh and then switches to the empty state.
        stateLayout.showContent();
        swipeRefreshLayout.setRefreshing(false);
        if (b != null) {
            List<TrainItemBean> newTraCourseList = b.getNewTraCourseList();
            List<TrainItemBean> bestTraCourseList = b.getBestTraCourseList();
            List<TrainItemBean> askTraCourseList = b.getAskTraCourseList();

            // Rebuilds the three sections in the fixed order 1, 2, 3 with their lists attached as
            // the object; setNewData replaces the previous sections, so every section is bound
            // again.
            List<TypeBean> list = new ArrayList<>();
            TypeBean one = new TypeBean();
            one.setType(1);
            one.setObject(newTraCourseList);
            TypeBean two = new TypeBean();
            two.setType(2);
            two.setObject(bestTraCourseList);
            TypeBean three = new TypeBean();
            three.setType(3);
            three.setObject(askTraCourseList);

            list.add(one);
            list.add(two);
            list.add(three);
            if (indexAdapter != null) {
                indexAdapter.setNewData(list);
            }
        } else {
            showEmptyData();
        }
    }

    @Override
    public void showData(List<ReShousList> list) {
        // Banner overload, called separately from the home-data overload; the two responses can
        // arrive in either order.
        initBannerData(list);
    }

    /**************
     * 加载轮播数据
     *************/
    private void initBannerData(List<ReShousList> list) {
        // Guards against a response arriving before the header, and so the banner, exists.
        if (banner == null) return;
        // loadBanner reads the captured list by position, which depends on the model list built
        // below having the same size and order as list.
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load(list.get(position).getUrl()).into(imageView);
            }
        });
        // Each entry becomes a model that carries only its picture URL; the click handler below
        // goes back to the original list for every other field.
        List<AdvertisementBean> data = new ArrayList<>();
        for (ReShousList retshouBean : list) {
            AdvertisementBean advertisementBean = new AdvertisementBean();
            advertisementBean.setPicUrl(retshouBean.getUrl());
            data.add(advertisementBean);
        }
        banner.setBannerData(data);

        // Click routing is checked in order: the live-detail check first, then an infoid equal to
        // "vip", then ishy equal to "100" (which opens infoid as a URL with the title). An entry
        // that matches none of these does nothing.
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                String ishy = list.get(position).getIshy();
                String infoid = list.get(position).getInfoid();
                String title = list.get(position).getTitle();
                if (IndexFragmentNew.canToLiveDetail(ishy, infoid)) {
                    LiveDetailActivity.launcher(getActivity(), infoid, ishy);
                } else if ("vip".equals(list.get(position).getInfoid())) {
                    if (!UserUtil.needLogin(getActivity())) {
                        // The VIP check is asynchronous. Members are sent to the mine page, but
                        // only when the host is MainActivity; non-members see a toast.
                        UserUtil.getVipMsg((isVip, vipMsg) -> {
                            if (isVip) {
                                if (getActivity() instanceof MainActivity) {
                                    MainActivity activity = (MainActivity) getActivity();
                                    activity.selectMinePage();
                                }
                            } else {
                                MyToastUtil.getInstance().info("仅对会员用户开放!");
                            }
                        }, false);

                    }
                } else if ("100".equals(ishy)) {
                    UrlWebViewActivity.launcher(getActivity(), infoid, title);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Both requests start together with no ordering between their callbacks; showData and
        // showErrorData update the state layout independently.
        getPresenter().getTrainHomeData();
        getPresenter().getBannerData("2");
    }

    @Override
    public void showErrorData() {
        // Retry from the error state reruns both requests; the empty state's listener below does
        // nothing.
        swipeRefreshLayout.setRefreshing(false);
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void showEmptyData() {
        stateLayout.showEmpty(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public TrainFragmentContract.View createView() {
        return this;
    }


    /**
     * 适配器
     */
    class IndexAdapter extends BaseMultiItemQuickAdapter<TypeBean, BaseViewHolder> {
        private Context context;

        public IndexAdapter(List<TypeBean> data, Context context) {
            super(data);
            this.context = context;
            addItemType(1, R.layout.item_new_course);
            addItemType(2, R.layout.item_jingpin_train);
            addItemType(3, R.layout.item_tuijian);
        }

        @Override
        protected void convert(BaseViewHolder helper, TypeBean item) {
            // Every bind creates a new nested adapter and layout manager for the row's inner list,
            // so rebinding a recycled row never reuses state from an earlier bind.
            int itemType = item.getItemType();
            switch (itemType) {
                //最新课程
                case 1:
                    //更多课程
                    helper.getView(R.id.tv_see_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2All();
                        }
                    });
                    helper.setText(R.id.tv_name, "最新通知");

                    // This inner list is the section row's own RecyclerView; it shadows the
                    // fragment's rvList field.
                    RecyclerView rvList = helper.getView(R.id.rv_list);
                    rvList.setLayoutManager(new LinearLayoutManager(context));
                    NewCourseAdapter newCourseAdapter = new NewCourseAdapter(new ArrayList<TrainItemBean>());
                    rvList.setAdapter(newCourseAdapter);
                    // If the object is not a List, the cast throws and the catch leaves the
                    // freshly created nested adapter empty. A null object is passed on as is.
                    try {

                        Object object = item.getObject();
                        List<TrainItemBean> list = (List<TrainItemBean>) object;
                        newCourseAdapter.setNewData(list);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    break;
                //精品培训
                case 2:
                    helper.getView(R.id.tv_see_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2All();
                        }
                    });
                    helper.setText(R.id.tv_name, "精品培训");

                    RecyclerView rvList2 = helper.getView(R.id.rv_list);
                    // Two-column grid, so featured items appear in pairs.
                    rvList2.setLayoutManager(new GridLayoutManager(context, 2));
                    JingPinAdapter jingPinAdapter = new JingPinAdapter(new ArrayList<TrainItemBean>());
                    rvList2.setAdapter(jingPinAdapter);
                    try {

                        Object object = item.getObject();
                        List<TrainItemBean> list = (List<TrainItemBean>) object;
                        //有数据时才显示标题栏
                        if (list != null && !list.isEmpty()) {
                            helper.setGone(R.id.rl_header_label, true);
                        } else {
                            helper.setGone(R.id.rl_header_label, false);
                        }
                        jingPinAdapter.setNewData(list);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    break;
                //推荐课程
                case 3:
                    helper.getView(R.id.tv_see_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            jump2All();
                        }
                    });
                    helper.setText(R.id.tv_name, "热门课程");
                    RecommendAdapter mAdapter = new RecommendAdapter(new ArrayList<TrainItemBean>());
                    RecyclerView rvList3 = helper.getView(R.id.rv_list);
                    rvList3.setLayoutManager(new LinearLayoutManager(context));
                    rvList3.setAdapter(mAdapter);
                    try {
                        Object object = item.getObject();
                        List<TrainItemBean> list = (List<TrainItemBean>) object;
                        //有数据时才显示标题栏
                        if (list != null && !list.isEmpty()) {
                            helper.setGone(R.id.rl_header_label, true);
                        } else {
                            helper.setGone(R.id.rl_header_label, false);
                        }
                        mAdapter.setNewData(list);
                    } catch (Exception e) {
                        e.getMessage();
                    }
                    break;
                default:
                    break;
            }

        }

        /**
         * Rows are highlighted while registration is open; other rows cycle through the four
         * background drawables in bgList by position.
         */
        class NewCourseAdapter extends BaseQuickAdapter<TrainItemBean, BaseViewHolder> {

            private int[] bgList = new int[]{R.drawable.nc_1, R.drawable.nc_2, R.drawable.nc_3, R.drawable.nc_4};

            public NewCourseAdapter(List<TrainItemBean> data) {
                super(R.layout.item_px_new_course_new, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, final TrainItemBean item) {
                LinearLayout ll_all = helper.getView(R.id.ll_all);
                TextView tv_title = helper.getView(R.id.tv_title);
                TextView tv_start_time = helper.getView(R.id.tv_start_time);
                TextView tv_status = helper.getView(R.id.tv_status);

                ll_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null category becomes "", which matches no case, so the click does
                        // nothing. A01–A05 open course detail; A06–A10 open live detail with "0"
                        // as its second argument.
                        String categoryCode = item.getCategoryCode() == null ? "" : item.getCategoryCode();
                        switch (categoryCode) {
                            case "A01":
                            case "A02":
                            case "A03":
                            case "A04":
                            case "A05":
                                TraCourseDetailActivity.launcher(getActivity(), item.getRowGuid());

                                break;
                            case "A06":
                            case "A07":
                            case "A08":
                            case "A09":
                            case "A10":
                                LiveDetailActivity.launcher(getActivity(), item.getRowGuid(), "0");
                                break;
                        }
                    }
                });

                tv_title.setText(item.getTitle());
                //开课时间
                tv_start_time.setText("开课时间：" + MyTextUtil.getTimeOnlyDate(item.getCoursestarttime()));

                // getNum is passed as the registered count and getBaomingnum as the maximum,
                // matching how getBaoMingStatusText compares them.
                String baoMingStatus = getBaoMingStatusText(item.getLiveEndTime(), item.getNum(), item.getBaomingnum());
                tv_status.setText(baoMingStatus);

                //如果为正在报名，则进行正常样式显示
                if (TextUtils.equals(baoMingStatus, "正在报名")) {
                    tv_title.setTextColor(Color.WHITE);
                    tv_start_time.setTextColor(Color.WHITE);
                    tv_status.setTextColor(Color.parseColor("#e4ea8a"));
                    tv_status.getPaint().setFakeBoldText(true);
                    ll_all.setBackgroundResource(R.drawable.nc_main);
                } else {
                    tv_title.setTextColor(Color.parseColor("#393939"));
                    tv_start_time.setTextColor(Color.parseColor("#acacac"));
                    tv_status.setTextColor(Color.parseColor("#acacac"));
                    tv_status.getPaint().setFakeBoldText(false);
                    // The background cycles by position, e.g. position 5 → 5 % 4 = 1 → nc_2, and
                    // position 4 → 0 → nc_1.
                    int adapterPosition = helper.getAdapterPosition();
                    ll_all.setBackgroundResource(bgList[adapterPosition % 4]);
                }


            }
        }

        /**
         * Featured-course cell. The "1" free flag swaps the pay and free tags and only makes the
         * price INVISIBLE, so its space stays reserved and cells keep the same layout.
         */
        class JingPinAdapter extends BaseQuickAdapter<TrainItemBean, BaseViewHolder> {

            public JingPinAdapter(List<TrainItemBean> data) {
                super(R.layout.item_px_jingpin, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, final TrainItemBean item) {
                View tv_num_zs = helper.getView(R.id.tv_num_zs);
                View tv_free = helper.getView(R.id.tv_free);
                View tv_pay = helper.getView(R.id.tv_pay);

                if (TextUtils.equals(item.getIsfree(), "1")) {
                    tv_pay.setVisibility(View.GONE);
                    tv_free.setVisibility(View.VISIBLE);
                    tv_num_zs.setVisibility(View.INVISIBLE);
                } else {
                    tv_pay.setVisibility(View.VISIBLE);
                    tv_free.setVisibility(View.GONE);
                    tv_num_zs.setVisibility(View.VISIBLE);
                }

                // The price text is set even when the view is hidden, so a row later rebound as
                // paid never shows a stale price.
                helper.setText(R.id.tv_num_zs, "¥" + item.getPrice());
                helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraCourseDetailActivity.launcher(getActivity(), item.getRowGuid());
                    }
                });

                helper.setText(R.id.tv_name, item.getTitle());
                // Combines the registration-count text with the time-out suffix, both built by
                // BaoMingNumUtils from the same fields that getBaoMingStatusText reads.
                helper.setText(R.id.tv_has_bm_num, BaoMingNumUtils.getBaoMingNumText(item.getNum(), item.getBaomingnum()) + BaoMingNumUtils.getIsTimeOut(item.getLiveEndTime()));
                ImageView iv_image = helper.getView(R.id.iv_image);
                // The same drawable is used while loading and on failure, so a missing or broken
                // photo looks like a pending one.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.px_place_holder)
                        .error(R.drawable.px_place_holder);
                Glide.with(getActivity()).load(item.getPhoto()).apply(options).into(iv_image);
            }
        }

        /**
         * Popular-course row. It matches the featured cell, except that the price view is fully
         * GONE when the item is free.
         */
        class RecommendAdapter extends BaseQuickAdapter<TrainItemBean, BaseViewHolder> {

            public RecommendAdapter(List<TrainItemBean> data) {
                super(R.layout.item_recommend, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, final TrainItemBean item) {
                View tv_privce = helper.getView(R.id.tv_privce);
                View tv_free = helper.getView(R.id.tv_free);

                if (TextUtils.equals(item.getIsfree(), "1")) {
                    tv_privce.setVisibility(View.GONE);
                    tv_free.setVisibility(View.VISIBLE);
                } else {
                    tv_privce.setVisibility(View.VISIBLE);
                    tv_free.setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_privce, "¥" + item.getPrice());
                helper.getView(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TraCourseDetailActivity.launcher(getActivity(), item.getRowGuid());
                    }
                });

                helper.setText(R.id.tv_name, item.getTitle());
                helper.setText(R.id.tv_has_bm_num, BaoMingNumUtils.getBaoMingNumText(item.getNum(), item.getBaomingnum()) + BaoMingNumUtils.getIsTimeOut(item.getLiveEndTime()));
                ImageView iv_image = helper.getView(R.id.iv_image);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.px_place_holder)
                        .error(R.drawable.px_place_holder);
                Glide.with(getActivity()).load(item.getPhoto()).apply(options).into(iv_image);
            }
        }

        /**
         * Opens the tab screen with no Bundle, unlike the header shortcuts, and uses the adapter's
         * stored context rather than getActivity().
         */
        private void jump2All() {
            IntentUtil.get().goActivity(context, AllCourseTabActivity.class);
        }
    }

    /**
     * 判断培训报名状态
     */

    private String getBaoMingStatusText(String liveEndTime, String mNum, String bmNum) {
        // Every branch assigns res and returns at once; the result is "" whenever the end time or
        // either count is missing or cannot be parsed.
        String res = "";
        //报名时间
        if (liveEndTime != null && !liveEndTime.isEmpty()) {
            Date now = new Date();
            //转换时间
            Date end = TimeUtils.getDateByString(liveEndTime);
            //判断当前时间是否大于报名截止时间
            long time = now.getTime();
            // The end time is parsed by TimeUtils; the status depends on the device clock at bind
            // time, so it only changes when the row is bound again.
            long time1 = end.getTime();
            // The comparison is strict: when the current time equals the end time, registration
            // still counts as open and the count check runs.
            boolean b = time > time1;
            //如果报名截至时间小于当前时间，则报名截止
            if (b) {
                res = "报名截止";
                return res;
            } else {
                // Both counts must be non-null, non-empty and parseable as int before they are
                // compared; otherwise the result is "".
                if (mNum != null && bmNum != null && !mNum.isEmpty() && !bmNum.isEmpty()) {
                    boolean canParseInt = BaoMingNumUtils.canParseInt(mNum);
                    boolean canParseInt1 = BaoMingNumUtils.canParseInt(bmNum);
                    if (canParseInt && canParseInt1) {
                        int hasNum = Integer.parseInt(mNum);
                        int maxNum = Integer.parseInt(bmNum);
                        //如果已经报名人数,大于等于最大报名人数，则报名已满
                        if (hasNum >= maxNum) {
                            res = "报名已满";
                            return res;
                        } else {
                            //小于正常报名
                            res = "正在报名";
                            return res;
                        }

                    } else {
                        res = "";
                        return res;
                    }

                } else {
                    res = "";
                    return res;
                }
            }

        } else {
            res = "";
            return res;
        }
    }

    /**
     * Shortcut for the iv_rq image in the header: same target and type 4 as the other image
     * shortcuts, with couseType 5.
     */
    private void toRq() {
        Bundle bundle = new Bundle();
        bundle.putInt("couseType", 5);
        bundle.putInt("type", 4);
        IntentUtil.get().startActivity(getActivity(), AllCourseTabActivity.class, bundle);
    }
}
