/*
 * Shows a dialog that lists XueLiBean entries by their item value, with a search box that narrows
 * the list. Tapping a row sends that entry to OnAction.onConfirm and closes the dialog. The
 * constructor stores the full list and the callback, then runs init. init inflates the layout,
 * binds the views and builds the adapter before it wires the listeners and sizes the window. That
 * order matters because the listeners and notifyList use the views and adapter that initView
 * creates.
 */
package welnevex.study.activity.course.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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

/**
 *请选择岗位名称
 *
 */
public class SelectGzNameDialog extends Dialog {
    private RecyclerView rv_list;
    private ImageView iv_close;
    private TextView tv_cancle;
    private TextView tv_confirm;
    /**
     * Holds the full, unfiltered list. The constructor swaps in the caller's list. Searches always
     * filter from this list, so the adapter may be showing a narrower list than this one.
     */
    private List<XueLiBean> xueLiBeanList = new ArrayList<>();
    private MyAdapter myAdapter;
    private Context context;
    private EditText et_search;
    private ImageView iv_closeS;

    private OnAction onAction;

    public interface OnAction {
        void onCancel();

        void onConfirm(XueLiBean masterBean);
    }

    public SelectGzNameDialog(Context context, List<XueLiBean> xueLiBeanList, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.onAction = onAction;
        this.xueLiBeanList = xueLiBeanList;
        init();
    }

    /**
     * Null or empty text restores the whole stored list. Any other text keeps only the items whose
     * item value contains it as a case-sensitive substring. For example, "会计" keeps "财务会计" and
     * drops "出纳".
     */
    private void notifyList(String searchText) {
        if (searchText == null || searchText.isEmpty()) {
            myAdapter.setNewData(xueLiBeanList);
            return;
        } else {
            // Matches go into fresh lists, so xueLiBeanList itself is never changed by a search.
            List<XueLiBean> list = new ArrayList<>();
            List<XueLiBean> list2 = new ArrayList<>();
            list.addAll(xueLiBeanList);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItemValue().contains(searchText)) {
                    list2.add(list.get(i));
                }
            }
            myAdapter.setNewData(list2);

        }
    }

    /**
     * Replaces the shown rows directly. The next keystroke in the search box filters xueLiBeanList
     * again, not this data.
     */
    public void setSelectData(List<XueLiBean> data) {
        myAdapter.setNewData(data);
    }

    private void init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_selelct_gz_name, null));
        initView();
        initEvent();
        initWindows();
    }

    private void initEvent() {
        // Setting empty text fires afterTextChanged, which calls notifyList with "" and so brings
        // back the full list.
        iv_closeS.setOnClickListener(v -> {
            et_search.setText("");
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                notifyList(s.toString());
            }
        });
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        tv_cancle.setOnClickListener(v -> {
            dismiss();
            if (onAction != null)
                onAction.onCancel();
        });


        tv_confirm.setOnClickListener(v -> {
        });
    }

    private void initView() {
        rv_list = findViewById(R.id.rv_list);
        iv_close = findViewById(R.id.iv_close);
        tv_cancle = findViewById(R.id.tv_cancle);
        tv_confirm = findViewById(R.id.tv_confirm);
        et_search = findViewById(R.id.et_search);
        iv_closeS = findViewById(R.id.iv_closeS);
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
        // Takes 80% of the screen in each direction. On a 1080×1920 display the dialog is 864×1536
        // pixels.
        layoutParams.width = (int) (width * 0.8); //指定宽度
        layoutParams.height = (int) (height * 0.8); //指定高度
        window.setAttributes(layoutParams);
    }

    /**
     * Binds each entry's item value into the row layout. A tap on a row is the only way this
     * dialog reports a choice.
     */
    class MyAdapter extends BaseQuickAdapter<XueLiBean, BaseViewHolder> {

        public MyAdapter(List<XueLiBean> data) {
            super(R.layout.item_check_gz_name, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, XueLiBean item) {
            helper.setText(R.id.company_name, item.getItemValue());
            View viewById = helper.getView(R.id.ll_all);
            // The listener is set again on every bind, so a recycled row always reports the item
            // it currently shows. The callback runs first, then the dialog closes.
            viewById.setOnClickListener(v -> {
                onAction.onConfirm(item);
                dismiss();
            });


        }

        /**
         * Collects the entries whose check flag is set, in adapter order, from the data currently
         * shown. After a search, that may be only the filtered subset.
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
