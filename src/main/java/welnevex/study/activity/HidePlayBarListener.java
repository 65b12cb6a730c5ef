/*
 * Listener for the play bar's slide-out animation: when it ends, it hides the activity's play bar
 * and shows the speech icon again.
 */
package welnevex.study.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HidePlayBarListener extends AnimatorListenerAdapter {

    final WebDetailActivity activity;

    HidePlayBarListener(WebDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEnd(animation, false);
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        activity.ll_play.setVisibility(View.GONE);
        activity.iv_yybb.setVisibility(View.VISIBLE);
    }
}
