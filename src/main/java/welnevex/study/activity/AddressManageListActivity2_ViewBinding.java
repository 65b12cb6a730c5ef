/*
 * Binds the address list screen's RecyclerView and add button to views under a root view, and
 * nulls both once on unbind. Each lookup throws an exception naming the field if the view is
 * missing or has another type.
 */
package welnevex.study.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class AddressManageListActivity2_ViewBinding implements Unbinder {
  private AddressManageListActivity2 target;

  @UiThread
  public AddressManageListActivity2_ViewBinding(AddressManageListActivity2 target) {
    // The window's decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManageListActivity2_ViewBinding(AddressManageListActivity2 target, View source) {
    this.target = target;

    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageListActivity2 target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddressList = null;
    target.btnAddAddress = null;
  }
}
