/*
 * Question editor of EditQuestionActivity for short answer and case questions, and the base of the
 * other editors: stem, answer, solution, knowledge category and difficulty, checked and collected
 * into a ParamAddQuestionBean.
 */
package welnevex.study.activity.createquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import welnevex.study.R;
import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.utils.MyToastUtil;
import welnevex.study.utils.UserUtil;

/**
 * 出题——》简答题(4)、案例分析题(5)：题干、参考答案、解析，以及知识分类和难易程度
 */
public class ShortAnswerView extends LinearLayout {

    protected TopicBaseInfoView topicBaseInfo;
    protected EditText etContent;
    protected LinearLayout llOptions;
    protected EditText etAnswer;
    protected EditText etSolution;
    /**
     * The default of 4 is short answer. Subclass constructors overwrite it, and case questions
     * depend on setCurrentType(5). getData sends it as questionType.
     */
    protected int currentType = 4;

    public ShortAnswerView(Context context) {
        this(context, null);
    }

    public ShortAnswerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_short_answer_view, this);
        topicBaseInfo = findViewById(R.id.topic_base_info);
        etContent = findViewById(R.id.et_question_content);
        llOptions = findViewById(R.id.ll_options);
        etAnswer = findViewById(R.id.et_answer);
        etSolution = findViewById(R.id.et_solution);
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty during validation.
     */
    protected static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Because it always returns false, validation steps can end with return fail(...) or be
     * chained inside a || expression.
     */
    protected boolean fail(String msg) {
        MyToastUtil.getInstance().info(msg);
        return false;
    }

    /**
     * Only the stem and the answer are required; the solution may be left empty.
     */
    public boolean isValidate() {
        if (text(etContent).isEmpty()) {
            return fail("请输入题干");
        }
        // If the answer is not empty the result is true; otherwise the expression shows "请输入答案"
        // and returns false.
        return !text(etAnswer).isEmpty() || fail("请输入答案");
    }

    public ParamAddQuestionBean getData() {
        ParamAddQuestionBean bean = new ParamAddQuestionBean();
        bean.setQuestionType(String.valueOf(currentType));
        bean.setQuestionContent(text(etContent));
        bean.setAnswer(text(etAnswer));
        bean.setSolution(text(etSolution));
        // Both beans from topicBaseInfo are dereferenced by setKnowledge and setLevel, so a
        // category and a difficulty must have been chosen before getData is called.
        bean.setKnowledge(topicBaseInfo.getTopicConditionBean());
        bean.setLevel(topicBaseInfo.getLevelConditionBean());
        bean.setOrgGuid(UserUtil.getOrgNum());
        bean.setUserGuid(UserUtil.getUserId());
        return bean;
    }

    /**
     * Only the three text fields are cleared; the chosen category and difficulty in topicBaseInfo
     * stay as they are.
     */
    public void cleanData() {
        etContent.setText("");
        etAnswer.setText("");
        etSolution.setText("");
    }
}
