/*
 * Shows order detail lines as title and value pairs, each with an optional action on the row. The
 * action either copies the value or opens a linked view, and both are reported to the listener.
 */
package welnevex.study.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.dialog.InvoiceCorfirmDialog.MessageBean;

public class OrderDetailMessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public OrderDetailMessageListAdapter(List<MessageBean> data) {
        super(R.layout.item_order_detail_message_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_value, item.message);

        View copyIcon = helper.getView(R.id.tv_copy);

        // With no listener set, binding stops after the text. The action view then keeps its
        // layout's default visibility and gets no click handler.
        if (onItemClickListener == null) {
            return;
        }
        // isNeedCopy takes precedence when both flags are set. Both branches label the action view,
        // so that view must be a TextView for the cast to succeed.
        if (item.isNeedCopy) {
            copyIcon.setVisibility(View.VISIBLE);
            ((TextView) copyIcon).setText("复制");
            copyIcon.setOnClickListener(view -> {
                onItemClickListener.onCopy(item.message);
            });
        } else if (item.isNeedSkip) {
            copyIcon.setVisibility(View.VISIBLE);
            ((TextView) copyIcon).setText("查看");
            copyIcon.setOnClickListener(view -> {
                onItemClickListener.onSkip();
            });
        } else {
            copyIcon.setVisibility(View.GONE);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onCopy(String data);

        void onSkip();
    }
}
