/*
 * Shows a list of drawable resource ids as images, one per row. Each Integer item goes straight to
 * setImageResource, so every item must be a valid drawable id.
 */
package welnevex.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;

public class XianShiYouHuiAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public XianShiYouHuiAdapter(List<Integer> data) {
        super(R.layout.item_xianshiyouhui_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.images, item);
    }
}
