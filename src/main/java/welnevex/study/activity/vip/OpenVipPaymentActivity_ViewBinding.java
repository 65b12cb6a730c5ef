/*
 * Binds OpenVipPaymentActivity's fields to views found under a source view, and sends clicks on
 * three of those views to the activity's single onViewClicked handler. Each lookup is required, so
 * the constructor must run after the activity's layout has been inflated. unbind() undoes the work
 * by nulling the activity's fields and detaching every listener, and it can run only once.
 */
package welnevex.study.activity.vip;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class OpenVipPaymentActivity_ViewBinding implements Unbinder {
    private OpenVipPaymentActivity target;

    /**
     * These fields keep the clicked views so unbind() can detach their listeners after the
     * target's fields are nulled. The submit button has no target field, so viewSubmitOrder is its
     * only reference here.
     */
    private View viewInvoiceName;
    private View viewAddVipPerson;
    private View viewSubmitOrder;

    public OpenVipPaymentActivity_ViewBinding(OpenVipPaymentActivity target) {
        // The search root is the window's decor view, so this constructor works only once the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public OpenVipPaymentActivity_ViewBinding(final OpenVipPaymentActivity target, View source) {
        this.target = target;

        View view;
        target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
        target.rvVipPersonList = Utils.findRequiredViewAsType(source, R.id.rv_vip_person_list, "field 'rvVipPersonList'", RecyclerView.class);
        target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
        // The string only labels the field and method in the exception raised when the id is
        // absent from the layout.
        view = Utils.findRequiredView(source, R.id.invoice_name, "field 'invoiceName' and method 'onViewClicked'");
        target.invoiceName = Utils.castView(view, R.id.invoice_name, "field 'invoiceName'", TextView.class);
        viewInvoiceName = view;
        // A DebouncingOnClickListener ignores a click that follows another debounced click before
        // the main thread re-enables clicks, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.tvYouhuixinxi = Utils.findRequiredViewAsType(source, R.id.tv_youhuixinxi, "field 'tvYouhuixinxi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_vip_person, "field 'tvAddVipPerson' and method 'onViewClicked'");
        target.tvAddVipPerson = Utils.castView(view, R.id.tv_add_vip_person, "field 'tvAddVipPerson'", TextView.class);
        viewAddVipPerson = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.pay_wx = Utils.findRequiredViewAsType(source, R.id.pay_wx, "field 'pay_wx'", AppCompatRadioButton.class);
        target.pay_zfb = Utils.findRequiredViewAsType(source, R.id.pay_zfb, "field 'pay_zfb'", AppCompatRadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        // The submit button is wired for clicks only and is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_tijiaodingdan, "method 'onViewClicked'");
        viewSubmitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipPaymentActivity target = this.target;
        // Reading and clearing target first makes a second unbind() throw here, before it reaches
        // the listener views it has already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvGradeName = null;
        target.rvVipPersonList = null;
        target.tvAllCount = null;
        target.invoiceName = null;
        target.tvYouhuixinxi = null;
        target.tvAddVipPerson = null;
        target.tv_tips = null;
        target.pay_wx = null;
        target.pay_zfb = null;
        target.rg = null;

        viewInvoiceName.setOnClickListener(null);
        viewInvoiceName = null;
        viewAddVipPerson.setOnClickListener(null);
        viewAddVipPerson = null;
        viewSubmitOrder.setOnClickListener(null);
        viewSubmitOrder = null;
    }

}
