/*
 * Renders the MessageBean entries of the invoice confirmation dialog as list rows. Binding writes
 * each entry's title and message fields into the matching text views of the item layout.
 */
package welnevex.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.dialog.InvoiceCorfirmDialog;

public class InvoiceComfirmListAdapter extends BaseQuickAdapter<InvoiceCorfirmDialog.MessageBean, BaseViewHolder> {

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    public InvoiceComfirmListAdapter(List<InvoiceCorfirmDialog.MessageBean> data) {
        super(R.layout.item_invoice_comfirm, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceCorfirmDialog.MessageBean item) {
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.message, item.message);
    }
}
