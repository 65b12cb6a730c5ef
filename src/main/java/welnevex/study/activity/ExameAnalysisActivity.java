/*
 * Shows a results-analysis page whose RadarChart is styled in init; no chart data is set here. The
 * chart field is filled by the view binding before init runs.
 */
package welnevex.study.activity;

import android.graphics.Color;

import butterknife.BindView;

import com.github.mikephil.charting.charts.RadarChart;

import welnevex.study.R;
import welnevex.study.base.BaseActivity;
import welnevex.study.base.BasePresenter;
import welnevex.study.base.BaseView;

public class ExameAnalysisActivity extends BaseActivity {

    @Override
    public void init() {
        initTitle("成绩分析");
        initChart();
    }

    /**
     * Sets only appearance: white background, no description label, and black one-pixel-wide web
     * lines, inner and outer.
     */
    private void initChart() {
        chart.setBackgroundResource(R.color.white);
        chart.getDescription().setEnabled(false);
        chart.setWebLineWidth(1f);
        chart.setWebColor(Color.BLACK);
        chart.setWebLineWidthInner(1f);
        chart.setWebColorInner(Color.BLACK);
        // The web alpha is on a 0–255 scale, so 100 draws the web lines at roughly 40 percent
        // opacity.
        chart.setWebAlpha(100);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exame_analysis;
    }

    @BindView(R.id.chart1)
    RadarChart chart;
}
