/*
 * Modal dialog shown before an exam is submitted: it reports how many questions are still
 * unanswered, shows the remaining time passed in through updateTime, and forwards its two buttons
 * to OnAction. Progress is recomputed from the shared QuestionBean list each time the dialog is
 * shown, so answers given after setQuestionData are counted. lock, unLock and timeOut switch it
 * between a dismissible state and one where the continue button is hidden and back presses and
 * outside taps do not close it.
 */
package welnevex.study.activity.quiz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.entity.quiz.QuestionBean;
import welnevex.study.utils.FastDoubleClickTools;

public class SubmitDialog extends Dialog {

    private Context context;
    private TextView tv_submit_now;

    private TextView tv_time;
    private TextView tv_go_on;
    private OnAction onAction;
    private TextView tv_un_answer_num;
    /**
     * While true, onKeyDown swallows the back key.
     */
    private boolean isLock = false;//是否锁住界面

    private List<QuestionBean> questionBeanList = new ArrayList<>();
    private CircularProgressView c_progress;

    /**
     * Keeps a reference to the caller's list rather than a copy, which is what lets show() count
     * answers given later.
     */
    public void setQuestionData(List<QuestionBean> data) {
        this.questionBeanList = data;
        setProgress();
        setCountDownTimer();
    }

    @Override
    public void show() {
        super.show();
        setProgress();
    }

    private void setProgress() {
        if (questionBeanList != null) {
            int allCompleteNum = 0;
            for (int i = 0; i < questionBeanList.size(); i++) {
                QuestionBean bean = questionBeanList.get(i);
                // A question counts as answered only when its answer is non-null and non-empty, so
                // a multiple-choice question whose options were all deselected counts as
                // unanswered.
                if (bean != null && bean.getUserAnswer() != null && bean.getUserAnswer().isEmpty() == false) {
                    allCompleteNum++;
                }

            }
            // Example: 3 questions with 1 answered gives 0.333…, drawn as 33 with "2题" left; an
            // empty list gives 0/0, which is NaN, and the int cast turns that into 0.
            double percent = Double.valueOf(allCompleteNum) / Double.valueOf(questionBeanList.size());
            c_progress.setProgress((int) (percent * 100));
            tv_un_answer_num.setText((questionBeanList.size() - allCompleteNum) + "题");
        }
    }

    private void setCountDownTimer() {
    }

    public void lock() {
        isLock = true;
        setCanceledOnTouchOutside(false);// 禁止点击dialog外部消失

        tv_go_on.setVisibility(View.GONE);
    }

    public void unLock() {
        isLock = false;
        setCanceledOnTouchOutside(true);// 允许点击dialog外部消失
        tv_go_on.setVisibility(View.VISIBLE);

    }



    public interface OnAction {
        void submit();

        void goOn();
    }

    public SubmitDialog(Context context, OnAction onAction) {
        super(context, R.style.CumstomDialog);
        this.context = context;
        this.onAction = onAction;

        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_submit_question, null);
        setContentView(view);
        initView();
    }


    private void initView() {

        setCanceledOnTouchOutside(false);// 禁止点击dialog外部消失
        tv_submit_now = (TextView) findViewById(R.id.tv_submit_now);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_go_on = (TextView) findViewById(R.id.tv_go_on);
        c_progress = (CircularProgressView) findViewById(R.id.c_progress);
        tv_un_answer_num = (TextView) findViewById(R.id.tv_un_answer_num);
        tv_submit_now.setOnClickListener(v -> {
            // submit runs only when this check returns true, which is the guard against repeated
            // taps.
            if (FastDoubleClickTools.isFastDoubleClick()) {
                onAction.submit();
            }
        });
        tv_go_on.setOnClickListener(v -> {
            onAction.goOn();
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a screen 1080 pixels wide gives a dialog 864 pixels wide.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8); // 宽度为屏幕宽度的80%
        dialogWindow.setAttributes(lp);


    }

    public void updateTime(String timeStr) {
        tv_time.setText("剩余时间 " + timeStr);
    }

    /**
     * 提交 倒计时时间到
     */
    public void timeOut() {
        // lock also hides tv_go_on, so after a timeout the submit button is the only button left.
        tv_go_on.setVisibility(View.GONE);
        lock();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When locked, back is consumed so the dialog stays open; other keys get the default
        // handling.
        if (isLock == true) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);

    }
}
