/*
 * Connects the tv_see_score view's click to EnrolmentSuccessActivity.onViewClicked and removes
 * that link again on unbind. No activity fields are bound; the only state is the target and the
 * clicked view.
 */
package welnevex.study.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class EnrolmentSuccessActivity_ViewBinding implements Unbinder {
  private EnrolmentSuccessActivity target;

  /**
   * Kept so unbind can detach the listener; without it the view would keep calling into the
   * released activity.
   */
  private View tvSeeScoreView;

  public EnrolmentSuccessActivity_ViewBinding(EnrolmentSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnrolmentSuccessActivity_ViewBinding(final EnrolmentSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_see_score, "method 'onViewClicked'");
    tvSeeScoreView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Unlike field bindings, only the listener and the stored view are cleared, since nothing was
    // written into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvSeeScoreView.setOnClickListener(null);
    tvSeeScoreView = null;
  }
}
