/*
 * Binds the @BindView fields of PurchasePayActivity, ButterKnife style. The constructor finds each
 * view by id under source and checks its type before assigning it. unbind nulls all seven fields
 * and drops the target, so it can run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class PurchasePayActivity_ViewBinding implements Unbinder {
  private PurchasePayActivity target;

  public PurchasePayActivity_ViewBinding(PurchasePayActivity target) {
    // This overload searches the activity window's decor view, so it must run after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasePayActivity_ViewBinding(PurchasePayActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here. The quoted field name appears in that failure
    // message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.showMoney = Utils.findRequiredViewAsType(source, R.id.showMoney, "field 'showMoney'", TextView.class);
    target.main1 = Utils.findRequiredViewAsType(source, R.id.main1, "field 'main1'", RelativeLayout.class);
    target.choosePayMode = Utils.findRequiredViewAsType(source, R.id.choosePayMode, "field 'choosePayMode'", RadioGroup.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.overview = Utils.findRequiredViewAsType(source, R.id.overview, "field 'overview'", TextView.class);
    target.pay_b2b = Utils.findRequiredViewAsType(source, R.id.pay_b2b, "field 'pay_b2b'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PurchasePayActivity target = this.target;
    // After the first unbind the target is null, so calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.showMoney = null;
    target.main1 = null;
    target.choosePayMode = null;
    target.tvPay = null;
    target.overview = null;
    target.pay_b2b = null;
  }
}
