/*
 * Binds the enrolment-person form's header, input fields, section layouts and divider views onto
 * the fields of an EnrolPersonAddActivity, and releases them again. The constructor resolves every
 * view from one root view and writes it straight into the activity's package-visible fields, so
 * the activity can use them right after binding. unbind must be called once, after which the
 * activity's view fields are null and must not be touched.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

/**
 * Each lookup fails with an exception if the id is missing from the layout or the view has the
 * wrong type, so the layout and the activity's field types must agree.
 */
public class EnrolPersonAddActivity_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the activity; null here marks the bindings as already
   * cleared.
   */
  private EnrolPersonAddActivity target;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view has been set; otherwise the required lookups find nothing and throw.
   */
  public EnrolPersonAddActivity_ViewBinding(EnrolPersonAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The view passed in is the root searched for every id; passing a narrower root only works if
   * all the ids below are inside it.
   */
  public EnrolPersonAddActivity_ViewBinding(EnrolPersonAddActivity target, View source) {
    this.target = target;

    // The quoted string is used only in the error message, naming the field that could not be
    // bound.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
    target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
    // etEnrolPersonSex is bound as an AppCompatTextView, not an edit text, so the layout's view
    // with this id must be a text view of that type.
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
    // The three divider views use the untyped lookup, so any View subclass is accepted and no cast
    // can fail.
    target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
    target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
    target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
    target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
    target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
    target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
    target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before the views are released, so a
    // second call throws instead of clearing twice.
    EnrolPersonAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the view tree; any code that reads
    // these fields after unbind gets null.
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
  }
}
