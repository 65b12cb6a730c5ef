/*
 * Connects an EnrolPersonAddActivityBdy11 to the views of its layout, and later disconnects it.
 * The constructor looks up each layout id in a source view tree, checks the found view against the
 * field's declared class, and stores it straight into a field of the activity. unbind clears every
 * one of those fields again. The activity's view fields are the only shared state: they are filled
 * once per binding and read back as null after unbind. Build the binding only after the activity's
 * layout is set, and call unbind at most once.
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
 * As an Unbinder, this object is the handle the activity keeps so that it can release its view
 * references later through unbind.
 */
public class EnrolPersonAddActivityBdy11_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as spent, which is
   * how a second unbind call is detected.
   */
  private EnrolPersonAddActivityBdy11 target;

  /**
   * Searches the whole window, starting from the decor view. The activity's content view must
   * already be set, or the first lookup throws because its id is not in the tree.
   */
  public EnrolPersonAddActivityBdy11_ViewBinding(EnrolPersonAddActivityBdy11 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any source view, so a caller can bind against a subtree instead of the window. Every
   * id below must exist inside that source.
   */
  public EnrolPersonAddActivityBdy11_ViewBinding(EnrolPersonAddActivityBdy11 target, View source) {
    // The target is stored before any lookup. If a lookup throws, the constructor fails and no
    // binding object is returned, but fields assigned up to that point stay set on the activity.
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class raises an
    // IllegalStateException that names the quoted field. btnBack is looked up by the id button,
    // not by an id that matches its name, so renaming that id in the layout breaks this line.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.button, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    // Lookups run in source order, and the first one that fails stops the rest. For example, if
    // et_enrol_person_idcard were missing, etEnrolPersonName would already be set and every field
    // after it would stay unassigned.
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    // The view under this id must be an AppCompatTextView or a subclass of it. An
    // AppCompatEditText does not satisfy this, because it descends from EditText rather than
    // AppCompatTextView.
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
    // These use the untyped lookup, so the fields receive a plain View and no class check is made.
    // Any view type with this id is accepted.
    target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
    target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
    target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
    target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
    target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
    // Like etEnrolPersonSex, this id must resolve to an AppCompatTextView, not to an editable
    // AppCompatEditText.
    target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
    target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
    // Only the RecyclerView itself is bound here. No adapter or layout manager is attached, so
    // list setup is left to the activity.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.ll_address_all = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'll_address_all'", LinearLayoutCompat.class);
    // The group and its two buttons are separate lookups. Nothing here ties rb_yes or rb_no to
    // rb_radio, so the layout alone decides whether they sit inside that group.
    target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioGroup.class);
    target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
    target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
    // Although a layout-style name is used, the required class is AppCompatTextView. A
    // LinearLayoutCompat under this id fails the type check.
    target.ll_address_select = Utils.findRequiredViewAsType(source, R.id.ll_address_select, "field 'll_address_select'", AppCompatTextView.class);
    target.ll_address_info = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'll_address_info'", LinearLayoutCompat.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // A second independent group with its own pair of buttons. Its ids differ from rb_radio's, so
    // both groups can exist in one layout without clashing.
    target.rb_radio_fp = Utils.findRequiredViewAsType(source, R.id.rb_radio_fp, "field 'rb_radio_fp'", RadioGroup.class);
    target.rb_no_fp = Utils.findRequiredViewAsType(source, R.id.rb_no_fp, "field 'rb_no_fp'", RadioButton.class);
    target.rb_yes_fp = Utils.findRequiredViewAsType(source, R.id.rb_yes_fp, "field 'rb_yes_fp'", RadioButton.class);
    target.ll_add_fp = Utils.findRequiredViewAsType(source, R.id.ll_add_fp, "field 'll_add_fp'", LinearLayoutCompat.class);
    target.et_add_fp = Utils.findRequiredViewAsType(source, R.id.et_add_fp, "field 'et_add_fp'", AppCompatTextView.class);
    target.ll_lyfs = Utils.findRequiredViewAsType(source, R.id.ll_lyfs, "field 'll_lyfs'", LinearLayoutCompat.class);
    // Bound in the same way as the two groups above: the group, then each button by its own id.
    target.rg_radio_lq = Utils.findRequiredViewAsType(source, R.id.rg_radio_lq, "field 'rg_radio_lq'", RadioGroup.class);
    target.rb_lq = Utils.findRequiredViewAsType(source, R.id.rb_lq, "field 'rb_lq'", RadioButton.class);
    target.rb_yj = Utils.findRequiredViewAsType(source, R.id.rb_yj, "field 'rb_yj'", RadioButton.class);
    target.tv_lq_address = Utils.findRequiredViewAsType(source, R.id.tv_lq_address, "field 'tv_lq_address'", TextView.class);
    target.rl_book_all = Utils.findRequiredViewAsType(source, R.id.rl_book_all, "field 'rl_book_all'", RelativeLayout.class);
    target.ll_year = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'll_year'", LinearLayoutCompat.class);
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    target.ll_zy = Utils.findRequiredViewAsType(source, R.id.ll_zy, "field 'll_zy'", LinearLayoutCompat.class);
    target.tv_zy = Utils.findRequiredViewAsType(source, R.id.tv_zy, "field 'tv_zy'", TextView.class);
    // Another untyped lookup, so the class check is skipped just as for bdy_line1 to bdy_line3.
    target.bdy_line56 = Utils.findRequiredView(source, R.id.bdy_line56, "field 'bdy_line56'");
    target.ll_fzsj = Utils.findRequiredViewAsType(source, R.id.ll_fzsj, "field 'll_fzsj'", LinearLayoutCompat.class);
    target.tv_cer_time = Utils.findRequiredViewAsType(source, R.id.tv_cer_time, "field 'tv_cer_time'", TextView.class);
    target.rl_time = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rl_time'", RelativeLayout.class);
    // This group's buttons are bound below as rb_32 and rb_64. These ids must be unique in the
    // source, because only the first match found is stored.
    target.rg_radio_time = Utils.findRequiredViewAsType(source, R.id.rg_radio_time, "field 'rg_radio_time'", RadioGroup.class);
    target.rb_32 = Utils.findRequiredViewAsType(source, R.id.rb_32, "field 'rb_32'", RadioButton.class);
    target.rb_64 = Utils.findRequiredViewAsType(source, R.id.rb_64, "field 'rb_64'", RadioButton.class);
    target.bdy_line55 = Utils.findRequiredView(source, R.id.bdy_line55, "field 'bdy_line55'");
    target.bdy_line5 = Utils.findRequiredView(source, R.id.bdy_line5, "field 'bdy_line5'");
    // The three ImageViews are required like every other field, so each id must be present even if
    // the activity never reads the field.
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
    // Only the group is bound for this id set. Its buttons get no fields, so code that reacts to
    // them has to go through the group.
    target.rg_radio_level = Utils.findRequiredViewAsType(source, R.id.rg_radio_level, "field 'rg_radio_level'", RadioGroup.class);
    target.rl_level = Utils.findRequiredViewAsType(source, R.id.rl_level, "field 'rl_level'", RelativeLayout.class);
    target.ll_business_type = Utils.findRequiredViewAsType(source, R.id.ll_business_type, "field 'll_business_type'", LinearLayoutCompat.class);
    target.tv_business_type = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'tv_business_type'", AppCompatTextView.class);
    target.ll_person_type = Utils.findRequiredViewAsType(source, R.id.ll_person_type, "field 'll_person_type'", LinearLayoutCompat.class);
    target.tv_person_type = Utils.findRequiredViewAsType(source, R.id.tv_person_type, "field 'tv_person_type'", AppCompatTextView.class);
    target.ll_job_name = Utils.findRequiredViewAsType(source, R.id.ll_job_name, "field 'll_job_name'", LinearLayoutCompat.class);
    target.tv_job_name = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tv_job_name'", AppCompatTextView.class);
    // This is the last lookup. It succeeds only if every earlier one did, so a bound webview means
    // all fields above are set.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  /**
   * Called once the views are no longer needed. Clearing the fields stops the activity from
   * keeping references to its views after that point.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled before the fields are cleared.
    EnrolPersonAddActivityBdy11 target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing loop runs, so the binding is marked spent even if a caller
    // reaches it again.
    this.target = null;

    // Every field assigned in the constructor is reset to null here. A field added to one list
    // must be added to the other, or it stays bound after unbind.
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
    target.ll_business_type = null;
    target.tv_business_type = null;
    target.ll_person_type = null;
    target.tv_person_type = null;
    target.ll_job_name = null;
    target.tv_job_name = null;
    // After this line, any read of these fields in the activity returns null, so view access must
    // not follow unbind.
    target.webview = null;
  }
}
