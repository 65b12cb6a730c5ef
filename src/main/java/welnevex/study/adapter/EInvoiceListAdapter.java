/*
 * Binds invoice items to rows. Each row shows a drawer label and icon chosen by invoice type, a
 * type badge, the invoice name, the amount after a yuan sign, and an issued or not-issued status.
 */
package welnevex.study.adapter;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.base.Constant;
import welnevex.study.entity.EInvoiceListItemBean;
import welnevex.study.utils.StringUtils;

public class EInvoiceListAdapter extends BaseQuickAdapter<EInvoiceListItemBean, BaseViewHolder> {

    public EInvoiceListAdapter(List<EInvoiceListItemBean> data) {
        super(R.layout.item_einvoice_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EInvoiceListItemBean item) {
        // The invoice type is used as an index only when it is a non-empty numeric string. It
        // indexes the parallel label and icon arrays in Constant, so "1" picks element 1 of each,
        // and the number must be within both arrays' bounds.
        if (!StringUtils.isEmpty(item.getInvoiceType()) && StringUtils.isNumeric(item.getInvoiceType())) {
            TextView drawerText = helper.getView(R.id.drawer);
            drawerText.setText(Constant.EINVOICE_DRAWER_TEXT[StringUtils.toInt(item.getInvoiceType())]);

            Drawable icon = drawerText.getContext().getResources().getDrawable(Constant.EINVOICE_DRAWER_ICONS[StringUtils.toInt(item.getInvoiceType())]);
            // setCompoundDrawables draws with the bounds it is given, so the icon is sized to its
            // intrinsic dimensions first.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            drawerText.setCompoundDrawables(icon, null, null, null);
        } else {
            helper.setText(R.id.drawer, "");
            ((TextView) helper.getView(R.id.drawer)).setCompoundDrawables(null, null, null, null);
        }

        // A type of 0 sets no badge. Any other value indexes EINVOICE_TYPE_ICONS directly and must
        // be in range.
        if (item.getInvoiceoftype() != 0) {
            helper.setBackgroundRes(R.id.type, Constant.EINVOICE_TYPE_ICONS[item.getInvoiceoftype()]);
        } else {
            helper.setBackgroundRes(R.id.type, 0);
        }

        helper.setText(R.id.headerTitle, item.getInvoiceName());
        helper.setText(R.id.money, "发票金额：¥ " + item.getAmount());
        // Only Fpzt "1" shows the issued status. Null or any other value shows not issued.
        if ("1".equals(item.getFpzt())) {
            helper.setText(R.id.status, "开票状态：已开票");
        } else {
            helper.setText(R.id.status, "开票状态：未开票");
        }
    }
}
