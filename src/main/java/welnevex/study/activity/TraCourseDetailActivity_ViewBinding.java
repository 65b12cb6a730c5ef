/*
 * Fills each of TraCourseDetailActivity's thirteen view fields from a root view by id, checking
 * that each view exists and has the declared type. unbind sets them all back to null and may run
 * only once. No click listeners are attached here; the activity sets its own in init, so only
 * fields need clearing.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.LollipopFixedWebView;

public class TraCourseDetailActivity_ViewBinding implements Unbinder {
  private TraCourseDetailActivity target;

  @UiThread
  public TraCourseDetailActivity_ViewBinding(TraCourseDetailActivity target) {
    // Lookup starts from the window's decor view, so the activity must have set its content view
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraCourseDetailActivity_ViewBinding(TraCourseDetailActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails when the id is absent or the view has another type;
    // the quoted field description names the field in that error.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.productHeadImage = Utils.findRequiredViewAsType(source, R.id.productHeadImage, "field 'productHeadImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productAddress = Utils.findRequiredViewAsType(source, R.id.productAddress, "field 'productAddress'", TextView.class);
    target.productRegStartTime = Utils.findRequiredViewAsType(source, R.id.productRegStartTime, "field 'productRegStartTime'", TextView.class);
    target.productRegEndTime = Utils.findRequiredViewAsType(source, R.id.productRegEndTime, "field 'productRegEndTime'", TextView.class);
    target.productPesonLimit = Utils.findRequiredViewAsType(source, R.id.productPesonLimit, "field 'productPesonLimit'", TextView.class);
    target.orderDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderDetailRecyclerView, "field 'orderDetailRecyclerView'", RecyclerView.class);
    // The web view is checked against LollipopFixedWebView, so the layout must declare that class
    // for mainWebView or binding fails.
    target.mainWebView = Utils.findRequiredViewAsType(source, R.id.mainWebView, "field 'mainWebView'", LollipopFixedWebView.class);
    target.productSchoolTime = Utils.findRequiredViewAsType(source, R.id.productSchoolTime, "field 'productSchoolTime'", TextView.class);
    target.immediatelyBuy = Utils.findRequiredViewAsType(source, R.id.immediatelyBuy, "field 'immediatelyBuy'", TextView.class);
    target.liiyanban = Utils.findRequiredViewAsType(source, R.id.liiyanban, "field 'liiyanban'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraCourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind fails at the null check
    // above instead of clearing twice.
    this.target = null;

    // Dropping every view reference means the activity no longer holds its views once unbind has
    // run.
    target.btnBack = null;
    target.productHeadImage = null;
    target.productPrice = null;
    target.productName = null;
    target.productAddress = null;
    target.productRegStartTime = null;
    target.productRegEndTime = null;
    target.productPesonLimit = null;
    target.orderDetailRecyclerView = null;
    target.mainWebView = null;
    target.productSchoolTime = null;
    target.immediatelyBuy = null;
    target.liiyanban = null;
  }
}
