/*
 * Answer sheet of ExamActivity: a bottom sheet grid of question numbers marking the current and the
 * answered questions; tapping a number jumps to that question.
 */
package welnevex.study.activity.quiz.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import welnevex.study.entity.quiz.QuestionBean;

/**
 * 答题卡：列出全部题号（当前题深蓝、已答浅蓝），点击题号跳转
 */
public class ExamBottomSheetDialog extends BottomSheetDialog {

    public interface OnSelect {
        void onSelect(int position);
    }

    /**
     * Six columns per row; the ScrollView lets long exams scroll.
     */
    private final GridLayout grid;
    private final OnSelect onSelect;
    /**
     * The list and the current position only show up after refreshData rebuilds the grid.
     */
    private List<QuestionBean> questionList;
    private int curPosition;

    public ExamBottomSheetDialog(Context context, int curPosition, OnSelect onSelect) {
        super(context);
        this.curPosition = curPosition;
        this.onSelect = onSelect;
        grid = new GridLayout(context);
        grid.setColumnCount(6);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(grid);
        setContentView(scrollView);
    }

    public void setQuestionList(List<QuestionBean> questionList) {
        this.questionList = questionList;
    }

    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
    }

    /**
     * The grid is cleared first, so repeated calls do not add duplicate cells, and a null list
     * leaves the grid empty. The number shown is the index plus one.
     */
    public void refreshData() {
        grid.removeAllViews();
        if (questionList == null) {
            return;
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        for (int i = 0; i < questionList.size(); i++) {
            String answer = questionList.get(i).getUserAnswer();
            TextView tv = new TextView(getContext());
            tv.setText(String.valueOf(i + 1));
            tv.setGravity(Gravity.CENTER);
            // The current question wins over answered: dark blue when current, light blue when
            // userAnswer is non-null and non-empty, gray otherwise.
            tv.setBackgroundColor(i == curPosition ? 0xFF1E88E5 : answer != null && !answer.isEmpty() ? 0xFF90CAF9 : 0xFFEEEEEE);
            // The index is copied into a final local variable because the loop variable i cannot
            // be captured by the lambda. Tapping a cell only calls onSelect and does not dismiss
            // the dialog.
            final int position = i;
            tv.setOnClickListener(v -> onSelect.onSelect(position));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            // Each cell is a 44 dp square with 6 dp margins on its top and left.
            lp.width = lp.height = (int) (44 * density);
            lp.setMargins((int) (6 * density), (int) (6 * density), 0, 0);
            grid.addView(tv, lp);
        }
    }
}
