/*
 * Binds StudyTraceActivity's header button, tab layout and pager from a root view. Clicks on the
 * button go to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and may run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class StudyTraceActivity_ViewBinding implements Unbinder {
  private StudyTraceActivity target;

  private View btHeaderRight2View;

  @UiThread
  public StudyTraceActivity_ViewBinding(StudyTraceActivity target) {
    // With only the activity given, lookup starts from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTraceActivity_ViewBinding(final StudyTraceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing; the description names both the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.bt_header_right2, "field 'btHeaderRight2' and method 'onViewClicked'");
    target.btHeaderRight2 = Utils.castView(view, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    // The raw view is kept so unbind can still remove its click listener after the activity's
    // field is cleared.
    btHeaderRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTraceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the null check above.
    this.target = null;

    target.btHeaderRight2 = null;
    target.tlTabs = null;
    target.vpContent = null;

    btHeaderRight2View.setOnClickListener(null);
    btHeaderRight2View = null;
  }
}
