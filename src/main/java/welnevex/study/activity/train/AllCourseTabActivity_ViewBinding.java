/*
 * Fills the activity's view fields by looking up each layout id and casting the view to the
 * field's type, then clears them on unbind. One constructor searches the activity window's decor
 * view, the other any given root view. The binding holds the activity until unbind, which may run
 * only once.
 */
package welnevex.study.activity.train;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class AllCourseTabActivity_ViewBinding implements Unbinder {
  private AllCourseTabActivity target;

  public AllCourseTabActivity_ViewBinding(AllCourseTabActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AllCourseTabActivity_ViewBinding(AllCourseTabActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing or the view has
    // another type, so layout mismatches surface at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", ViewPager.class);
    target.tab_layout_edu = Utils.findRequiredViewAsType(source, R.id.tab_layout_edu, "field 'tab_layout_edu'", TabLayout.class);
    target.vp_pager_edu = Utils.findRequiredViewAsType(source, R.id.vp_pager_edu, "field 'vp_pager_edu'", ViewPager.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind fails the null check and throws; nulling
    // each field drops the activity's references to its views.
    AllCourseTabActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.tabLayout = null;
    target.vpPager = null;
    target.tab_layout_edu = null;
    target.vp_pager_edu = null;
    target.dlgTitle = null;
    target.tv_filter = null;
    target.et_search = null;
    target.tv_search = null;
  }
}
