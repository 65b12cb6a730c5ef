/*
 * ButterKnife binding for PersonInfoActivity. It looks up each @BindView id under a root view and
 * assigns the result to the matching field. unbind() clears those fields and detaches the target.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is "required": a view missing from source, or of another type, fails at bind time.
   * This makes the layout from getLayoutId carry all of these ids.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    target.layoutMail = Utils.findRequiredViewAsType(source, R.id.layout_mail, "field 'layoutMail'", LinearLayout.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.layoutWeixin = Utils.findRequiredViewAsType(source, R.id.layout_weixin, "field 'layoutWeixin'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.latDetailAddressPanel = Utils.findRequiredViewAsType(source, R.id.lat_detail_address_panel, "field 'latDetailAddressPanel'", LinearLayout.class);
    target.tvEnterpriseNature = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_nature, "field 'tvEnterpriseNature'", TextView.class);
    target.latEnterpriseNaturePanel = Utils.findRequiredViewAsType(source, R.id.lat_enterprise_nature_panel, "field 'latEnterpriseNaturePanel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared first, so a second unbind() call finds null and throws instead of
    // clearing the fields again.
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view so the activity no longer holds them after unbinding; any code that
    // touches these fields afterwards sees null.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvName = null;
    target.tvCardNumber = null;
    target.tvMail = null;
    target.layoutMail = null;
    target.tvWeixin = null;
    target.layoutWeixin = null;
    target.tvCompanyName = null;
    target.tvDetailAddress = null;
    target.latDetailAddressPanel = null;
    target.tvEnterpriseNature = null;
    target.latEnterpriseNaturePanel = null;
  }
}
