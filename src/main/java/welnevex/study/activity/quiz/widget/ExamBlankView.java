/*
 * Answer view of ExamActivity for fill-in-the-blank questions: the short answer view with the type
 * label set to fill-in-the-blank.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import welnevex.study.R;
import welnevex.study.entity.quiz.QuestionBean;

/**
 * 试题——》填空题（与简答题同样的作答框，答案由 saveData 写回题目）
 */
public class ExamBlankView extends ExamShortAnswerView {

    public ExamBlankView(Context context) {
        this(context, null);
    }

    public ExamBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setQuestion(QuestionBean questionBean) {
        super.setQuestion(questionBean);
        ((TextView) findViewById(R.id.tv_question_type)).setText("填空题");
    }
}
