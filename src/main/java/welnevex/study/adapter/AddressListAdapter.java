/*
 * Binds address entries to list rows and forwards taps to a single listener. Each row shows the
 * formatted address, the user's name and mobile number, and a default marker driven by IsDefault.
 * Taps on the edit control and on the whole row are reported separately.
 */
package welnevex.study.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.entity.Address;

public class AddressListAdapter extends BaseQuickAdapter<Address, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public AddressListAdapter(List<Address> data) {
        super(R.layout.rv_item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Address item) {

        helper.setText(R.id.address_message, mContext.getString(R.string.format_address,
                item.province, item.city, item.district, item.Address));
        helper.setText(R.id.user_message, item.UserName + "     " + item.Mobile);

        // The marker is shown only when IsDefault is 1, and any other value hides it. Both
        // branches set the visibility, so a recycled row never keeps the previous item's marker.
        if (item.IsDefault == 1) {
            helper.setGone(R.id.default_text, true);
        } else {
            helper.setGone(R.id.default_text, false);
        }

        // Neither click handler checks for null, so setOnItemClickListener must be called before
        // any row is tapped. Otherwise the tap throws NullPointerException.
        helper.getView(R.id.modify_address).setOnClickListener(view -> {
            // 1.点击进入修改地址
            onItemClickListener.onEdit(item);
        });
        helper.itemView.setOnClickListener(view -> {
            onItemClickListener.onItemOnClick(item);
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onEdit(Address item);
        void onItemOnClick(Address item);
    }
}
