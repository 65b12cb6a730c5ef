/*
 * Connects AgreeProtocolActivity's WebView field and its two choice buttons to a view tree, and
 * later undoes that wiring. The one-argument constructor uses the activity's decor view as the
 * source; the two-argument one looks up each required id, failing if any is missing, and sends
 * both buttons' clicks to onViewClicked through debouncing listeners. unbind clears the field and
 * listeners and may run only once.
 */
package welnevex.study.activity.quiz;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class AgreeProtocolActivity_ViewBinding implements Unbinder {
  private AgreeProtocolActivity target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View noAgreeView;

  private View yesAgreeView;

  public AgreeProtocolActivity_ViewBinding(AgreeProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgreeProtocolActivity_ViewBinding(final AgreeProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.fwxyPdf = Utils.findRequiredViewAsType(source, R.id.fwxy_pdf, "field 'fwxyPdf'", WebView.class);
    view = Utils.findRequiredView(source, R.id.noAgree, "method 'onViewClicked'");
    noAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yesAgree, "method 'onViewClicked'");
    yesAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeProtocolActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fwxyPdf = null;

    noAgreeView.setOnClickListener(null);
    noAgreeView = null;
    yesAgreeView.setOnClickListener(null);
    yesAgreeView = null;
  }
}
