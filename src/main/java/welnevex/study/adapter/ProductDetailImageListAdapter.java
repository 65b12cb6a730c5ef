/*
 * Shows a product's detail images in a list, where each item is an image address string. The
 * string and the row's ImageView are passed to UIUtil.setImageFromUrl, with default_image as the
 * fallback drawable. Binding sets nothing else on the row, so the layout decides size and scaling.
 */
package welnevex.study.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.utils.UIUtil;

public class ProductDetailImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ProductDetailImageListAdapter.OnItemClickListener onItemClickListener;

    public ProductDetailImageListAdapter(List<String> data) {
        super(R.layout.item_product_detail_images, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView image = helper.getView(R.id.image);

        UIUtil.setImageFromUrl(mContext, image, item, R.drawable.default_image);
    }

    public void setOnItemClickListener(ProductDetailImageListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
