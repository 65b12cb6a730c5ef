/*
 * Fills GuestbookActivity's annotated view fields by looking up each id under a root view, and
 * clears them again on unbind.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class GuestbookActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled. unbind sets it to null, and that null marks the bindings as
   * already cleared.
   */
  private GuestbookActivity target;

  public GuestbookActivity_ViewBinding(GuestbookActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole activity layout.
    // The content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GuestbookActivity_ViewBinding(GuestbookActivity target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails if an id is missing or the view has a different type, and
    // its message names the field. A layout mismatch therefore shows up here, at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.bt_header_left, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.acetPinglun = Utils.findRequiredViewAsType(source, R.id.acet_pinglun, "field 'acetPinglun'", AppCompatEditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  public void unbind() {
    GuestbookActivity target = this.target;
    // A second call throws IllegalStateException, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the bound views.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.list = null;
    target.swipeRefreshLayout = null;
    target.acetPinglun = null;
    target.send = null;
  }
}
