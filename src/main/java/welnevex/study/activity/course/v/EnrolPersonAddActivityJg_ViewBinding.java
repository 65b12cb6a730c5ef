/*
 * Looks up every view that EnrolPersonAddActivityJg uses by resource id and assigns it to the
 * activity's fields, then clears those fields again on unbind. The constructor runs once, after
 * the layout is in place, and fills in about sixty fields in a fixed order. unbind() later sets
 * each of them back to null. The binding shares one piece of state, the target reference. That
 * reference is non-null from construction until the first unbind() and is the only guard against a
 * second unbind(). The activity fields are written directly, so they must be non-private and
 * declared with types that can hold the classes named here.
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

public class EnrolPersonAddActivityJg_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled in. unbind() sets it to null, and that is how a
   * second unbind() is detected.
   */
  private EnrolPersonAddActivityJg target;

  /**
   * Searches the activity's window decor view, so the content layout must already be set. If it is
   * not, the first lookup fails because R.id.btn_back is not found.
   */
  public EnrolPersonAddActivityJg_ViewBinding(EnrolPersonAddActivityJg target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below. The target is stored before
   * the lookups start. Every lookup is required: the first id that is absent, or that has a view
   * of another class, throws, and the fields after it keep their old values.
   */
  public EnrolPersonAddActivityJg_ViewBinding(EnrolPersonAddActivityJg target, View source) {
    this.target = target;

    // The quoted text, here "field 'btnBack'", goes into ButterKnife's exception message. A
    // mismatch on this line is reported as field 'btnBack'.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    // The four personal-data inputs are bound as AppCompatEditText, but the sex field at
    // R.id.et_enrol_person_sex is an AppCompatTextView. The layout must declare that id with a
    // compatible class or the cast check throws.
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    target.et_enrol_person_jg = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_jg, "field 'et_enrol_person_jg'", AppCompatEditText.class);
    target.etEnrolPersonSex = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_sex, "field 'etEnrolPersonSex'", AppCompatTextView.class);
    target.etEnrolPersonPhone = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_phone, "field 'etEnrolPersonPhone'", AppCompatEditText.class);
    target.etEnrolCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_enrol_commpany_name, "field 'etEnrolCommpanyName'", AppCompatEditText.class);
    target.etEnrolDutyName = Utils.findRequiredViewAsType(source, R.id.et_enrol_duty_name, "field 'etEnrolDutyName'", AppCompatEditText.class);
    target.etEnrolWx = Utils.findRequiredViewAsType(source, R.id.et_enrol_wx, "field 'etEnrolWx'", AppCompatEditText.class);
    target.etEnrolEmail = Utils.findRequiredViewAsType(source, R.id.et_enrol_email, "field 'etEnrolEmail'", AppCompatEditText.class);
    target.latInvoiceCommpannyMain = Utils.findRequiredViewAsType(source, R.id.lat_invoice_commpannyMain, "field 'latInvoiceCommpannyMain'", LinearLayoutCompat.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayoutCompat.class);
    target.ll_city_form = Utils.findRequiredViewAsType(source, R.id.ll_city_form, "field 'll_city_form'", LinearLayoutCompat.class);
    target.ll_word_year = Utils.findRequiredViewAsType(source, R.id.ll_word_year, "field 'll_word_year'", LinearLayoutCompat.class);
    target.ll_wenhua = Utils.findRequiredViewAsType(source, R.id.ll_wenhua, "field 'll_wenhua'", LinearLayoutCompat.class);
    // findRequiredView does no type check, so bdy_line1 to bdy_line3 can be any View subclass in
    // the layout. The matching fields only need to be of type View.
    target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
    target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
    target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
    target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
    target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
    // et_wenhua is an AppCompatTextView, unlike et_city_form and et_word_year above. Changing the
    // layout element's class therefore also means changing this line and the field type.
    target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
    target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_address_all = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'll_address_all'", LinearLayoutCompat.class);
    // The RadioGroup and its two RadioButtons are found on their own from the same root. Nothing
    // here checks that rb_yes and rb_no are children of rb_radio, only that all three ids exist.
    target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    // Despite the ll_ prefix, ll_address_select is bound as an AppCompatTextView, while
    // ll_address_info is a LinearLayoutCompat. The type argument, not the name, decides what the
    // layout must hold.
    target.ll_address_select = Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'll_address_select'", AppCompatTextView.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayoutCompat.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // The three radio groups rb_radio_fp, rg_radio_lq and rg_radio_time follow the same pattern as
    // rb_radio: a group plus two buttons, each looked up separately.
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
    // bdy_line56 is bound between the ll_zy block and the ll_fzsj block. Like the other bdy_line
    // fields it is an untyped View, and the order only affects which missing id is reported first.
    target.bdy_line56 = Utils.findRequiredView(source, R.id.bdy_line56, "field 'bdy_line56'");
    target.ll_fzsj = Utils.findRequiredViewAsType(source, R.id.ll_fzsj, "field 'll_fzsj'", LinearLayoutCompat.class);
    target.tv_cer_time = Utils.findRequiredViewAsType(source, R.id.tv_cer_time, "field 'tv_cer_time'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    target.rg_radio_time = Utils.findRequiredViewAsType(source, R.id.rg_radio_time, "field 'rg_radio_time'", RadioGroup.class);
    // rb_32 and rb_64 are plain resource ids. Their names carry no value that this code reads.
    target.rb_32 = Utils.findRequiredViewAsType(source, R.id.rb_32, "field 'rb_32'", RadioButton.class);
    target.rb_64 = Utils.findRequiredViewAsType(source, R.id.rb_64, "field 'rb_64'", RadioButton.class);
    target.bdy_line55 = Utils.findRequiredView(source, R.id.bdy_line55, "field 'bdy_line55'");
    target.bdy_line5 = Utils.findRequiredView(source, R.id.bdy_line5, "field 'bdy_line5'");
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.iv_test1 = Utils.findRequiredViewAsType(source, R.id.iv_test1, "field 'iv_test1'", ImageView.class);
    target.iv_test2 = Utils.findRequiredViewAsType(source, R.id.iv_test2, "field 'iv_test2'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    // The WebView is bound last. If its id is the only one missing, every other field is already
    // set when the exception is thrown.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and cleared before any field is nulled. A second call
    // finds null and throws IllegalStateException instead of failing silently.
    EnrolPersonAddActivityJg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Any field added to the constructor
    // must also be nulled here, or the activity keeps a reference into the detached view tree.
    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.etEnrolPersonName = null;
    target.etEnrolPersonIdcard = null;
    target.et_enrol_person_jg = null;
    target.etEnrolPersonSex = null;
    target.etEnrolPersonPhone = null;
    target.etEnrolCommpanyName = null;
    target.etEnrolDutyName = null;
    target.etEnrolWx = null;
    target.etEnrolEmail = null;
    target.latInvoiceCommpannyMain = null;
    target.mainLinearLayout = null;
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
    target.bdy_line5 = null;
    target.iv_test = null;
    target.iv_test1 = null;
    target.iv_test2 = null;
    target.tv_level = null;
    // This only drops the reference. The WebView itself is not stopped or destroyed here.
    target.webview = null;
  }
}
