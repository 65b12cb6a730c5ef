/*
 * Connects LearningSpaceFragment's four annotated fields to views found by ID in the inflated
 * layout, and clears them again on unbind. Each lookup checks both presence and type, so a missing
 * ID or a wrong widget class fails at binding time.
 */
package welnevex.study.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.RadarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class LearningSpaceFragment_ViewBinding implements Unbinder {
  private LearningSpaceFragment target;

  public LearningSpaceFragment_ViewBinding(LearningSpaceFragment target, View source) {
    this.target = target;

    // The quoted text names the field and is used in the error if the ID is missing or the view
    // has another type.
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart_zonghenengli, "field 'chart'", RadarChart.class);
    target.srlBody = Utils.findRequiredViewAsType(source, R.id.srl_body, "field 'srlBody'", SmartRefreshLayout.class);
    target.rvPersonInfo = Utils.findRequiredViewAsType(source, R.id.rv_person_info, "field 'rvPersonInfo'", RecyclerView.class);
    target.rvCertList = Utils.findRequiredViewAsType(source, R.id.rv_cert_list, "field 'rvCertList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningSpaceFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chart = null;
    target.srlBody = null;
    target.rvPersonInfo = null;
    target.rvCertList = null;
  }
}
