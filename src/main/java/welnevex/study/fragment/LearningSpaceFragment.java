/*
 * Shows a learning profile screen made of a radar chart comparing two six-value series, a list of
 * personal detail lines and a three-column grid of certificate images. init builds the chart
 * style, the pull-to-refresh behaviour and two adapters over empty lists. loadData later fills
 * those same lists and redraws the chart, so init must have run first or the lists and adapters
 * are still null. The bound view fields are set and cleared by LearningSpaceFragment_ViewBinding.
 */
package welnevex.study.fragment;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;
import welnevex.study.base.LazyLoadFragment;
import welnevex.study.entity.User;
import welnevex.study.utils.IdcardUtils;
import welnevex.study.utils.SpaceItemDecoration;
import welnevex.study.utils.UIUtil;
import welnevex.study.utils.UserUtil;

public class LearningSpaceFragment extends LazyLoadFragment {

    /**
     * Assigned from the inflated layout by LearningSpaceFragment_ViewBinding and reset to null on
     * unbind, so these views are usable only between those two points.
     */
    @BindView(R.id.chart_zonghenengli)
    RadarChart chart;
    @BindView(R.id.srl_body)
    SmartRefreshLayout srlBody;
    @BindView(R.id.rv_person_info)
    RecyclerView rvPersonInfo;
    @BindView(R.id.rv_cert_list)
    RecyclerView rvCertList;

    /**
     * The adapters keep a reference to these lists, so loadData adds to them in place and then
     * notifies the adapter instead of replacing them.
     */
    private List<String> personInfo;
    private List<String> certList;
    private BaseQuickAdapter myPersonInfoAdapter;
    private BaseQuickAdapter certListAdapter;

    private User user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_learn_space;
    }

    @Override
    public void init() {
        initSmartRefresh();
        initChart();
        initPersonMessage();
        initCertList();
    }

    /**
     * 证书列表
     */
    private void initCertList() {
        certList = new ArrayList<>();
        // Each item is one image URL string; the adapter reads certList directly, so the list must
        // exist before the adapter is built.
        certListAdapter = new BaseQuickAdapter<String,
                BaseViewHolder>(R.layout.item_cert_list, certList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Loads the URL into the tile's image view through UIUtil, also passing the
                // R.mipmap.czsw_1 drawable resource.
                UIUtil.setImageFromUrl(getContext(), ((ImageView) helper.getView(R.id.image)), item, R.mipmap.czsw_1);
            }
        };

        // The trailing 3 equals the span count of the GridLayoutManager below; change both
        // together when changing the column count.
        rvCertList.addItemDecoration(new SpaceItemDecoration(16, 16, 3));

        // Three columns, so four certificates lay out as one full row and one row holding a single
        // tile.
        UIUtil.setRecyclerView(rvCertList, certListAdapter, new GridLayoutManager(getContext(), 3));
    }

    /**
     * 填充 默认的基础信息
     */
    private void initPersonMessage() {
        personInfo = new ArrayList<>();
        // Each string is already a fully formatted line, so convert only copies it into the text
        // view.
        myPersonInfoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_person_info_list, personInfo) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.person_info, item);
            }
        };

        UIUtil.setRecyclerView(rvPersonInfo, myPersonInfoAdapter);
    }

    private void initSmartRefresh() {
        // Only pull-down is enabled; the listener ends the refresh at once with success and does
        // not reload any data.
        srlBody.setEnableLoadMore(false);
        srlBody.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(true);
        });
    }

    /**
     * 初始化chart
     */
    private void initChart() {
        chart.setBackgroundColor(Color.WHITE);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setWebLineWidth(2f);
        chart.setWebColor(getResources().getColor(R.color.line_color));
        chart.setWebLineWidthInner(0.5f);
        chart.setWebColorInner(getResources().getColor(R.color.line_color));
        // Alpha runs 0 to 255, so 100 draws the web lines partly transparent.
        chart.setWebAlpha(100);

        // Both axes animate over 1400 ms each with ease-in-out easing.
        chart.animateXY(1400, 1400, Easing.EaseInOutQuad);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(12f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        // The X axis value is the spoke index; casting to int and taking it modulo 6 picks the
        // label, so spoke 2 gives the third label and an index of 7 would wrap round to the
        // second.
        xAxis.setValueFormatter(new ValueFormatter() {
            private final String[] mActivities = new
                    String[]{"阅读", "视频", "测试", "签到", "成绩", "在线时长"};

            @Override
            public String getFormattedValue(float value) {
                return mActivities[(int) value % mActivities.length];
            }
        });
        xAxis.setTextColor(Color.BLACK);

        YAxis yAxis = chart.getYAxis();
        // Five labels are forced here, but the axis is disabled on the next line, so no Y labels
        // are drawn.
        yAxis.setLabelCount(5, true);
        yAxis.setEnabled(false);
    }

    private void getChartData() {
        ArrayList<RadarEntry> entries1 = new ArrayList<>();
        ArrayList<RadarEntry> entries2 = new ArrayList<>();
        // Six entries per series, one for each of the six spoke labels in the X axis formatter.
        for (int i = 0; i < 6; i++) {

            // Math.random() returns a value in [0, 1), so each value lands in [20, 100); 0.5 gives
            // 20 + 40 = 60.
            float val1 = (float) (Math.random() * 80) + 20;
            entries1.add(new RadarEntry(val1));

            float val2 = (float) (Math.random() * 80) + 20;
            entries2.add(new RadarEntry(val2));
        }

        // The dataset labels never show, because the legend is disabled in initChart.
        RadarDataSet set1 = new RadarDataSet(entries1, "个人");
        set1.setColor(getResources().getColor(R.color.main_orange_color));
        set1.setFillColor(getResources().getColor(R.color.main_orange_color));
        set1.setDrawFilled(true);
        // A fill alpha of 100 keeps both filled areas partly see-through so the overlap of the two
        // series stays visible.
        set1.setFillAlpha(100);
        set1.setLineWidth(1.5f);

        RadarDataSet set2 = new RadarDataSet(entries2, "企业");
        set2.setColor(getResources().getColor(R.color.AppBaseBlue));
        set2.setFillColor(getResources().getColor(R.color.AppBaseBlue));
        set2.setDrawFilled(true);
        set2.setFillAlpha(100);
        set2.setLineWidth(1.5f);

        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);
        sets.add(set2);

        RadarData data = new RadarData(sets);

        // Taps do not highlight spokes and no numbers are printed on the points.
        data.setHighlightEnabled(false);
        data.setDrawValues(false);

        chart.setData(data);
        // Forces a redraw with the new data.
        chart.invalidate();
    }

    @Override
    protected void loadData() {
        // Each call appends to personInfo and certList instead of clearing them first.
        getChartData();
        getPersonInfoData();
        getCertList();
    }

    private void getCertList() {
        // Four entries are added, so the grid shows three tiles on the first row and one on the
        // second.
        certList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576844403724&di=585b97aeea70600f424a8c1449c127c6&imgtype=0&src=http%3A%2F%2Fimg.wangxiao.cn%2Fbjupload%2F2018-06-07%2F69cd33a3-8271-4884-a4fa-5295cf20efa1.jpg");
        certList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576844403724&di=585b97aeea70600f424a8c1449c127c6&imgtype=0&src=http%3A%2F%2Fimg.wangxiao.cn%2Fbjupload%2F2018-06-07%2F69cd33a3-8271-4884-a4fa-5295cf20efa1.jpg");
        certList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576844403724&di=585b97aeea70600f424a8c1449c127c6&imgtype=0&src=http%3A%2F%2Fimg.wangxiao.cn%2Fbjupload%2F2018-06-07%2F69cd33a3-8271-4884-a4fa-5295cf20efa1.jpg");
        certList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1576844403724&di=585b97aeea70600f424a8c1449c127c6&imgtype=0&src=http%3A%2F%2Fimg.wangxiao.cn%2Fbjupload%2F2018-06-07%2F69cd33a3-8271-4884-a4fa-5295cf20efa1.jpg");
        // Without this notify the adapter would not know its backing list grew, and the grid would
        // stay empty.
        certListAdapter.notifyDataSetChanged();
    }

    private void getPersonInfoData() {
        // Age comes from the ID card number through IdcardUtils, not from a stored age field.
        User user = UserUtil.getUser();
        // Name and age share one line, with the run of spaces pushing the age to the right of the
        // same text item.
        personInfo.add("姓名：" + user.getRealname() + "                            年龄：" + IdcardUtils.getAgeByIdCard(user.getIdcardnum()));
        personInfo.add("单位：" + user.getDanWeiName());
        personInfo.add("职称：-");
        personInfo.add("资质：-");
        // The contact phone line shows the user's login ID.
        personInfo.add("联系电话：" + user.getLoginID());
        myPersonInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter and no view are created for this screen; all of its data is built locally.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

}
