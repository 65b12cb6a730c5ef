/*
 * Binds the chart1 RadarChart onto ExameAnalysisActivity.chart and clears it again on unbind,
 * which may run only once.
 */
package welnevex.study.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;

import welnevex.study.R;

public class ExameAnalysisActivity_ViewBinding implements Unbinder {
  private ExameAnalysisActivity target;

  public ExameAnalysisActivity_ViewBinding(ExameAnalysisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExameAnalysisActivity_ViewBinding(ExameAnalysisActivity target, View source) {
    this.target = target;

    // Fails with an exception if chart1 is missing or is not a RadarChart, so the layout must
    // declare that chart class.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart'", RadarChart.class);
  }

  @Override
  public void unbind() {
    ExameAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
  }
}
