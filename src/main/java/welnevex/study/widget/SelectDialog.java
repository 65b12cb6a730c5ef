/*
 * Single-choice dialog. The constructor stores the tip text, options and callback, then builds a
 * vertical option list, a tip label and a cancel button at 80% of screen width. Tapping an option
 * hands that SelectBean to OnAction and closes the dialog. Cancel, or a tap outside, closes it
 * without calling back. Each row shows the option text and, depending on isShowIcon, an animated
 * image loaded with Glide.
 */
package welnevex.study.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.model.SelectBean;

/**
 * @Description 单项选择弹窗
 */
public class SelectDialog extends Dialog {
    private RecyclerView tv_list; // 列表
    private Context context;
    private String tips; // 提示语
    private OnAction onAction;
    private TextView tv_tips;
    private TextView cancle;
    private List<SelectBean> selectBeanList = new ArrayList<>();
    private MyAdapter myAdapter; // 列表

    public SelectDialog(Context context, String tips, List<SelectBean> selectBeanList, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.tips = tips;
        this.onAction = onAction;
        this.selectBeanList = selectBeanList;
        // Fields are assigned before init because initView reads context, tips, selectBeanList and
        // onAction.
        init();
    }

    private void init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_choose, null));
        initView();
    }

    private void initView() {
        tv_list = findViewById(R.id.tv_list);
        tv_tips = findViewById(R.id.tv_tips);
        cancle = findViewById(R.id.cancle);
        tv_list.setLayoutManager(new LinearLayoutManager(context));
        // The caller's list is handed to the adapter as its data; it is not copied here.
        myAdapter = new MyAdapter(selectBeanList);
        tv_list.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            // onAction is called without a null check, so it must be non-null. The dialog closes
            // after the callback returns.
            onAction.getSelectData((SelectBean) adapter.getItem(position));
            dismiss();
        });
        cancle.setOnClickListener(view -> dismiss());
        tv_tips.setText(tips);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        // Width is 80% of the screen's pixel width, truncated: 1080 px gives 864 px. The height
        // keeps the window's own value.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        w.setAttributes(lp);
    }

    /**
     * Receives the option the user tapped. It is not called on cancel.
     */
    public interface OnAction {
        void getSelectData(SelectBean selectBean);
    }

    class MyAdapter extends BaseQuickAdapter<SelectBean, BaseViewHolder> {
        public MyAdapter(@Nullable List<SelectBean> data) {
            super(R.layout.item_single_select, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SelectBean item) {
            helper.setText(R.id.tv_name, item.getText());
            helper.setGone(R.id.iv_gif, item.isShowIcon());
            // 使用 pic的gif动图
            ImageView imageView = helper.getView(R.id.iv_gif);
            // The image is reloaded on every bind with the disk cache off, whether or not the icon
            // is visible.
            Glide.with(context)
                    .load(R.drawable.hot)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView);
        }
    }

}
