/*
 * Connects VideoPayActivity's view fields and click handlers to its layout, and undoes that on
 * unbind. The constructor looks up each required view under the given root and throws if one is
 * missing or has the wrong type. Both clickable views route to onViewClicked, which switches on
 * the view id.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class VideoPayActivity_ViewBinding implements Unbinder {
  private VideoPayActivity target;

  private View rlFapiaoView;
  private View atvCommitOrderView;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this is
   * constructed.
   */
  public VideoPayActivity_ViewBinding(VideoPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPayActivity_ViewBinding(final VideoPayActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.invoiceAddShow = Utils.findRequiredViewAsType(source, R.id.invoiceAddShow, "field 'invoiceAddShow'", TextView.class);
    target.choosePayMode = Utils.findRequiredViewAsType(source, R.id.choosePayMode, "field 'choosePayMode'", RadioGroup.class);
    target.actPrice = Utils.findRequiredViewAsType(source, R.id.act_price, "field 'actPrice'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_fapiao, "method 'onViewClicked'");
    rlFapiaoView = view;
    // The debouncing listener ignores a repeat click that arrives straight after another, so a
    // quick double tap does not submit the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.atv_commitOrder, "method 'onViewClicked'");
    atvCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPayActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.invoiceAddShow = null;
    target.choosePayMode = null;
    target.actPrice = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous listener classes.
    rlFapiaoView.setOnClickListener(null);
    rlFapiaoView = null;
    atvCommitOrderView.setOnClickListener(null);
    atvCommitOrderView = null;
  }
}
