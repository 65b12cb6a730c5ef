/*
 * Connects the catalog screen's views to the fields of InformationForCatalogActivity and sends the
 * clicks of three buttons to its onViewClicked(View). The constructor finds each view by id under
 * a root view, casts it and stores it in the activity. The three clickable views are also kept
 * here, because unbind() needs them later to remove their listeners. unbind() undoes the whole
 * binding and may be called only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class InformationForCatalogActivity_ViewBinding implements Unbinder {
  private InformationForCatalogActivity target;

  private View viewBtHeaderRight2;

  private View viewBtnMenuReset;

  private View viewBtnMenuSure;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public InformationForCatalogActivity_ViewBinding(InformationForCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationForCatalogActivity_ViewBinding(final InformationForCatalogActivity target,
      View source) {
    this.target = target;

    View view;
    // The text names the field and method that need this view; Utils uses it in the exception it
    // throws when the id is missing. One lookup serves both the field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.bt_header_right2, "field 'btHeaderRight2' and method 'onViewClicked'");
    target.btHeaderRight2 = Utils.castView(view, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    viewBtHeaderRight2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so onViewClicked can branch on its id; all three buttons share
        // this one handler.
        target.onViewClicked(v);
      }
    });
    // These views are bound as fields only and get no click handling here.
    target.rvMenuList = Utils.findRequiredViewAsType(source, R.id.rv_menu_list, "field 'rvMenuList'", RecyclerView.class);
    target.rightDraw = Utils.findRequiredViewAsType(source, R.id.right_draw, "field 'rightDraw'", LinearLayoutCompat.class);
    target.rawerLayout = Utils.findRequiredViewAsType(source, R.id.rawerLayout, "field 'rawerLayout'", DrawerLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // Reset and sure are not activity fields; they are kept here only so unbind() can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_menu_reset, "method 'onViewClicked'");
    viewBtnMenuReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_menu_sure, "method 'onViewClicked'");
    viewBtnMenuSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InformationForCatalogActivity target = this.target;
    // Clearing target first makes a second unbind() fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btHeaderRight2 = null;
    target.rvMenuList = null;
    target.rightDraw = null;
    target.rawerLayout = null;
    target.tlTabs = null;
    target.vpContent = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // keep the activity alive.
    viewBtHeaderRight2.setOnClickListener(null);
    viewBtHeaderRight2 = null;
    viewBtnMenuReset.setOnClickListener(null);
    viewBtnMenuReset = null;
    viewBtnMenuSure.setOnClickListener(null);
    viewBtnMenuSure = null;
  }
}
