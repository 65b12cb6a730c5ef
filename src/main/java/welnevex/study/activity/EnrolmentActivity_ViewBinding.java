/*
 * Binds the enrolment screen's two lists, invoice and person sections, scroll container and money
 * labels onto an EnrolmentActivity, and clears them again in unbind. Every view is looked up from
 * a single root by id and cast to the field's declared type, so a missing id or a mismatched type
 * throws during construction. The binding holds the activity until unbind, which may run only
 * once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import welnevex.study.R;

/**
 * Writes directly into the activity's fields, so those fields cannot be private in
 * EnrolmentActivity.
 */
public class EnrolmentActivity_ViewBinding implements Unbinder {
  private EnrolmentActivity target;

  public EnrolmentActivity_ViewBinding(EnrolmentActivity target) {
    // The decor view is only a usable root once the activity's layout has been inflated into the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public EnrolmentActivity_ViewBinding(EnrolmentActivity target, View source) {
    this.target = target;

    // Both lists must exist in the layout; the second one is bound as a SwipeRecyclerView, so a
    // plain RecyclerView under that id would fail the type check.
    target.mainRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView1, "field 'mainRecyclerView1'", RecyclerView.class);
    target.invoiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.invoiceTitleTextView, "field 'invoiceTitleTextView'", AppCompatTextView.class);
    target.invoiceAddShow = Utils.findRequiredViewAsType(source, R.id.invoiceAddShow, "field 'invoiceAddShow'", AppCompatTextView.class);
    target.invoiceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.invoiceRelativeLayout, "field 'invoiceRelativeLayout'", LinearLayoutCompat.class);
    target.personNumbers = Utils.findRequiredViewAsType(source, R.id.personNumbers, "field 'personNumbers'", AppCompatTextView.class);
    target.mainRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView2, "field 'mainRecyclerView2'", SwipeRecyclerView.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayoutCompat.class);
    // The scroll container is a NestedScrollView, so the layout must declare that class or a
    // subclass under this id.
    target.mainScrollableLayout = Utils.findRequiredViewAsType(source, R.id.mainScrollableLayout, "field 'mainScrollableLayout'", NestedScrollView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", AppCompatTextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", AppCompatTextView.class);
    target.operaLinearLayout = Utils.findRequiredViewAsType(source, R.id.operaLinearLayout, "field 'operaLinearLayout'", LinearLayoutCompat.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.personRelativeLayout = Utils.findRequiredViewAsType(source, R.id.personRelativeLayout, "field 'personRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw an IllegalStateException rather
    // than silently succeed.
    EnrolmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field on the activity is null.
    target.mainRecyclerView1 = null;
    target.invoiceTitleTextView = null;
    target.invoiceAddShow = null;
    target.invoiceRelativeLayout = null;
    target.personNumbers = null;
    target.mainRecyclerView2 = null;
    target.headerLinearLayout = null;
    target.mainScrollableLayout = null;
    target.moneyTextView = null;
    target.balanceTextView = null;
    target.operaLinearLayout = null;
    target.mainRelativeLayout = null;
    target.personRelativeLayout = null;
  }
}
