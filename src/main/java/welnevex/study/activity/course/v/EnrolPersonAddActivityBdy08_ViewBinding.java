/*
 * Connects the views of one layout to fields of an EnrolPersonAddActivityBdy08 and later
 * disconnects them. A constructor finds every view by its resource id under a root view and writes
 * it straight into a field of the target, so those fields cannot be private. unbind then drops the
 * target and nulls the same fields. Construction must run after the target's layout is in place,
 * and unbind may run only once; after it, every bound field reads null. Adding or removing a bound
 * view means changing both the lookup list and the clearing list.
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

public class EnrolPersonAddActivityBdy08_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
     */
    private EnrolPersonAddActivityBdy08 target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set, or the required lookups below find nothing and throw.
     */
    public EnrolPersonAddActivityBdy08_ViewBinding(EnrolPersonAddActivityBdy08 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup searches source and its descendants for the id. It throws IllegalStateException
     * naming the field when the view is absent or of another class, so the layout must hold every
     * id below with a matching view type.
     */
    public EnrolPersonAddActivityBdy08_ViewBinding(EnrolPersonAddActivityBdy08 target, View source) {
        // The target is stored before any lookup, but if a lookup throws, the constructor fails
        // and no Unbinder exists, while the fields assigned so far stay set.
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
        target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
        target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
        target.etEnrolPersonName = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_name, "field 'etEnrolPersonName'", AppCompatEditText.class);
        target.etEnrolPersonIdcard = Utils.findRequiredViewAsType(source, R.id.et_enrol_person_idcard, "field 'etEnrolPersonIdcard'", AppCompatEditText.class);
        // The field prefix does not fix the type: etEnrolPersonSex, like et_wenhua and et_add_fp
        // further down, is bound as an AppCompatTextView, so the view with that id must be that
        // class or a subclass of it.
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
        // The bdy_line entries are bound with findRequiredView and kept as plain View, so any view
        // class is accepted for these ids, but each id must still be present.
        target.bdy_line1 = Utils.findRequiredView(source, R.id.bdy_line1, "field 'bdy_line1'");
        target.bdy_line2 = Utils.findRequiredView(source, R.id.bdy_line2, "field 'bdy_line2'");
        target.bdy_line3 = Utils.findRequiredView(source, R.id.bdy_line3, "field 'bdy_line3'");
        target.et_city_form = Utils.findRequiredViewAsType(source, R.id.et_city_form, "field 'et_city_form'", AppCompatEditText.class);
        target.et_word_year = Utils.findRequiredViewAsType(source, R.id.et_word_year, "field 'et_word_year'", AppCompatEditText.class);
        target.et_wenhua = Utils.findRequiredViewAsType(source, R.id.et_wenhua, "field 'et_wenhua'", AppCompatTextView.class);
        target.tv_select_person = Utils.findRequiredViewAsType(source, R.id.tv_select_person, "field 'tv_select_person'", TextView.class);
        // Only the RecyclerView itself is bound; no layout manager or adapter is set here.
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_address_all = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'll_address_all'", LinearLayoutCompat.class);
        // Each RadioGroup is bound next to its buttons (rb_yes and rb_no here, then
        // rb_no_fp/rb_yes_fp, rb_lq/rb_yj and rb_32/rb_64). No check-change listener is attached
        // here, so any reaction to a choice has to be wired by other code.
        target.rb_radio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rb_radio'", RadioGroup.class);
        target.rb_yes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rb_yes'", RadioButton.class);
        target.rb_no = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rb_no'", RadioButton.class);
        // ll_address_select is bound as a text view despite its prefix, the same as et_add_fp
        // below.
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
        // rg_radio_lq and rg_radio_time use the rg_ prefix, while rb_radio and rb_radio_fp are
        // RadioGroups too, so the prefix does not tell a group from a button.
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
        target.bdy_line5 = Utils.findRequiredView(source, R.id.bdy_line5, "field 'bdy_line5'");
        // iv_test, iv_test1 and iv_test2 are required like every other id, so removing them from
        // the layout makes construction throw.
        target.iv_test = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'iv_test'", ImageView.class);
        target.iv_test1 = Utils.findRequiredViewAsType(source, R.id.iv_test1, "field 'iv_test1'", ImageView.class);
        target.iv_test2 = Utils.findRequiredViewAsType(source, R.id.iv_test2, "field 'iv_test2'", ImageView.class);
        target.bdy_lineZy = Utils.findRequiredView(source, R.id.bdy_lineZy, "field 'bdy_lineZy'");
        target.ll_zy_type = Utils.findRequiredViewAsType(source, R.id.ll_zy_type, "field 'll_zy_type'", LinearLayoutCompat.class);
        target.tv_zy_type = Utils.findRequiredViewAsType(source, R.id.tv_zy_type, "field 'tv_zy_type'", AppCompatTextView.class);
        // The WebView is only looked up: no settings, client or page load happen here, and unbind
        // later nulls the field without destroying the view.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        // Read into a local first so the fields can still be cleared after this.target is set to
        // null.
        EnrolPersonAddActivityBdy08 target = this.target;
        // A second call finds the target already dropped and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the reference before the clearing means this binding no longer keeps the
        // activity reachable, even while the fields below are still being nulled.
        this.target = null;

        // Every field set in the constructor is nulled in the same order, releasing the view
        // references. Code that reads these fields after unbind gets null, and a field added to
        // the constructor but not here keeps its view.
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
        target.bdy_line5 = null;
        target.iv_test = null;
        target.iv_test1 = null;
        target.iv_test2 = null;
        target.bdy_lineZy = null;
        target.ll_zy_type = null;
        target.tv_zy_type = null;
        target.webview = null;
    }
}
