/*
 * Renders one single- or multiple-choice question: setQuestion fills the header texts and hands
 * the option list to the inner adapter, which draws each option and tracks selection. curType,
 * examType and realFakeType must be set before setQuestion and before rows are drawn, because both
 * read them to choose labels, colours and click handling. Clicking a row flips the selected flags
 * on the QuestionOption objects. updateSaveData then rebuilds the bean's user answer from those
 * flags, so the bean holds the record of the user's choice.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.R;
import welnevex.study.base.Constant;
import welnevex.study.entity.quiz.QuestionBean;
import welnevex.study.entity.quiz.QuestionOption;

/**
 * 试题-->题目界面
 */

public class ExamSelectView extends LinearLayout {
    private QuestionBean questionBean;
    /**
     * Read by setQuestion for the type label, by setMixSelectTips and by the row click handler; a
     * value other than 1 or 2 leaves the label unchanged, and a row click then only re-saves the
     * answer.
     */
    private int curType = -1;//当前题的类型 1 单选 2 多选
    /**
     * Only 1 turns on row colouring and click handling in convert; any other value leaves rows
     * without a per-row listener from this class.
     */
    private int examType = -1;
    /**
     * Decides whether the answer summary is written; only 1 and 2 are acted on, and both produce
     * the same text.
     */
    private int realFakeType = -1;
    private LinearLayout ll_parser;

    private TextView tv_html;
    private TextView tv_answer_parse;
    private RecyclerView rv_list;
    private MyAdapter myAdapter;
    private TextView tv_question_content;
    private TextView tv_question_type;
    private TextView tips;
    private TextView tv_score;
    private OnAction onAction;
    private Context context;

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

    public ExamSelectView(Context context) {
        this(context, null);
    }

    public ExamSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ExamSelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_exam_select_view, this);

        init();
    }

    public static final String RED = "#FFF41616";//红色
    public static final String BLUE = "#FF16ADF4";//蓝色

    private void init() {
        ll_parser = (LinearLayout) findViewById(R.id.ll_parser);
        tv_html = (TextView) findViewById(R.id.tv_html);
        tv_answer_parse = (TextView) findViewById(R.id.tv_answer_parse);
        tips = (TextView) findViewById(R.id.tips);
        tv_score = (TextView) findViewById(R.id.tv_score);

        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        tv_question_content = (TextView) findViewById(R.id.tv_question_content);
        tv_question_type = (TextView) findViewById(R.id.tv_question_type);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        rv_list.setLayoutManager(linearLayoutManager1);
        myAdapter = new MyAdapter(new ArrayList<>());
        rv_list.setAdapter(myAdapter);

        // A plain item click always behaves as single choice: every option is cleared and only the
        // clicked one is set, and unlike the per-row listener in convert this path does not
        // rewrite the bean's user answer.
        myAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<QuestionOption> list = adapter.getData();
            for (int i = 0; i < list.size(); i++) {
                QuestionOption bean1 = list.get(i);
                bean1.setSelected(false);
            }
            QuestionOption bean = list.get(position);
            bean.setSelected(true);
            adapter.notifyDataSetChanged();

        });

    }

    public void setAction(OnAction onAction) {
        this.onAction = onAction;
    }

    /**
     * A null list is ignored, so the adapter keeps whatever options it showed before.
     */
    private void setOptionData(List<QuestionOption> d) {

        if (d != null && myAdapter != null) {
            myAdapter.setNewData(d);
        }


    }

    /**
     * 多选题设置提示
     */
    public void setMixSelectTips(String tips) {
        // The hint is shown only for multiple choice (curType 2); for any other type the text is
        // cleared, so a hint from a previous question does not stay on screen.
        if (curType == 2) {

            if (this.tips != null) {
                this.tips.setText(tips);
            }
        } else {
            if (this.tips != null) {
                this.tips.setText("");
            }
        }
    }


    /**
     * curType and realFakeType are read here, so their setters must run first; the HTML rendering
     * of the content arrives in tv_html later, while the plain content is set at once.
     */
    public void setQuestion(QuestionBean questionBean) {
        this.questionBean = questionBean;
        if (questionBean != null) {
            TopicUtils topicUtils = new TopicUtils();
            topicUtils.setHtml(tv_html, questionBean.getQuestionContent(), context);
            tv_score.setText(questionBean.getQuestionScore());
            setOptionData(questionBean.getOptionList());
            tv_question_content.setText(questionBean.getQuestionContent());

            if (curType == 1) {
                tv_question_type.setText("单选题");
            } else if (curType == 2) {
                tv_question_type.setText("多选题");
            }

            // A null answer is shown as 无, while the empty string that updateSaveData stores when
            // every option is deselected is shown as nothing.
            String myAnswer = "";
            if (this.questionBean.getUserAnswer() == null) {
                myAnswer = "无";
            } else {
                myAnswer = this.questionBean.getUserAnswer();

            }

            String answer = "";
            if (this.questionBean.getSolution() != null) {
                answer = this.questionBean.getSolution();
            }

            // Any other realFakeType value leaves the summary text from the previous question in
            // place.
            if (realFakeType == 1) {
                tv_answer_parse.setText("您的答案：" + myAnswer + "\n" + "答题状态：" + questionBean.getAnswerIsRightText());
            } else if (realFakeType == 2) {
                tv_answer_parse.setText("您的答案：" + myAnswer + "\n" + "答题状态：" + questionBean.getAnswerIsRightText());
            }

        }
    }

    public void showHideAnswer(boolean showHide) {
        if (showHide == true) {
            ll_parser.setVisibility(View.VISIBLE);
        } else {
            ll_parser.setVisibility(View.GONE);
        }
    }

    /**
     * Draws each option as its letter and text and, in answering mode, owns the click logic; it
     * reads the outer view's questionBean, curType and examType directly.
     */
    class MyAdapter extends BaseQuickAdapter<QuestionOption, BaseViewHolder> {

        public MyAdapter(List<QuestionOption> data) {
            super(R.layout.item_exam_option, data);
        }

        /**
         * 获取正确答案position
         */
        private int getAnswerPosition() {


            // Compares the solution with each ALPHABET entry and returns the first matching index,
            // or -1 when there is no bean or the solution equals no entry.
            if (questionBean != null) {
                String ad = questionBean.getSolution();//答案
                for (int i = 0; i < Constant.ALPHABET.length; i++) {
                    if (TextUtils.equals(ad, Constant.ALPHABET[i])) {
                        return i;
                    }
                }
            }
            return -1;
        }


        /**
         * 获取用户选择答案position
         */
        private int getUserAnswerPosition() {
            // Same lookup applied to the user answer; -1 when there is no bean or the answer
            // equals no single entry.
            if (questionBean != null) {
                String ad = questionBean.getUserAnswer();//答案
                for (int i = 0; i < Constant.ALPHABET.length; i++) {
                    if (TextUtils.equals(ad, Constant.ALPHABET[i])) {
                        return i;
                    }
                }
            }
            return -1;
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionOption item) {


            TextView tv = helper.getView(R.id.tv_option_content);

            tv.setText(item.getOptionType() + "." + item.getOptionContent());
            // Colours and listeners are set only in answering mode (examType 1); in other modes
            // the row keeps the look given by the layout.
            if (getExamType() == 1) {
                if (item.isSelected()) {
                    tv.setTextColor(Color.parseColor(BLUE));

                } else {
                    tv.setTextColor(Color.parseColor("#80000000"));
                }

                LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_all);
                ll.setOnClickListener(v -> {
                    // Single choice: clicking the option that is already selected returns early
                    // and skips both the redraw and the save; otherwise all flags are cleared
                    // before the clicked one is set, so exactly one stays selected.
                    if (curType == 1) {//单选题
                        if (item.isSelected() == true) {
                            return;
                        }
                        List<QuestionOption> data = getData();
                        for (int i = 0; i < data.size(); i++) {
                            QuestionOption bean = data.get(i);
                            bean.setSelected(false);
                        }
                        item.setSelected(true);
                        notifyDataSetChanged();

                    } else if (curType == 2) {//多选题，点击即变颜色
                        // Multiple choice toggles only this option, so clicking B twice leaves B
                        // unselected and the others as they were.
                        item.setSelected(!item.isSelected());
                        notifyDataSetChanged();
                    }

                    // Runs after every handled click, so the bean's answer matches the flags just
                    // changed.
                    updateSaveData();
                });
            }
        }

        /**
         * 更新当前保存数据
         */
        private void updateSaveData() {
            // Builds the answer from the bean's own option list, so it reflects the clicks only
            // while the adapter shows those same QuestionOption objects, as setQuestion arranges
            // by passing that list to the adapter. Letters are appended in list order: with
            // options 0 and 2 selected the answer is ALPHABET[0] followed by ALPHABET[2]; with
            // none selected it becomes an empty string, not null.
            if (questionBean != null) {
                List<QuestionOption> questionOptions = questionBean.getOptionList();
                if (questionOptions != null) {

                    String myAnswer = "";
                    for (int i = 0; i < questionOptions.size(); i++) {
                        if (questionOptions.get(i).isSelected()) {
                            myAnswer = myAnswer + Constant.ALPHABET[i];
                        }
                    }
                    questionBean.setUserAnswer(myAnswer);
                }

            }

        }
    }

}
