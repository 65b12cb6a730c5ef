/*
 * Shows one message's title, time and content, taken from a MessageBean passed in the launching
 * intent's extras under the key "data". init runs three steps in order: read the bean and ask the
 * presenter to mark it read, set up the toolbar, then fill the text views.
 */
package welnevex.study.activity.msg;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import io.reactivex.ObservableTransformer;

import welnevex.study.R;
import welnevex.study.base.ZqdBaseActivity;
import welnevex.study.contract.msg.MsgDetailActivityContract;
import welnevex.study.entity.message.MessageBean;
import welnevex.study.presenter.msg.MsgDetailActivityPresenter;

/**
 * 消息详情
 */

public class MsgDetailActivity extends ZqdBaseActivity<MsgDetailActivityContract.View, MsgDetailActivityPresenter> implements MsgDetailActivityContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.dlg_title)
    AppCompatTextView dlgTitle;
    @BindView(R.id.mainToolbar)
    RelativeLayout mainToolbar;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private MessageBean messageBean;

    @Override
    public void init() {
        // initParam must run first because initData reads messageBean, which stays null until
        // initParam sets it.
        initParam();
        initView();
        initData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }


    @Override
    public MsgDetailActivityPresenter createPresenter() {
        return new MsgDetailActivityPresenter();
    }

    @Override
    public MsgDetailActivityContract.View createView() {
        return this;
    }

    private void initParam() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, or no bean under "data", messageBean stays null. In that case no read
        // call is made and initData leaves the text views as the layout defines them.
        if (bundle != null) {
            messageBean = bundle.getParcelable("data");
            if (messageBean != null) {
                // The read mark is requested before anything is displayed, and it uses only the
                // bean's id.
                getPresenter().setRead(messageBean.getId());
            }
        }
    }

    private void initView() {

        btnBack.setOnClickListener(v -> finish());
        dlgTitle.setText("消息详情");
    }

    private void initData() {
        if (messageBean != null) {
            tvTitle.setText(messageBean.getTitle());
            tvTime.setText(messageBean.getTssj());
            tvContent.setText(messageBean.getContent());
        }
    }
}
