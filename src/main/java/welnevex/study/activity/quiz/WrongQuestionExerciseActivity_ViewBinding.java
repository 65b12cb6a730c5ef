/*
 * Attaches the ten @BindView fields of WrongQuestionExerciseActivity to their views and clears
 * them again. The constructor resolves each id under a source view, checks its class and writes it
 * into the activity's field. unbind takes the target, marks the binding as cleared and nulls the
 * same ten fields, so it works once per instance.
 */
package welnevex.study.activity.quiz;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class WrongQuestionExerciseActivity_ViewBinding implements Unbinder {
    private WrongQuestionExerciseActivity target;

    public WrongQuestionExerciseActivity_ViewBinding(WrongQuestionExerciseActivity target) {
        // With only the activity given, lookups start from its window's decor view, so the layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public WrongQuestionExerciseActivity_ViewBinding(WrongQuestionExerciseActivity target, View source) {
        this.target = target;

        // Ids are resolved one by one; the first one that is missing or of the wrong type throws,
        // and fields assigned before it keep their views.
        target.switchDelWrong = Utils.findRequiredViewAsType(source, R.id.switch_del_wrong, "field 'switchDelWrong'", Switch.class);
        target.btClearWrong = Utils.findRequiredViewAsType(source, R.id.bt_clear_wrong, "field 'btClearWrong'", Button.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
        target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
        target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WrongQuestionExerciseActivity target = this.target;
        // target doubles as the cleared flag: null means unbind has already run, so a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to all ten views; any later use of these fields meets
        // null.
        target.switchDelWrong = null;
        target.btClearWrong = null;
        target.llBottom = null;
        target.btnBack = null;
        target.dlgTitle = null;
        target.btHeaderRight = null;
        target.btHeaderRight2 = null;
        target.mainToolbar = null;
        target.llAll = null;
        target.rvList = null;
    }
}
