/*
 * Binds the ad screen's image and three text fields to views found under a root view, and clears
 * them on unbind. Each lookup throws an exception naming the field if the id is missing or has
 * another type.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  @UiThread
  public AdActivity_ViewBinding(AdActivity target) {
    // The window's decor view is used as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.ivAdAd = Utils.findRequiredViewAsType(source, R.id.iv_ad_ad, "field 'ivAdAd'", ImageView.class);
    target.tvAdSkip = Utils.findRequiredViewAsType(source, R.id.tv_ad_skip, "field 'tvAdSkip'", TextView.class);
    target.tvAdJumpPage = Utils.findRequiredViewAsType(source, R.id.tv_ad_jumpPage, "field 'tvAdJumpPage'", TextView.class);
    target.tv_ad_jumpwebview = Utils.findRequiredViewAsType(source, R.id.tv_ad_jumpwebview, "field 'tv_ad_jumpwebview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdAd = null;
    target.tvAdSkip = null;
    target.tvAdJumpPage = null;
    target.tv_ad_jumpwebview = null;
  }
}
