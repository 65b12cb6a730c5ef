/*
 * Binds the view fields of InvoiceAddActivity to views found by id in a layout, and later clears
 * them. The constructor looks up each id in the source view, casts it to the field's declared type
 * and stores it straight into the activity's field. unbind reverses this: it drops its own
 * reference to the activity and nulls every field it set. A binding must be created only after the
 * activity's content view is inflated, and unbind may run only once per binding.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class InvoiceAddActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private InvoiceAddActivity target;

  /**
   * Searches the whole window's decor view, so it finds the ids only after setContentView has
   * inflated the layout. Calling it earlier makes the first required lookup fail.
   */
  public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredViewAsType, which throws when the id is absent from source or
   * the view is not of the requested class, and puts the quoted field text in its message. Binding
   * is therefore all or nothing for the listed fields, and no click listeners are attached here.
   */
  public InvoiceAddActivity_ViewBinding(InvoiceAddActivity target, View source) {
    this.target = target;

    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.companyTextView, "field 'companyTextView'", AppCompatTextView.class);
    target.personTextView = Utils.findRequiredViewAsType(source, R.id.personTextView, "field 'personTextView'", AppCompatTextView.class);
    target.head1 = Utils.findRequiredViewAsType(source, R.id.head1, "field 'head1'", LinearLayoutCompat.class);
    target.tvInvoiceGeneralInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_generalInvoice, "field 'tvInvoiceGeneralInvoice'", AppCompatTextView.class);
    target.tvInvoiceCommpanySpecialTicket = Utils.findRequiredViewAsType(source, R.id.tv_invoice_commpany_specialTicket, "field 'tvInvoiceCommpanySpecialTicket'", AppCompatTextView.class);
    target.tvInvoiceCommpanyEInvoice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_commpany_eInvoice, "field 'tvInvoiceCommpanyEInvoice'", AppCompatTextView.class);
    target.head2 = Utils.findRequiredViewAsType(source, R.id.head2, "field 'head2'", LinearLayoutCompat.class);
    target.headerEditText = Utils.findRequiredViewAsType(source, R.id.headerEditText, "field 'headerEditText'", AppCompatEditText.class);
    target.headerLinearLayout = Utils.findRequiredViewAsType(source, R.id.headerLinearLayout, "field 'headerLinearLayout'", LinearLayoutCompat.class);
    // The five inputs from here on are requested as AppCompatEditText, so the matching fields in
    // the activity must be declared with that type or a supertype.
    target.inputDutyParagraph = Utils.findRequiredViewAsType(source, R.id.inputDutyParagraph, "field 'inputDutyParagraph'", AppCompatEditText.class);
    target.inputCompanyAddress = Utils.findRequiredViewAsType(source, R.id.inputCompanyAddress, "field 'inputCompanyAddress'", AppCompatEditText.class);
    target.inputTelPhone = Utils.findRequiredViewAsType(source, R.id.inputTelPhone, "field 'inputTelPhone'", AppCompatEditText.class);
    target.inputOpeningBank = Utils.findRequiredViewAsType(source, R.id.inputOpeningBank, "field 'inputOpeningBank'", AppCompatEditText.class);
    target.inputBankAccount = Utils.findRequiredViewAsType(source, R.id.inputBankAccount, "field 'inputBankAccount'", AppCompatEditText.class);
    target.latInvoiceCommpannyMain = Utils.findRequiredViewAsType(source, R.id.lat_invoice_commpannyMain, "field 'latInvoiceCommpannyMain'", LinearLayoutCompat.class);
    target.mainScrollView = Utils.findRequiredViewAsType(source, R.id.mainScrollView, "field 'mainScrollView'", NestedScrollView.class);
    // downloadinvoiceModel and saveInvoice are requested as plain TextView. A layout view of any
    // TextView subclass, including AppCompatTextView, still passes the type check.
    target.downloadinvoiceModel = Utils.findRequiredViewAsType(source, R.id.downloadinvoiceModel, "field 'downloadinvoiceModel'", TextView.class);
    target.saveInvoice = Utils.findRequiredViewAsType(source, R.id.saveInvoice, "field 'saveInvoice'", TextView.class);
    // mainLinearLayout is requested as RelativeLayout despite its name. The layout view with this
    // id must be a RelativeLayout or a subclass, or binding fails.
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", RelativeLayout.class);
    target.ivInvioceAdd = Utils.findRequiredViewAsType(source, R.id.iv_invioce_add, "field 'ivInvioceAdd'", ImageView.class);
    target.mainBodyLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainBodyLinearLayout, "field 'mainBodyLinearLayout'", LinearLayoutCompat.class);
    target.optPanLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.optPanLinearLayoutCompat, "field 'optPanLinearLayoutCompat'", LinearLayoutCompat.class);
    target.eInvocePhone = Utils.findRequiredViewAsType(source, R.id.eInvoce_phone, "field 'eInvocePhone'", AppCompatEditText.class);
    target.latEInvoice = Utils.findRequiredViewAsType(source, R.id.lat_e_invoice, "field 'latEInvoice'", LinearLayoutCompat.class);
    // The field inputEmail is filled from the id eInvoce_inputEmail. The message text names the
    // field, not the id, so an error here points at inputEmail.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.eInvoce_inputEmail, "field 'inputEmail'", AppCompatEditText.class);
    target.shareInvoiceModel = Utils.findRequiredViewAsType(source, R.id.share_invoiceModel, "field 'shareInvoiceModel'", AppCompatTextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.headerText, "field 'headerText'", AppCompatTextView.class);
    target.invoiceMailName = Utils.findRequiredViewAsType(source, R.id.invoice_mail_name, "field 'invoiceMailName'", AppCompatTextView.class);
    target.invoiceMailPhone = Utils.findRequiredViewAsType(source, R.id.invoice_mail_phone, "field 'invoiceMailPhone'", AppCompatTextView.class);
    target.invoiceMailAddress = Utils.findRequiredViewAsType(source, R.id.invoice_mail_address, "field 'invoiceMailAddress'", AppCompatTextView.class);
    target.latInvoiceMail = Utils.findRequiredViewAsType(source, R.id.lat_invoice_mail, "field 'latInvoiceMail'", LinearLayoutCompat.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.invoiceMailMode = Utils.findRequiredViewAsType(source, R.id.invoice_mail_mode, "field 'invoiceMailMode'", AppCompatTextView.class);
    target.latInvoiceMailMode = Utils.findRequiredViewAsType(source, R.id.lat_invoice_mail_mode, "field 'latInvoiceMailMode'", LinearLayoutCompat.class);
    // Last binding. Its field keeps the underscore spelling of its id, and unbind clears it last
    // as well.
    target.tv_invoice_commpany_eInvoiceZhuan = Utils.findRequiredViewAsType(source, R.id.tv_invoice_commpany_eInvoiceZhuan, "field 'tv_invoice_commpany_eInvoiceZhuan'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InvoiceAddActivity target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer references the activity even though the
    // local copy is still used below.
    this.target = null;

    // Each field is nulled so the activity stops holding its views once unbound; activity code
    // that touches these fields afterwards gets a NullPointerException. This list must mirror the
    // constructor, one line per bound field.
    target.companyTextView = null;
    target.personTextView = null;
    target.head1 = null;
    target.tvInvoiceGeneralInvoice = null;
    target.tvInvoiceCommpanySpecialTicket = null;
    target.tvInvoiceCommpanyEInvoice = null;
    target.head2 = null;
    target.headerEditText = null;
    target.headerLinearLayout = null;
    target.inputDutyParagraph = null;
    target.inputCompanyAddress = null;
    target.inputTelPhone = null;
    target.inputOpeningBank = null;
    target.inputBankAccount = null;
    target.latInvoiceCommpannyMain = null;
    target.mainScrollView = null;
    target.downloadinvoiceModel = null;
    target.saveInvoice = null;
    target.mainLinearLayout = null;
    target.ivInvioceAdd = null;
    target.mainBodyLinearLayout = null;
    target.optPanLinearLayoutCompat = null;
    target.eInvocePhone = null;
    target.latEInvoice = null;
    target.inputEmail = null;
    target.shareInvoiceModel = null;
    target.headerText = null;
    target.invoiceMailName = null;
    target.invoiceMailPhone = null;
    target.invoiceMailAddress = null;
    target.latInvoiceMail = null;
    target.btHeaderRight = null;
    target.invoiceMailMode = null;
    target.latInvoiceMailMode = null;
    target.tv_invoice_commpany_eInvoiceZhuan = null;
  }
}
