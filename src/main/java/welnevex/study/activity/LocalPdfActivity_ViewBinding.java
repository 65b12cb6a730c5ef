/*
 * Binds the activity's single PDFView field to the mainPage view, failing at once if that id is
 * absent or of another class. unbind nulls the field and throws if called twice.
 */
package welnevex.study.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;

import welnevex.study.R;

public class LocalPdfActivity_ViewBinding implements Unbinder {
  private LocalPdfActivity target;

  public LocalPdfActivity_ViewBinding(LocalPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalPdfActivity_ViewBinding(LocalPdfActivity target, View source) {
    this.target = target;

    target.mainPage = Utils.findRequiredViewAsType(source, R.id.mainPage, "field 'mainPage'", PDFView.class);
  }

  @Override
  public void unbind() {
    LocalPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainPage = null;
  }
}
