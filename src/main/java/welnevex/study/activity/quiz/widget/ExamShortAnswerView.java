/*
 * Shows a short-answer or case-analysis question with a free-text field. setQuestion fills the
 * texts from a QuestionBean and puts any stored answer into the field. Typed text stays only in
 * the EditText until saveData copies it back into the bean. curType and examType must be set
 * before setQuestion, which reads them for the type label and the restore step, and showHideAnswer
 * toggles the solution panel.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.entity.quiz.QuestionBean;

/**
 * 试题——》案例分析和简答题
 */

public class ExamShortAnswerView extends LinearLayout {
    /**
     * Only 4 and 5 set a type label; any other value leaves the label as it was.
     */
    private int curType = -1;//当前题的类型 4 简答题 5 案例分析题
    private int examType = -1;
    private int realFakeType = -1;
    private QuestionBean questionBean;
    private Context context;

    private TextView tv_html;
    private TextView tv_question_content;
    private TextView tv_question_type;
    private EditText et_content;
    private LinearLayout ll_parser;
    private TextView tv_answer_parse;
    private OnAction onAction;
    private TextView tv_score;

    public interface OnAction {
        void onSeeTipsClicked();
    }

    public int getRealFakeType() {
        return realFakeType;
    }

    public void setRealFakeType(int realFakeType) {
        this.realFakeType = realFakeType;
    }

    public int getExamType() {
        return examType;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public int getCurType() {
        return curType;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public ExamShortAnswerView(Context context) {
        this(context, null);
    }

    public ExamShortAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamShortAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ExamShortAnswerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_exam_short_answer_view, this);

        init();
    }

    private void init() {
        initFindView();
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    private void initFindView() {
        tv_question_content = (TextView) findViewById(R.id.tv_question_content);
        tv_html = (TextView) findViewById(R.id.tv_html);
        tv_question_type = (TextView) findViewById(R.id.tv_question_type);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_answer_parse = (TextView) findViewById(R.id.tv_answer_parse);
        ll_parser = (LinearLayout) findViewById(R.id.ll_parser);
    }

    /**
     * The solution is written into tv_answer_parse on every call, so the panel's visibility alone
     * decides whether it is seen.
     */
    public void setQuestion(QuestionBean questionBean) {
        this.questionBean = questionBean;
        if (questionBean != null) {
            TopicUtils topicUtils = new TopicUtils();
            topicUtils.setHtml(tv_html, questionBean.getQuestionContent(), context);
            tv_score.setText(questionBean.getQuestionScore());
            // Loads the stored answer in every mode, so returning to an answered question shows
            // the earlier text; a null answer leaves the field empty.
            et_content.setText(questionBean.getUserAnswer());
            tv_question_content.setText(this.questionBean.getQuestionContent());
            tv_answer_parse.setText(this.questionBean.getSolution());
            if (curType == 4) {
                tv_question_type.setText("简答题");
            } else if (curType == 5) {
                tv_question_type.setText("案例分析题");
            }

            if (examType == 2) {//恢复当前状态
                if (et_content != null) {
                    et_content.setText(this.questionBean.getUserAnswer());

                }
            }
        }
    }


    public void showAnswerParse(boolean bb) {
    }

    /**
     * 强制保存数据
     */
    public void saveData() {
        // Must be called before the bean is read or the view is given another question, because
        // typing alone never updates the bean. The text is trimmed, so "  yes " is stored as
        // "yes", and an empty field stores an empty string, not null.
        if (questionBean != null) {
            questionBean.setUserAnswer(this.et_content.getText().toString().trim());
        }

    }

    /**
     * Only toggles the solution panel; the solution text itself was already set by setQuestion.
     */
    public void showHideAnswer(boolean showHide) {
        if (showHide == true) {
            ll_parser.setVisibility(View.VISIBLE);
        } else {
            ll_parser.setVisibility(View.GONE);
        }
    }
}
