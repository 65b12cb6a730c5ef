/*
 * Looks up every view the EnrolPersonAddActivityBdy09 screen uses in an inflated view tree, stores
 * each one in a field of that activity, and clears those fields again on request. The two-argument
 * constructor does all the lookups in one pass through Butterknife's Utils. It fails as soon as an
 * id is missing or resolves to the wrong type. The one-argument constructor only supplies the
 * window's decor view as the tree to search. Between construction and unbind the binding holds the
 * activity in its own field. unbind may run only once, because that field is both the object to
 * clear and the marker that clearing has not happened yet.
 */
package welnevex.study.activity.course.v;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class EnrolPersonAddActivityBdy09_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. It is non-null from construction until unbind, which
   * sets it to null and uses that null to reject a second call.
   */
  private EnrolPersonAddActivityBdy09 target;

  /**
   * Searches the whole window, so the activity's content view must already be set. Otherwise the
   * decor view has no children with these ids and the first required lookup throws.
   */
  public EnrolPersonAddActivityBdy09_ViewBinding(EnrolPersonAddActivityBdy09 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and each throws IllegalStateException on a missing or mistyped
   * view. A failure partway leaves the earlier fields assigned and the later ones untouched. The
   * quoted "field '...'" string only names the field in that error message.
   */
  public EnrolPersonAddActivityBdy09_ViewBinding(EnrolPersonAddActivityBdy09 target, View source) {
    this.target = target;

    // The id is btn_back3 while the field is btnBack. The lookup goes by id alone, so renaming the
    // id in the layout needs this line changed too.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back3, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    // This view in the layout must be an AppCompatTextView or a subclass, not an edit text like
    // its neighbours. Any other class fails the type check and throws at bind time.
    target.etEnrolPersonSex = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_sex, "field 'etEnrolPersonSex'", AppCompatTextView.class);
    target.etEnrolPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_phone, "field 'etEnrolPersonPhone'", AppCompatEditText.class);
    target.etEnrolCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_enrol_commpany_name, "field 'etEnrolCommpanyName'", AppCompatEditText.class);
    target.etEnrolDutyName = Utils.findRequiredViewAsType(source, R.id.et_enrol_duty_name, "field 'etEnrolDutyName'", AppCompatEditText.class);
    target.etEnrolWx = Utils.findRequiredViewAsType(source, R.id.et_enrol_wx, "field 'etEnrolWx'", AppCompatEditText.class);
    target.etEnrolEmail = Utils.findRequiredViewAsType(source, R.id.et_enrol_email, "field 'etEnrolEmail'", AppCompatEditText.class);
    target.latInvoiceCommpannyMain = Utils.findRequiredViewAsType(source, R.id.lat_invoice_commpannyMain, "field 'latInvoiceCommpannyMain'", LinearLayoutCompat.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayoutCompat.class);
    target.et_xxmc = Utils.findRequiredViewAsType(source, R.id.et_xxmc, "field 'et_xxmc'", AppCompatEditText.class);
    target.et_sxzy = Utils.findRequiredViewAsType(source, R.id.et_sxzy, "field 'et_sxzy'", AppCompatEditText.class);
    target.tv_bysj = Utils.findRequiredViewAsType(source, R.id.tv_bysj, "field 'tv_bysj'", AppCompatTextView.class);
    target.et_dwlxr = Utils.findRequiredViewAsType(source, R.id.et_dwlxr, "field 'et_dwlxr'", AppCompatEditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", AppCompatEditText.class);
    target.ll_city_form = Utils.findRequiredViewAsType(source, R.id.ll_city_form, "field 'll_city_form'", LinearLayoutCompat.class);
    target.ll_word_year = Utils.findRequiredViewAsType(source, R.id.ll_word_year, "field 'll_word_year'", LinearLayoutCompat.class);
    target.ll_wenhua = Utils.findRequiredViewAsType(source, R.id.ll_wenhua, "field 'll_wenhua'", LinearLayoutCompat.class);
    // These divider views use findRequiredView with no class argument, so they are bound as plain
    // View and any view class under that id is accepted.
    target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
    target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
    target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
    target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
    target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
    // et_wenhua, like et_add_fp further down, is bound as AppCompatTextView despite its prefix, so
    // the layout must use a text view there.
    target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
    target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_address_all = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'll_address_all'", LinearLayoutCompat.class);
    // The RadioGroup and each of its RadioButtons are looked up separately, so the buttons need
    // their own ids in the layout even though they sit inside the group. The rb_radio_fp,
    // rg_radio_lq and rg_radio_time groups follow the same pattern.
    target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    // Despite the ll_ prefix, this id must resolve to an AppCompatTextView. A layout container
    // under this id would fail the type check.
    target.ll_address_select = Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'll_address_select'", AppCompatTextView.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayoutCompat.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.rb_radio_fp = Utils.findRequiredViewAsType(source, R.id.rb_radio_fp, "field 'rb_radio_fp'", RadioGroup.class);
    target.rb_no_fp = Utils.findRequiredViewAsType(source, R.id.rb_no_fp, "field 'rb_no_fp'", RadioButton.class);
    target.rb_yes_fp = Utils.findRequiredViewAsType(source, R.id.rb_yes_fp, "field 'rb_yes_fp'", RadioButton.class);
    target.ll_add_fp = Utils.findRequiredViewAsType(source, R.id.ll_add_fp, "field 'll_add_fp'", LinearLayoutCompat.class);
    target.et_add_fp = Utils.findRequiredViewAsType(source, R.id.et_add_fp, "field 'et_add_fp'", AppCompatTextView.class);
    target.ll_lyfs = Utils.findRequiredViewAsType(source, R.id.ll_lyfs, "field 'll_lyfs'", LinearLayoutCompat.class);
    target.rg_radio_lq = Utils.findRequiredViewAsType(source, R.id.rg_radio_lq, "field 'rg_radio_lq'", RadioGroup.class);
    target.rb_lq = Utils.findRequiredViewAsType(source, R.id.rb_lq, "field 'rb_lq'", RadioButton.class);
    target.rb_yj = Utils.findRequiredViewAsType(source, R.id.rb_yj, "field 'rb_yj'", RadioButton.class);
    target.tv_lq_address = Utils.findRequiredViewAsType(source, R.id.tv_lq_address, "field 'tv_lq_address'", TextView.class);
    target.rl_book_all = Utils.findRequiredViewAsType(source, R.id.rl_book_all, "field 'rl_book_all'", RelativeLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayoutCompat.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.ll_zy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'll_zy'", LinearLayoutCompat.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    target.bdy_line56 = Utils.findRequiredView(source, R.id.bdy_line56, "field 'bdy_line56'");
    target.ll_fzsj = Utils.findRequiredViewAsType(source, R.id.ll_fzsj, "field 'll_fzsj'", LinearLayoutCompat.class);
    target.tv_cer_time = Utils.findRequiredViewAsType(source, R.id.tv_cer_time, "field 'tv_cer_time'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rg_radio_time = Utils.findRequiredViewAsType(source, R.id.rg_radio_time, "field 'rg_radio_time'", RadioGroup.class);
    target.rb_32 = Utils.findRequiredViewAsType(source, R.id.rb_32, "field 'rb_32'", RadioButton.class);
    target.rb_64 = Utils.findRequiredViewAsType(source, R.id.rb_64, "field 'rb_64'", RadioButton.class);
    target.bdy_line55 = Utils.findRequiredView(source, R.id.bdy_line55, "field 'bdy_line55'");
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.iv_test1 = Utils.findRequiredViewAsType(source, R.id.iv_test1, "field 'iv_test1'", ImageView.class);
    target.iv_test2 = Utils.findRequiredViewAsType(source, R.id.iv_test2, "field 'iv_test2'", ImageView.class);
    // The WebView lookup comes last, so a missing webview id still lets every other field be
    // assigned before the exception.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local first, so the null check and the clearing below work on the
    // same reference after this.target is reset.
    EnrolPersonAddActivityBdy09 target = this.target;
    // A second call to unbind lands here. The binding is single-use, and binding again needs a new
    // instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this object no longer references the activity once
    // unbind returns.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity stops holding these
    // views. A field added to the constructor must also be added to this list, or it keeps
    // pointing at the old view after unbind.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.etEnrolPersonName = null;
    target.etEnrolPersonIdcard = null;
    target.etEnrolPersonSex = null;
    target.etEnrolPersonPhone = null;
    target.etEnrolCommpanyName = null;
    target.etEnrolDutyName = null;
    target.etEnrolWx = null;
    target.etEnrolEmail = null;
    target.latInvoiceCommpannyMain = null;
    target.mainLinearLayout = null;
    target.et_xxmc = null;
    target.et_sxzy = null;
    target.tv_bysj = null;
    target.et_dwlxr = null;
    target.et_lxdh = null;
    target.ll_city_form = null;
    target.ll_word_year = null;
    target.ll_wenhua = null;
    target.bdy_line1 = null;
    target.bdy_line2 = null;
    target.bdy_line3 = null;
    target.et_city_form = null;
    target.et_word_year = null;
    target.et_wenhua = null;
    target.tv_select_person = null;
    target.rv_list = null;
    target.ll_address_all = null;
    target.rb_radio = null;
    target.rb_yes = null;
    target.rb_no = null;
    target.ll_address_select = null;
    target.ll_address_info = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.rb_radio_fp = null;
    target.rb_no_fp = null;
    target.rb_yes_fp = null;
    target.ll_add_fp = null;
    target.et_add_fp = null;
    target.ll_lyfs = null;
    target.rg_radio_lq = null;
    target.rb_lq = null;
    target.rb_yj = null;
    target.tv_lq_address = null;
    target.rl_book_all = null;
    target.ll_year = null;
    target.tv_year = null;
    target.ll_zy = null;
    target.tv_zy = null;
    target.bdy_line56 = null;
    target.ll_fzsj = null;
    target.tv_cer_time = null;
    target.rl_time = null;
    target.rg_radio_time = null;
    target.rb_32 = null;
    target.rb_64 = null;
    target.bdy_line55 = null;
    target.iv_test = null;
    target.iv_test1 = null;
    target.iv_test2 = null;
    // After this line all the activity's bound view fields are null. Activity code that touches
    // them after unbind gets a NullPointerException.
    target.webview = null;
  }
}
