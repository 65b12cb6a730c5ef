/*
 * Renders MainFuction items as cells that show an icon from the item's resource id and its title
 * text. No click handling is set here, so that is left to the caller.
 */
package welnevex.study.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import welnevex.study.R;
import welnevex.study.entity.MainFuction;

public class MainFunctionAdapter extends BaseQuickAdapter<MainFuction, BaseViewHolder> {
    public MainFunctionAdapter(List<MainFuction> data) {
        super(R.layout.item_main_function_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainFuction item) {
        helper.setImageResource(R.id.iv_icon, item.getResId());
        helper.setText(R.id.tv_title, item.getTitle());

    }
}
