/*
 * Connects InputIdCardActivity's fields to its views and routes bt_next clicks to the activity's
 * no-argument onViewClicked(). Only bt_next gets a listener here. The activity sets the tv_search
 * and bt_save listeners itself, so those two are bound only as fields. unbind() clears every
 * field, detaches the one listener and may run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;

public class InputIdCardActivity_ViewBinding implements Unbinder {
  private InputIdCardActivity target;

  private View viewBtNext;

  public InputIdCardActivity_ViewBinding(InputIdCardActivity target) {
    // The decor view is the root, so every id is found in the activity's full window layout.
    this(target, target.getWindow().getDecorView());
  }

  public InputIdCardActivity_ViewBinding(final InputIdCardActivity target, View source) {
    this.target = target;

    View view;
    target.inputIdcard = Utils.findRequiredViewAsType(source, R.id.input_idcard, "field 'inputIdcard'", AppCompatEditText.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.input_name, "field 'inputName'", AppCompatEditText.class);
    // One lookup is both cast into btNext and kept as viewBtNext, which unbind() needs in order to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", TextView.class);
    viewBtNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls onViewClicked() with no view, because bt_next is its only trigger.
        target.onViewClicked();
      }
    });
    // A missing id or a view of the wrong type makes Utils throw, and the message uses the field
    // description given here.
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.et_company = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'et_company'", EditText.class);
    target.bt_save = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'bt_save'", TextView.class);
  }

  @Override
  public void unbind() {
    InputIdCardActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputIdcard = null;
    target.inputName = null;
    target.btNext = null;
    target.btHeaderRight = null;
    target.rv_list = null;
    target.rl_search = null;
    target.tv_search = null;
    target.et_company = null;
    target.bt_save = null;

    // Removing the listener drops the reference it holds to the activity.
    viewBtNext.setOnClickListener(null);
    viewBtNext = null;
  }
}
