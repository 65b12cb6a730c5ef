/*
 * Binds the views of TraEnrolDetailActivity to its annotated fields and clears them again. The
 * constructor looks up each view id under a root view and assigns it to the matching field. unbind
 * sets every one of those fields back to null, and it may be called only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

/**
 * Holds the activity as target from construction until unbind, so that unbind can reach the same
 * fields it filled.
 */
public class TraEnrolDetailActivity_ViewBinding implements Unbinder {
  private TraEnrolDetailActivity target;

  public TraEnrolDetailActivity_ViewBinding(TraEnrolDetailActivity target) {
    // Without an explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TraEnrolDetailActivity_ViewBinding(TraEnrolDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type. The
    // quoted field name appears in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.ivItemAllorderPic = Utils.findRequiredViewAsType(source, R.id.iv_item_allorder_pic, "field 'ivItemAllorderPic'", ImageView.class);
    target.tvItemAllorderTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_title, "field 'tvItemAllorderTitle'", TextView.class);
    target.tvItemAllorderItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_allorder_item_price, "field 'tvItemAllorderItemPrice'", TextView.class);
    target.contentBody = Utils.findRequiredViewAsType(source, R.id.contentBody, "field 'contentBody'", RelativeLayout.class);
    target.numberPerson = Utils.findRequiredViewAsType(source, R.id.number_person, "field 'numberPerson'", AppCompatTextView.class);
    // line1 is a plain View, so it is looked up without a type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.traEnrolPersonRecyclerView = Utils.findRequiredViewAsType(source, R.id.traEnrolPersonRecyclerView, "field 'traEnrolPersonRecyclerView'", RecyclerView.class);
    target.totalMoneyTextView = Utils.findRequiredViewAsType(source, R.id.totalMoneyTextView, "field 'totalMoneyTextView'", AppCompatTextView.class);
    target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderDetailRecyclerView, "field 'orderDetailRecyclerView'", RecyclerView.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    TraEnrolDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeated call hits the check
    // above.
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.ivItemAllorderPic = null;
    target.tvItemAllorderTitle = null;
    target.tvItemAllorderItemPrice = null;
    target.contentBody = null;
    target.numberPerson = null;
    target.line1 = null;
    target.traEnrolPersonRecyclerView = null;
    target.totalMoneyTextView = null;
    target.orderDetailRecyclerView = null;
    target.mainScrollView = null;
    target.mainLinearLayout = null;
  }
}
