/*
 * Question editor of EditQuestionActivity for single and multiple choice questions: a
 * ShortAnswerView with four options A-D whose check boxes mark the correct answer.
 */
package welnevex.study.activity.createquestion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import welnevex.study.activity.createquestion.modle.ParamAddQuestionBean;
import welnevex.study.activity.createquestion.modle.QuestionBean;

/**
 * 出题——》单选题(1)、多选题(2)：A–D 四个选项，勾选正确答案（单选只能勾一个）
 */
public class SelectTopicView extends ShortAnswerView {

    /**
     * The letters serve three purposes: labels, option types, and the characters of the answer
     * string. checks and options are indexed in the same order as TYPES.
     */
    private static final String[] TYPES = {"A", "B", "C", "D"};
    private final CheckBox[] checks = new CheckBox[TYPES.length];
    private final EditText[] options = new EditText[TYPES.length];

    public SelectTopicView(Context context) {
        this(context, null);
    }

    public SelectTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Type 1 is the default; multiple choice depends on setCurrentType(2). currentType decides
        // both whether the check boxes are exclusive and which validation rule applies.
        currentType = 1;
        etAnswer.setVisibility(View.GONE);
        llOptions.setVisibility(View.VISIBLE);
        for (int i = 0; i < TYPES.length; i++) {
            LinearLayout row = new LinearLayout(context);
            checks[i] = new CheckBox(context);
            checks[i].setText(TYPES[i]);
            // In single-choice mode, checking one box unchecks the rest. The change events this
            // triggers arrive with isChecked false, so they do not set off the loop again.
            checks[i].setOnCheckedChangeListener((button, isChecked) -> {
                if (isChecked && currentType == 1) {
                    for (CheckBox other : checks) {
                        other.setChecked(other == button);
                    }
                }
            });
            options[i] = new EditText(context);
            options[i].setHint("请输入选项" + TYPES[i]);
            row.addView(checks[i]);
            row.addView(options[i], new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            llOptions.addView(row);
        }
    }

    /**
     * The checked letters are concatenated in A to D order; for example, checking D and B gives
     * "BD".
     */
    private String answer() {
        StringBuilder answer = new StringBuilder();
        for (int i = 0; i < TYPES.length; i++) {
            if (checks[i].isChecked()) {
                answer.append(TYPES[i]);
            }
        }
        return answer.toString();
    }

    @Override
    public boolean isValidate() {
        if (text(etContent).isEmpty()) {
            return fail("请输入题干");
        }
        for (int i = 0; i < TYPES.length; i++) {
            if (text(options[i]).isEmpty()) {
                return fail("请输入选项" + TYPES[i]);
            }
        }
        String answer = answer();
        if (answer.isEmpty()) {
            return fail("请勾选正确答案");
        }
        // Single choice passes as soon as one box is checked. Multiple choice needs at least two
        // letters, so "A" alone fails and "AC" passes.
        return currentType != 2 || answer.length() > 1 || fail("多选题至少勾选两个正确答案");
    }

    @Override
    public ParamAddQuestionBean getData() {
        // The base class sets the answer from the hidden etAnswer, and the next line overwrites it
        // with the checked letters.
        ParamAddQuestionBean bean = super.getData();
        bean.setAnswer(answer());
        List<ParamAddQuestionBean.Option> list = new ArrayList<>();
        // All four options are always sent. isValidate has already made sure none of them is
        // empty.
        for (int i = 0; i < TYPES.length; i++) {
            list.add(new ParamAddQuestionBean.Option(TYPES[i], text(options[i])));
        }
        bean.setOptionList(list);
        return bean;
    }

    @Override
    public void cleanData() {
        super.cleanData();
        for (int i = 0; i < TYPES.length; i++) {
            checks[i].setChecked(false);
            options[i].setText("");
        }
    }

    /**
     * Each box is checked if the answer string contains its letter, so "AC" checks A and C. A null
     * answer leaves all boxes unchecked.
     */
    public void setDefaultData(QuestionBean questionBean) {
        etContent.setText(questionBean.getQuestionContent());
        etSolution.setText(questionBean.getSolution());
        topicBaseInfo.setData(questionBean.getKnowledgeName(), questionBean.getLevelName(),
                questionBean.getKnowledgeType(), questionBean.getLevelType());
        String answer = questionBean.getAnswer() == null ? "" : questionBean.getAnswer();
        for (int i = 0; i < TYPES.length; i++) {
            checks[i].setChecked(answer.contains(TYPES[i]));
        }
        if (questionBean.getOptionList() != null) {
            // Options are matched by their optionType letter, not by their position. Types other
            // than A to D are ignored.
            for (ParamAddQuestionBean.Option option : questionBean.getOptionList()) {
                for (int i = 0; i < TYPES.length; i++) {
                    if (TYPES[i].equals(option.getOptionType())) {
                        options[i].setText(option.getOptionContent());
                    }
                }
            }
        }
    }

    /**
     * It makes the editor read-only; the view shows the question but accepts no input.
     */
    public void disableTouch() {
        topicBaseInfo.disableTouch();
        etContent.setEnabled(false);
        etSolution.setEnabled(false);
        for (int i = 0; i < TYPES.length; i++) {
            checks[i].setEnabled(false);
            options[i].setEnabled(false);
        }
    }
}
