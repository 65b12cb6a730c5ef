/*
 * Assigns the list, refresh layout and state layout of EInvoiceListActivity from its layout by id,
 * and unbind sets them back to null. No click handling is wired here, because the activity
 * attaches its own listeners in initView.
 */
package welnevex.study.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class EInvoiceListActivity_ViewBinding implements Unbinder {
  private EInvoiceListActivity target;

  public EInvoiceListActivity_ViewBinding(EInvoiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EInvoiceListActivity_ViewBinding(EInvoiceListActivity target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
  }

  @Override
  public void unbind() {
    EInvoiceListActivity target = this.target;
    // A second call to unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
  }
}
