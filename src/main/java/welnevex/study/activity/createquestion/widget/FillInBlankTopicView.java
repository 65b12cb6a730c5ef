/*
 * Question editor of EditQuestionActivity for fill-in-the-blank questions (type 6): a
 * ShortAnswerView whose answer holds the blanks separated by commas.
 */
package welnevex.study.activity.createquestion.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 出题——》填空题(6)：多个空的答案用英文逗号隔开
 */
public class FillInBlankTopicView extends ShortAnswerView {

    public FillInBlankTopicView(Context context) {
        this(context, null);
    }

    public FillInBlankTopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        currentType = 6;
        etAnswer.setHint("请输入答案，多个空用英文逗号隔开");
    }
}
