/*
 * Connects each @BindView field of VipOrderDetailActivity to its view in the inflated layout, and
 * later releases them. The constructor looks up every id under a source view and assigns the
 * result straight into the activity's package-visible fields. unbind nulls those same fields and
 * can run only once per binding. Any id added to or removed from the activity must also be added
 * to or removed from both lists here.
 */
package welnevex.study.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class VipOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as spent.
   */
  private VipOrderDetailActivity target;

  public VipOrderDetailActivity_ViewBinding(VipOrderDetailActivity target) {
    // When no source is given, the search starts at the window's decor view, so the layout must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipOrderDetailActivity_ViewBinding(VipOrderDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the field in quotes when the id is
    // absent from the source or the view is not the expected class. A broken layout therefore
    // fails at bind time, not at first use.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
    target.tvVipType = Utils.findRequiredViewAsType(source, R.id.tv_vip_type, "field 'tvVipType'", TextView.class);
    target.tvVipLevel = Utils.findRequiredViewAsType(source, R.id.tv_vip_level, "field 'tvVipLevel'", TextView.class);
    target.tvOrignMoney = Utils.findRequiredViewAsType(source, R.id.tv_orign_money, "field 'tvOrignMoney'", TextView.class);
    target.tvVipDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_date, "field 'tvVipDate'", TextView.class);
    target.tvVipPayDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_pay_date, "field 'tvVipPayDate'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    target.tvPersonList = Utils.findRequiredViewAsType(source, R.id.tv_person_list, "field 'tvPersonList'", TextView.class);
    target.tvZk = Utils.findRequiredViewAsType(source, R.id.tv_zk, "field 'tvZk'", TextView.class);
    target.tvRealMoney = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tvRealMoney'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    target.tv_ddisfree = Utils.findRequiredViewAsType(source, R.id.tv_ddisfree, "field 'tv_ddisfree'", TextView.class);
    target.tv_fp_name = Utils.findRequiredViewAsType(source, R.id.tv_fp_name, "field 'tv_fp_name'", TextView.class);
    target.rl_see = Utils.findRequiredViewAsType(source, R.id.rl_see, "field 'rl_see'", RelativeLayout.class);
    target.rl_fz = Utils.findRequiredViewAsType(source, R.id.rl_fz, "field 'rl_fz'", RelativeLayout.class);
    target.tv_bl_person = Utils.findRequiredViewAsType(source, R.id.tv_bl_person, "field 'tv_bl_person'", TextView.class);
  }

  @Override
  public void unbind() {
    VipOrderDetailActivity target = this.target;
    // A second unbind throws here instead of quietly repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared before the fields, so it never points at a half-cleared
    // activity.
    this.target = null;

    // Each field is nulled so the activity no longer holds the views. Any later access to these
    // fields will hit null.
    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.tvCallPhone = null;
    target.tvVipType = null;
    target.tvVipLevel = null;
    target.tvOrignMoney = null;
    target.tvVipDate = null;
    target.tvVipPayDate = null;
    target.tvPersonNum = null;
    target.tvPersonList = null;
    target.tvZk = null;
    target.tvRealMoney = null;
    target.tvCopy = null;
    target.tvLeft = null;
    target.tv_order_id = null;
    target.tv_ddisfree = null;
    target.tv_fp_name = null;
    target.rl_see = null;
    target.rl_fz = null;
    target.tv_bl_person = null;
  }
}
