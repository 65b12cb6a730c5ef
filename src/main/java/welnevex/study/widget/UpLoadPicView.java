/*
 * Image-upload field with a counted label, a required marker, optional tips, an add area, optional
 * example and download buttons, and a horizontal list of picked image URLs. The host configures it
 * with setSetting and the setters, then registers callbacks. The view never picks images itself;
 * it only calls OnAction.onAddPic when the add area is tapped while under the limit, and the host
 * supplies lists through setData. Tapping a thumbnail opens a full-size viewer. Its close button
 * deletes it unless editing is disabled, then notifies OnDelAction.
 */
package welnevex.study.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.activity.PhotoViewActivity;
import welnevex.study.entity.HandData;
import welnevex.study.utils.EasyUtils;
import welnevex.study.utils.IntentUtil;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UIUtil;

/**
 * @Description 图片上传框
 */
public class UpLoadPicView extends LinearLayout {
    LinearLayout ll_add_pic; // 点击位置
    RecyclerView rv_pic_list; // 图片列表
    TextView tv_is_must; // 是否必填
    TextView tv_lable; // 标题
    TextView tv_tips; // 提示语
    private CustomTextView ctv_see_example; // 显示示例
    private CustomTextView ctv_download; // 显示下载
    private TextView tv_add_placeholder; // 添加按钮 占位文本
    private OnAction onAction; // 按键事件监听
    private OptionAction optionAction; // 按键事件监听
    private MyAdapter myAdapter;
    /**
     * Upper limit checked when adding. It stays 1 until setSetting changes it.
     */
    private int picNum = 1; // 图片数量
    private String title; // 标题
    private Context context;
    private OnDelAction onDelAction;
    /**
     * Controls only the label text; the limit check uses picNum whatever this is.
     */
    private boolean showNum = true; // 是否显示 图片个数， true 时 在lable后加(N张)

    public void setAddPlaceHolder(String placeHolder) {
        if (tv_add_placeholder != null) {
            tv_add_placeholder.setText(placeHolder);
        }
    }

    public TextView getTv_lable() {
        return tv_lable;
    }

    public UpLoadPicView(Context context) {
        this(context, null);
    }

    public UpLoadPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpLoadPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UpLoadPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_up_load_pic_view, this);
        init();
    }


    public void setTips(String tips) {
        // Null or empty tips leave the tips view as the layout set it. Otherwise the view is shown
        // with the text.
        if (EasyUtils.isEmpty(tips)) {
            return;
        }
        tv_tips.setVisibility(VISIBLE);
        tv_tips.setText(tips);
    }

    public boolean isShowNum() {
        return showNum;
    }

    public void setShowNum(boolean showNum) {
        this.showNum = showNum;
        if (isShowNum()) {
            // Needs setSetting first: before it, title is null and string concatenation prints it
            // as "null".
            tv_lable.setText(title + "(" + picNum + "张)");
        } else {
            tv_lable.setText(title);
        }
    }

    public void setEnable(boolean enable) {
        // Blocks new additions and, through the adapter, deletions. Tapping thumbnails to view
        // them still works.
        ll_add_pic.setEnabled(enable);
        if (myAdapter != null) {
            myAdapter.setEnable(enable);
        }
    }

    public void setIsMust(boolean isMust) {
        if (isMust) {
            tv_is_must.setVisibility(VISIBLE);
        } else {
            tv_is_must.setVisibility(GONE);
        }
    }

    /**
     * 设置该上传框的基本配置
     *
     * @param picNum
     */

    public void setSetting(int picNum, String title) {
        this.picNum = picNum;
        this.title = title;
        // Always appends the count, even when showNum is false: title "Photos" with 3 gives
        // "Photos(3张)". Call setShowNum afterwards to change that.
        tv_lable.setText(title + "(" + picNum + "张)");
    }

    /**
     * 设置回调中间
     */
    public void setCallBack(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * 设置回调中间
     */

    public void setOptionCallBack(boolean exampleFlag, boolean downLoadFlag, OptionAction optionAction) {
        if (exampleFlag) {
            // The example button is only ever shown here, so false leaves its current visibility.
            // The download button is shown or hidden to match its flag.
            ctv_see_example.setVisibility(VISIBLE);
        }

        if (downLoadFlag) {
            ctv_download.setVisibility(VISIBLE);
        } else {
            ctv_download.setVisibility(GONE);
        }
        // Both option buttons call optionAction without a null check, so this must be set before
        // either can be tapped.
        this.optionAction = optionAction;
    }

    /**
     * 设置显示的图片列表
     *
     * @param picList
     */

    public void setData(List<String> picList) {
        if (myAdapter != null) {
            // Replaces the whole list; picNum is not enforced here.
            myAdapter.setNewData(picList);
        }
    }

    public List<String> getData() {
        if (myAdapter != null) {
            // Returns the adapter's own list, so later deletions in the view are seen through it.
            return myAdapter.getData();
        } else {
            return new ArrayList<>();
        }
    }


    private void init() {
        initView();
        initEvent();
    }

    private void initEvent() {
        ll_add_pic.setOnClickListener(v -> {
            if (myAdapter == null) return;
            // Adding is blocked once one more image would pass the limit. With picNum 3, two
            // images allow the tap and three show the toast.
            if (myAdapter.getData().size() + 1 > picNum) {
                MyToastUtil.getInstance().info("已达到上传图片最大数量");
                return;
            }
            // onAction must be registered through setCallBack before the add area is tapped, as it
            // is called without a null check.
            onAction.onAddPic();
        });

        ctv_download.setOnClickListener((e) -> {
            optionAction.onDownLoadClicked();
        });

        ctv_see_example.setOnClickListener((e) -> {
            optionAction.onShowExampleClicked();
        });
    }

    private void initView() {
        ll_add_pic = findViewById(R.id.ll_add_pic);
        rv_pic_list = findViewById(R.id.rv_pic_list);
        tv_is_must = findViewById(R.id.tv_is_must);
        tv_lable = findViewById(R.id.tv_lable);
        tv_tips = findViewById(R.id.tv_tips);
        ctv_see_example = findViewById(R.id.ctv_see_example);
        ctv_download = findViewById(R.id.ctv_download);
        tv_add_placeholder = findViewById(R.id.tv_add_placeholder);
        myAdapter = new MyAdapter(new ArrayList<>());
        // 显示为 横向布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Thumbnails scroll sideways in a single row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_pic_list.setLayoutManager(layoutManager);
        rv_pic_list.setAdapter(myAdapter);
    }

    class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        boolean isEnable = true; // 是否可编辑

        public MyAdapter(List<String> data) {
            super(R.layout.item_image, data);
        }


        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        /**
         * Listeners are set again on every bind, so they close over the current url and holder.
         */
        @Override
        protected void convert(@NonNull BaseViewHolder helper, String url) {
            // 点击后查看大图
            helper.getView(R.id.iv_photo).setOnClickListener(v -> {

                HandData handData = new HandData();
                handData.setData1(url);
                IntentUtil.get().goActivity(context, PhotoViewActivity.class, handData);
            });

            // 点击后删除该图
            helper.getView(R.id.iv_close).setOnClickListener(v -> {
                if (!isEnable) {
                    MyToastUtil.getInstance().info("不可编辑");
                    return;
                }
                // Removes by the holder's current adapter position, then rebinds the whole list so
                // the remaining rows' positions stay in step.
                getData().remove(helper.getAdapterPosition());
                notifyDataSetChanged();
                // The delete callback is optional and fires after removal, so the host already
                // sees the shorter list through getData.
                if (onDelAction != null) {
                    onDelAction.onDelClicked();
                }
            });
            UIUtil.setImage(context, helper.getView(R.id.iv_photo), url);
        }
    }

    public void setOnCloseClicked(OnDelAction onDelAction) {
        this.onDelAction = onDelAction;
    }

    /**
     * Told after a thumbnail has been deleted from the list.
     */
    public interface OnDelAction {
        void onDelClicked();
    }


    /**
     * Asked to supply a new image; the view adds nothing to its own list here.
     */
    public interface OnAction {
        void onAddPic(); // 添加图片
    }

    public interface OptionAction {
        void onShowExampleClicked(); // 点击后显示示例图

        void onDownLoadClicked(); // 点击后下载
    }
}
