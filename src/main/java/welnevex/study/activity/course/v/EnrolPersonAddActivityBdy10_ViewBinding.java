/*
 * Looks up every view that the EnrolPersonAddActivityBdy10 screen works with by its resource id,
 * stores each one in a field of that activity, and clears those fields again on request. One
 * constructor takes only the activity and searches its window's decor view. The other takes any
 * root view, so the same wiring works wherever the layout was inflated. After construction the
 * activity's view fields are all filled, and after unbind they are all null and this object no
 * longer holds the activity. Binding and unbinding each happen once and in that order, because
 * unbind refuses a second call.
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

/**
 * Implements the ButterKnife Unbinder contract, so whoever keeps this instance can call unbind
 * when the activity's views should be released.
 */
public class EnrolPersonAddActivityBdy10_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind sets it back to null,
   * which is how a repeated unbind is detected.
   */
  private EnrolPersonAddActivityBdy10 target;

  /**
   * Searches from the decor view of the activity's window, which contains the content view, so
   * setContentView must have run before this constructor or the required lookups throw.
   */
  public EnrolPersonAddActivityBdy10_ViewBinding(EnrolPersonAddActivityBdy10 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: Utils.findRequiredViewAsType throws IllegalStateException
   * naming the quoted field when the id is missing under source or the view has another class. So
   * a layout change that drops or retypes any of these ids makes the whole binding fail at once,
   * rather than leaving one field null.
   */
  public EnrolPersonAddActivityBdy10_ViewBinding(EnrolPersonAddActivityBdy10 target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity whose fields were
    // filled.
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_txt, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    // The declared type is AppCompatTextView even though the name suggests an edit field, so the
    // layout view must be a text view or a subclass for the cast to pass. The same holds for
    // et_wenhua, et_add_fp and ll_address_select below.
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
    // These views are looked up with findRequiredView and no class, so any View type passes and
    // only a missing id throws. The same applies to bdy_line56, bdy_line55, bdy_line5 and
    // bdy_lineZy.
    target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
    target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
    target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
    target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
    target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
    target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
    target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_address_all = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'll_address_all'", LinearLayoutCompat.class);
    // The radio group and its two buttons are bound as three separate fields, so the activity can
    // read the group's checked id or query each button directly.
    target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    target.ll_address_select = Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'll_address_select'", AppCompatTextView.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayoutCompat.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // Same pattern as rb_radio, with its own group and button ids. Swapping the order of rb_no_fp
    // and rb_yes_fp here changes nothing, because each lookup is independent.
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
    // Resource names are used as they stand. Each button gets its own field, apart from
    // rg_radio_time bound just above.
    target.rb_32 = Utils.findRequiredViewAsType(source, R.id.rb_32, "field 'rb_32'", RadioButton.class);
    target.rb_64 = Utils.findRequiredViewAsType(source, R.id.rb_64, "field 'rb_64'", RadioButton.class);
    target.bdy_line55 = Utils.findRequiredView(source, R.id.bdy_line55, "field 'bdy_line55'");
    target.bdy_line5 = Utils.findRequiredView(source, R.id.bdy_line5, "field 'bdy_line5'");
    target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
    target.iv_test1 = Utils.findRequiredViewAsType(source, R.id.iv_test1, "field 'iv_test1'", ImageView.class);
    target.iv_test2 = Utils.findRequiredViewAsType(source, R.id.iv_test2, "field 'iv_test2'", ImageView.class);
    target.bdy_lineZy = Utils.findRequiredView(source, R.id.bdy_lineZy, "field 'bdy_lineZy'");
    target.ll_zy_type = Utils.findRequiredViewAsType(source, R.id.ll_zy_type, "field 'll_zy_type'", LinearLayoutCompat.class);
    target.tv_zy_type = Utils.findRequiredViewAsType(source, R.id.tv_zy_type, "field 'tv_zy_type'", AppCompatTextView.class);
    target.ll_bkzy = Utils.findRequiredViewAsType(source, R.id.ll_bkzy, "field 'll_bkzy'", LinearLayoutCompat.class);
    target.tv_bkzy = Utils.findRequiredViewAsType(source, R.id.tv_bkzy, "field 'tv_bkzy'", TextView.class);
    target.ll_zy_school = Utils.findRequiredViewAsType(source, R.id.ll_zy_school, "field 'll_zy_school'", LinearLayoutCompat.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    // rg_radio_level is bound as a group with no button fields, so any choice inside it can only
    // be read through the group.
    target.rg_radio_level = Utils.findRequiredViewAsType(source, R.id.rg_radio_level, "field 'rg_radio_level'", RadioGroup.class);
    target.rl_level = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
    // The WebView is only found and stored here, not configured. Settings and loaded content are
    // left to the activity.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  /**
   * Releases every binding made by the constructor, and it can run only once per instance.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be nulled before the activity's fields are cleared
    // through the local.
    EnrolPersonAddActivityBdy10 target = this.target;
    // A second call finds target already null and throws, so each constructed binding must be
    // paired with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference here means a caller that keeps this Unbinder no longer keeps the
    // activity reachable through it.
    this.target = null;

    // Each field set in the constructor is reset to null, in the same order. After this, any use
    // of these fields in the activity, for example in a late callback, sees null. A field added to
    // the constructor needs a matching line here or it keeps pointing at its view.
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
    // Only the field is cleared. Any adapter or layout manager set on this list is untouched here
    // and stays attached to the view itself.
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
    target.bdy_lineZy = null;
    target.ll_zy_type = null;
    target.tv_zy_type = null;
    target.ll_bkzy = null;
    target.tv_bkzy = null;
    target.ll_zy_school = null;
    target.tv_school = null;
    target.rg_radio_level = null;
    target.rl_level = null;
    // The last reset. Once it runs, the activity holds none of the views this class found, and
    // this object holds nothing at all.
    target.webview = null;
  }
}
