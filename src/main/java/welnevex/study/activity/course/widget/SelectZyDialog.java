/*
 * Shows a multi-select dialog of XueLiBean entries, each row with a checkbox that mirrors the
 * entry's check flag. The constructor keeps the caller's list itself, so setSelectData and row
 * taps set flags on the caller's own objects. init builds the views and adapter, then the
 * listeners, then the window size, in that order. Confirm closes the dialog and hands the checked
 * entries to OnAction.onConfirm, or shows a prompt if none are checked.
 */
package welnevex.study.activity.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.entity.XueLiBean;
import welnevex.study.utils.MyToastUtil;

public class SelectZyDialog extends Dialog {
    private RecyclerView rv_list;
    private ImageView iv_close;
    private TextView tv_cancle;
    private TextView tv_confirm;
    /**
     * This is the caller's list object, shared with the adapter, so check flags changed here are
     * seen by both.
     */
    private List<XueLiBean> xueLiBeanList = new ArrayList<>();
    private MyAdapter myAdapter;

    private Context context;

    private OnAction onAction;

    public interface OnAction {
        void onCancel();

        void onConfirm(List<XueLiBean> list);
    }

    public SelectZyDialog(Context context, List<XueLiBean> xueLiBeanList, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.onAction = onAction;
        this.xueLiBeanList = xueLiBeanList;
        init();
    }

    /**
     * Marks every stored entry whose item text equals the item text of any given entry. It
     * compares by text, not by identity. It only sets flags to true and never clears existing
     * ones. For example, data holding one entry with text "A" checks every stored entry with text
     * "A".
     */
    public void setSelectData(List<XueLiBean> data) {

        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < xueLiBeanList.size(); j++) {
                if (xueLiBeanList.get(j).getItemText().equals(data.get(i).getItemText())) {
                    xueLiBeanList.get(j).setCheck(true);

                }

            }
        }
        // The flags were changed on the objects directly, so the adapter must be told to redraw
        // the checkboxes.
        myAdapter.notifyDataSetChanged();
    }

    private void init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_selelct_yz, null));
        initView();
        initEvent();
        initWindows();
    }

    private void initEvent() {
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        tv_cancle.setOnClickListener(v -> {
            dismiss();
            if (onAction != null)
                onAction.onCancel();
        });

        // Gathers the checked entries from the adapter. If the list is empty, a prompt replaces
        // the callback, so onConfirm always gets at least one entry.
        tv_confirm.setOnClickListener(v -> {
            if (onAction == null || !myAdapter.getSelectData().isEmpty())
                dismiss();
            if (onAction != null) {
                List<XueLiBean> list = myAdapter.getSelectData();
                if (list.isEmpty()) {
                    MyToastUtil.getInstance().info("请选择报考岗位");

                } else {
                    onAction.onConfirm(list);
                }
            }
        });
    }

    private void initView() {
        rv_list = findViewById(R.id.rv_list);
        iv_close = findViewById(R.id.iv_close);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        rv_list.setLayoutManager(new LinearLayoutManager(context));
        myAdapter = new MyAdapter(xueLiBeanList);
        rv_list.setAdapter(myAdapter);

    }

    private void initWindows() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Sizes the dialog to 80% of the screen width and height. For a 720×1280 screen that is
        // 576×1024.
        layoutParams.width = (int) (width * 0.8); //指定宽度
        layoutParams.height = (int) (height * 0.8); //指定高度
        window.setAttributes(layoutParams);
    }

    class MyAdapter extends BaseQuickAdapter<XueLiBean, BaseViewHolder> {

        public MyAdapter(List<XueLiBean> data) {
            super(R.layout.item_check_zy, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XueLiBean item) {
            helper.setText(R.id.company_name, item.getItemValue());
            // Rows are recycled, so the checkbox state is reapplied from the entry on every bind
            // rather than kept in the view.
            CheckBox checkbox = helper.getView(R.id.checkbox);
            checkbox.setChecked(item.isCheck());
            View viewById = helper.getView(R.id.ll_all);
            viewById.setOnClickListener(v -> {
                // A tap on the whole row flips the entry's flag. The full redraw then makes the
                // checkbox show the new state.
                item.setCheck(!item.isCheck());
                notifyDataSetChanged();
            });


        }

        /**
         * Returns the checked entries in adapter order. Confirm uses this to build its result.
         */
        public List<XueLiBean> getSelectData() {
            List<XueLiBean> list = new ArrayList<>();
            List<XueLiBean> data = getData();
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isCheck()) {
                    list.add(data.get(i));
                }
            }
            return list;
        }


    }


}
