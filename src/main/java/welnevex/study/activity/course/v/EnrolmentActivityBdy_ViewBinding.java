/*
 * Binds EnrolmentActivityBdy's thirteen view fields by resource id and clears them on unbind, the
 * same pattern as the person-add binding. Lookups are required and typed, so the layout must hold
 * each id with a compatible class. The target reference is the only state, and it becomes null
 * after the first unbind().
 */
package welnevex.study.activity.course.v;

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

public class EnrolmentActivityBdy_ViewBinding implements Unbinder {
  private EnrolmentActivityBdy target;

  /**
   * Uses the decor view as the search root, so the activity's content view must be set before this
   * runs.
   */
  public EnrolmentActivityBdy_ViewBinding(EnrolmentActivityBdy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, then fills fields in order. Any absent or wrongly typed id throws and
   * stops the remaining lookups.
   */
  public EnrolmentActivityBdy_ViewBinding(EnrolmentActivityBdy target, View source) {
    this.target = target;

    target.mainRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView1, "field 'mainRecyclerView1'", RecyclerView.class);
    target.invoiceTitleTextView = Utils.findRequiredViewAsType(source, R.id.invoiceTitleTextView, "field 'invoiceTitleTextView'", AppCompatTextView.class);
    target.invoiceAddShow = Utils.findRequiredViewAsType(source, R.id.invoiceAddShow, "field 'invoiceAddShow'", AppCompatTextView.class);
    target.invoiceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.invoiceRelativeLayout, "field 'invoiceRelativeLayout'", LinearLayoutCompat.class);
    target.personNumbers = Utils.findRequiredViewAsType(source, R.id.personNumbers, "field 'personNumbers'", AppCompatTextView.class);
    // mainRecyclerView2 must be a com.yanzhenjie SwipeRecyclerView, while mainRecyclerView1 only
    // needs to be a RecyclerView. The cast check rejects a plain RecyclerView at this id.
    target.mainRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.mainRecyclerView2, "field 'mainRecyclerView2'", SwipeRecyclerView.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayoutCompat.class);
    // The scroll container is bound as the androidx NestedScrollView. A different scroll view
    // class at this id throws during binding.
    target.mainScrollableLayout = Utils.findRequiredViewAsType(source, R.id.mainScrollableLayout, "field 'mainScrollableLayout'", NestedScrollView.class);
    target.moneyTextView = Utils.findRequiredViewAsType(source, R.id.moneyTextView, "field 'moneyTextView'", AppCompatTextView.class);
    target.balanceTextView = Utils.findRequiredViewAsType(source, R.id.balanceTextView, "field 'balanceTextView'", AppCompatTextView.class);
    target.operaLinearLayout = Utils.findRequiredViewAsType(source, R.id.operaLinearLayout, "field 'operaLinearLayout'", LinearLayoutCompat.class);
    target.mainRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mainRelativeLayout, "field 'mainRelativeLayout'", RelativeLayout.class);
    target.personRelativeLayout = Utils.findRequiredViewAsType(source, R.id.personRelativeLayout, "field 'personRelativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException, because the first call already set this.target
    // to null.
    EnrolmentActivityBdy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so fields added there need a matching
    // line here.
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
