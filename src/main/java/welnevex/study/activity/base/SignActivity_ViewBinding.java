/*
 * Looks up each @BindView view of a SignActivity by id and stores it in the activity's fields,
 * then nulls them again on unbind.
 */
package welnevex.study.activity.base;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  public SignActivity_ViewBinding(SignActivity target) {
    // The one-argument form searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(SignActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is missing or has
    // another view type, so a layout change fails here rather than at first use.
    target.mPathView = Utils.findRequiredViewAsType(source, R.id.view, "field 'mPathView'", MyLinePathView.class);
    target.btClear = Utils.findRequiredViewAsType(source, R.id.bt_clear, "field 'btClear'", Button.class);
    target.btCommit = Utils.findRequiredViewAsType(source, R.id.bt_commit, "field 'btCommit'", Button.class);
    target.iv_preview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'iv_preview'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.buttonBack, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlgTitle, "field 'dlgTitle'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // Because target is cleared just below, a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPathView = null;
    target.btClear = null;
    target.btCommit = null;
    target.iv_preview = null;
    target.btnBack = null;
    target.dlgTitle = null;
  }
}
