/*
 * Binds the six annotated views of UrlWebViewActivity, found under a root view, and nulls them all
 * again in unbind. A second unbind throws IllegalStateException.
 */
package welnevex.study.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class UrlWebViewActivity_ViewBinding implements Unbinder {
  private UrlWebViewActivity target;

  public UrlWebViewActivity_ViewBinding(UrlWebViewActivity target) {
    // With no explicit root, the decor view of the activity window is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public UrlWebViewActivity_ViewBinding(UrlWebViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has a different type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UrlWebViewActivity target = this.target;
    // The target is cleared before the fields, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.webview = null;
    target.progress = null;
  }
}
