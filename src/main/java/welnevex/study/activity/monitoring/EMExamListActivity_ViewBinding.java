/*
 * Binds EMExamListActivity's annotated view fields to views found in a layout and clears them
 * again later. The constructor looks up each id in the source view and assigns it to the matching
 * field. unbind nulls the same fields and can run only once per binding.
 */
package welnevex.study.activity.monitoring;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.statelayout.StatefulLayout;

public class EMExamListActivity_ViewBinding implements Unbinder {
    private EMExamListActivity target;

    @UiThread
    public EMExamListActivity_ViewBinding(EMExamListActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EMExamListActivity_ViewBinding(EMExamListActivity target, View source) {
        // Kept so that unbind can reach the activity; it is set to null there to mark the binding
        // as cleared.
        this.target = target;

        // Each lookup requires the view to exist with the given type; a missing id or a wrong
        // class makes ButterKnife throw, with the quoted field name in the message.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
        target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
        target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.stateLayout, "field 'stateLayout'", StatefulLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.tvJgScore = Utils.findRequiredViewAsType(source, R.id.tv_jg_score, "field 'tvJgScore'", TextView.class);
        target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_exam_type, "field 'tvExamType'", TextView.class);
        target.bt_start_jk1 = Utils.findRequiredViewAsType(source, R.id.bt_start_jk1, "field 'bt_start_jk1'", Button.class);
        target.bt_start_jk2 = Utils.findRequiredViewAsType(source, R.id.bt_start_jk2, "field 'bt_start_jk2'", Button.class);
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
        //在这个界面的刷新按钮
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EMExamListActivity target = this.target;
        // A second unbind on the same binding throws here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference before clearing the fields, so it no longer holds the
        // activity.
        this.target = null;

        // Every field set in the constructor is nulled here; a field added there must be cleared
        // here as well.
        target.btnBack = null;
        target.dlgTitle = null;
        target.mainToolbar = null;
        target.llAll = null;
        target.stateLayout = null;
        target.tvTitle = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvTotalTime = null;
        target.tvJgScore = null;
        target.tvExamType = null;
        target.bt_start_jk1 = null;
        target.bt_start_jk2 = null;
        target.iv_pic = null;
        //在这个界面的刷新按钮
        target.tv_refresh = null;
        target.swipeRefreshLayout = null;
    }
}
