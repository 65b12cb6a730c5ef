/*
 * Links ReadingAreaActivity's view fields to views in a layout. It sends clicks on the header
 * button, the reset button and the confirm button to onViewClicked. The one-argument constructor
 * searches from the activity window's decor view. unbind clears every field it set and removes the
 * three click listeners, and a second call throws IllegalStateException.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class ReadingAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ReadingAreaActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View btHeaderRight2View;

  private View btnMenuResetView;

  private View btnMenuSureView;

  @UiThread
  public ReadingAreaActivity_ViewBinding(ReadingAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadingAreaActivity_ViewBinding(final ReadingAreaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source. The description string is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.bt_header_right2, "field 'btHeaderRight2' and method 'onViewClicked'");
    target.btHeaderRight2 = Utils.castView(view, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    btHeaderRight2View = view;
    // DebouncingOnClickListener ignores a second click that comes right after the first, so a
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType also checks the view's class and throws, using the description, if it
    // does not match.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rightDraw = Utils.findRequiredViewAsType(source, R.id.right_draw, "field 'rightDraw'", LinearLayoutCompat.class);
    target.rawerLayout = Utils.findRequiredViewAsType(source, R.id.rawerLayout, "field 'rawerLayout'", DrawerLayout.class);
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
    // The reset and confirm buttons have no field in the activity. Only their click listener is
    // set.
    view = Utils.findRequiredView(source, R.id.btn_menu_reset, "method 'onViewClicked'");
    btnMenuResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_sure, "method 'onViewClicked'");
    btnMenuSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadingAreaActivity target = this.target;
    // Fails fast on a second unbind instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHeaderRight2 = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.rightDraw = null;
    target.rawerLayout = null;
    target.rvMenuList = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    btHeaderRight2View.setOnClickListener(null);
    btHeaderRight2View = null;
    btnMenuResetView.setOnClickListener(null);
    btnMenuResetView = null;
    btnMenuSureView.setOnClickListener(null);
    btnMenuSureView = null;
  }
}
