/*
 * Binds course entries to rows showing a photo, title and price. A tap on the row body goes to an
 * optional listener, which receives neither the item nor the position.
 */
package welnevex.study.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.entity.TraCourseDetailBean;
import welnevex.study.utils.UIUtil;

public class TraCourseDetailListAdapter extends BaseQuickAdapter<TraCourseDetailBean, BaseViewHolder> {

    private TraCourseDetailListAdapter.OnItemClickListener onItemClickListener;

    public TraCourseDetailListAdapter(List<TraCourseDetailBean> data) {
        super(R.layout.item_allorder_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TraCourseDetailBean item) {

        ImageView image = helper.getView(R.id.iv_item_allorder_pic);
        UIUtil.setImageFromUrl(image.getContext(), image, item.getPhoto(), R.drawable.px_place_holder);

        helper.setText(R.id.tv_item_allorder_title, item.getTitle());
        // The item count text is cleared on every bind, so this list never shows a count.
        helper.setText(R.id.tv_item_allorder_item_num, "");

        String price;
        // Service type "4" or category "A10" marks the price as a starting price. For example, a
        // price of 100 shows as ¥100起 in that case and as ¥100 otherwise.
        if ("4".equals(item.getServiceType()) || "A10".equals(item.getCategoryCode())) {
            price = "¥" + item.getPrice() + "起";
        } else {
            price = "¥" + item.getPrice();
        }
        helper.setText(R.id.tv_item_allorder_item_price, price);
        helper.getView(R.id.contentBody).setOnClickListener(view -> {
            // With no listener set, the tap does nothing instead of throwing.
            if (onItemClickListener != null) {
                onItemClickListener.onClick();
            }
        });
    }

    public void setOnItemClickListener(TraCourseDetailListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
