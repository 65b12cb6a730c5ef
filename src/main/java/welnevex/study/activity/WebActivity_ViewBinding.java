/*
 * Binds WebActivity's mainWeb WebView and tv_share TextView from the layout, throwing if either is
 * missing or of another type. unbind nulls both fields. The one-argument constructor uses the
 * window's decor view as the root.
 */
package welnevex.study.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    target.mainWeb = Utils.findRequiredViewAsType(source, R.id.mainWeb, "field 'mainWeb'", WebView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainWeb = null;
    target.tv_share = null;
  }
}
