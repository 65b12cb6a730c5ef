/*
 * Connects a VideoAreaActivity to its layout. The constructor finds each required view under the
 * source view, casts it to the expected widget type and stores it in a field of the activity. It
 * also sends clicks on the header-right button to the activity's no-argument onViewClicked through
 * a debouncing listener. unbind reverses this and may run only once, because the stored target
 * reference is what marks the binding as still active.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class VideoAreaActivity_ViewBinding implements Unbinder {
  private VideoAreaActivity target;

  /**
   * Kept so unbind can still detach the click listener, because the activity's btHeaderRight2
   * field is set to null before that step runs.
   */
  private View headerRight2View;

  @UiThread
  public VideoAreaActivity_ViewBinding(VideoAreaActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoAreaActivity_ViewBinding(final VideoAreaActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the error raised when the id is missing, naming both
    // the field and the click method that depend on the view.
    view = Utils.findRequiredView(source, R.id.bt_header_right2, "field 'btHeaderRight2' and method 'onViewClicked'");
    target.btHeaderRight2 = Utils.castView(view, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    headerRight2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoAreaActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHeaderRight2 = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.tv_filter = null;
    target.mainToolbar = null;
    target.rl_filter = null;

    headerRight2View.setOnClickListener(null);
    headerRight2View = null;
  }
}
