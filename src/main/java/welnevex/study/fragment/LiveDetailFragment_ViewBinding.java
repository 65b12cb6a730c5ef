/*
 * Connects LiveDetailFragment's annotated fields to views found by ID in the inflated layout and
 * wires the enrol button's clicks to onViewClicked. It keeps the button view in its own field so
 * that unbind can remove the click listener as well as null every target field. Each lookup fails
 * at binding time when an ID is missing or the view has another type. unbind may run only once per
 * instance.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.LollipopFixedWebView;

public class LiveDetailFragment_ViewBinding implements Unbinder {
  private LiveDetailFragment target;

  /**
   * Kept separately because unbind must detach the listener after the target's own field has been
   * nulled.
   */
  private View lijibaomingView;

  public LiveDetailFragment_ViewBinding(final LiveDetailFragment target, View source) {
    this.target = target;

    target.videoDate = Utils.findRequiredViewAsType(source, R.id.videoDate, "field 'videoDate'", AppCompatTextView.class);
    target.baomingStartDate = Utils.findRequiredViewAsType(source, R.id.baomingStartDate, "field 'baomingStartDate'", AppCompatTextView.class);
    target.baomingEndDate = Utils.findRequiredViewAsType(source, R.id.baomingEndDate, "field 'baomingEndDate'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LollipopFixedWebView.class);
    target.liuyanban = Utils.findRequiredViewAsType(source, R.id.liuyanban, "field 'liuyanban'", TextView.class);
    // The view is looked up once, then cast for the field and reused for the click listener; the
    // quoted text names both uses for the error raised when the ID is missing.
    View view = Utils.findRequiredView(source, R.id.lijibaoming, "field 'lijibaoming' and method 'onViewClicked'");
    target.lijibaoming = Utils.castView(view, R.id.lijibaoming, "field 'lijibaoming'", TextView.class);
    lijibaomingView = view;
    // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so a
    // double tap cannot launch enrolment or face capture twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.productPesonLimit = Utils.findRequiredViewAsType(source, R.id.productPesonLimit, "field 'productPesonLimit'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveDetailFragment target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoDate = null;
    target.baomingStartDate = null;
    target.baomingEndDate = null;
    target.content = null;
    target.liuyanban = null;
    target.lijibaoming = null;
    target.productPrice = null;
    target.productName = null;
    target.productPesonLimit = null;

    // Removing the listener drops its reference to the fragment, so the button cannot call
    // onViewClicked after unbinding.
    lijibaomingView.setOnClickListener(null);
    lijibaomingView = null;
  }
}
