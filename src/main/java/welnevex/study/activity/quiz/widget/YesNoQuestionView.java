/*
 * Shows a true/false question and records the choice in the QuestionBean as "1" for true and "0"
 * for false. The two click listeners write the answer and recolour the two labels. setQuestion
 * repaints the labels from a stored answer, so returning to a question shows the earlier choice.
 * examType 2 makes the choices read-only and realFakeType decides whether the correctness text is
 * written, so both must be set before the view is used.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.entity.quiz.QuestionBean;

/**
 * 试题-->题目界面--》选对错题目界面
 */

public class YesNoQuestionView extends LinearLayout {
    private TextView tv_yes, tv_no;
    private LinearLayout ll_yes, ll_no;
    private QuestionBean questionBean;
    private Context context;

    private TextView tv_html;
    private LinearLayout ll_parser;

    private TextView tips;
    private TextView tv_score;
    private ExamSelectView.OnAction onAction;
    private TextView tv_question_content;
    private TextView tv_question_type;
    private TextView tv_answer_parse;
    /**
     * Value 2 makes both click handlers return early, so the stored answer cannot change.
     */
    private int examType = -1;
    private int realFakeType = -1;

    public YesNoQuestionView(Context context) {
        this(context, null);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public YesNoQuestionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.layout_exam_yesno_view, this);
        init();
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

    private void init() {
        ll_parser = (LinearLayout) findViewById(R.id.ll_parser);
        tv_answer_parse = (TextView) findViewById(R.id.tv_answer_parse);
        tips = (TextView) findViewById(R.id.tips);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_question_content = (TextView) findViewById(R.id.tv_question_content);
        tv_question_type = (TextView) findViewById(R.id.tv_question_type);
        tv_html = (TextView) findViewById(R.id.tv_html);
        ll_yes = (LinearLayout) findViewById(R.id.ll_yes);
        ll_no = (LinearLayout) findViewById(R.id.ll_no);
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);


        // Selecting writes the answer at once, with no separate save step, and highlights yes
        // while resetting no, so after a click only one label is highlighted.
        ll_yes.setOnClickListener(v -> {
            if (examType == 2) {
                return;
            }

            if (questionBean != null) {
                questionBean.setUserAnswer("1");//1 true
            }
            tv_yes.setTextColor(Color.parseColor("#FF16ADF4"));
            tv_no.setTextColor(Color.parseColor("#80000000"));

        });
        // Mirrors the yes handler, storing "0" and highlighting no instead.
        ll_no.setOnClickListener(v -> {
            if (examType == 2) {
                return;
            }
            if (questionBean != null) {
                questionBean.setUserAnswer("0");//0 false
            }
            tv_no.setTextColor(Color.parseColor("#FF16ADF4"));
            tv_yes.setTextColor(Color.parseColor("#80000000"));

        });
        tv_no.setOnClickListener(v -> ll_no.performClick());


    }

    public void showHideAnswer(boolean showHide) {
        if (showHide == true) {
            ll_parser.setVisibility(View.VISIBLE);
        } else {
            ll_parser.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the other question views, the type label here is fixed and does not depend on any
     * curType setting.
     */
    public void setQuestion(QuestionBean questionBean) {
        this.questionBean = questionBean;
        if (questionBean != null) {
            TopicUtils topicUtils = new TopicUtils();
            topicUtils.setHtml(tv_html, questionBean.getQuestionContent(), context);
            // Any stored value other than "1" or "0", including null, leaves both labels with the
            // colours they already have.
            if ("1".equals(questionBean.getUserAnswer())) {
                tv_yes.setTextColor(Color.parseColor("#FF16ADF4"));
                tv_no.setTextColor(Color.parseColor("#80000000"));
            } else if ("0".equals(questionBean.getUserAnswer())) {
                tv_no.setTextColor(Color.parseColor("#FF16ADF4"));
                tv_yes.setTextColor(Color.parseColor("#80000000"));

            }
            tv_score.setText(questionBean.getQuestionScore());
            tv_question_content.setText(questionBean.getQuestionContent());
            tv_question_type.setText("判断题");
            String myAnswer = "";
            if (this.questionBean.getUserAnswer() != null) {
                myAnswer = this.questionBean.getUserAnswer();
            }

            String answer = "";
            if (this.questionBean.getSolution() != null) {
                answer = this.questionBean.getSolution();
            }

            // Only the correctness text is shown, without the user's answer; any other
            // realFakeType value leaves the previous text in place.
            if (realFakeType == 1) {
                tv_answer_parse.setText("答题状态：" + questionBean.getAnswerIsRightText());
            } else if (realFakeType == 2) {
                tv_answer_parse.setText("答题状态：" + questionBean.getAnswerIsRightText());
            }


        }
    }


}
