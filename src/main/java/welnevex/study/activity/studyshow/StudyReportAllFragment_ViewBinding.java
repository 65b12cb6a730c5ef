/*
 * Connects StudyReportAllFragment's tab layout and pager to the inflated views and throws if
 * either id is missing or has the wrong class.
 */
package welnevex.study.activity.studyshow;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class StudyReportAllFragment_ViewBinding implements Unbinder {
  private StudyReportAllFragment target;

  public StudyReportAllFragment_ViewBinding(StudyReportAllFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyReportAllFragment target = this.target;
    // The fields are nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpPager = null;
  }
}
