/*
 * Binds GuestFragment's title bar, message list, refresh layout and message box from the guestbook
 * layout, and clears the fields on unbind, which may run only once.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

/**
 * Fills GuestFragment's annotated view fields from the inflated layout and clears them again on
 * unbind.
 */
public class GuestFragment_ViewBinding implements Unbinder {
  private GuestFragment target;

  /**
   * findRequiredViewAsType looks up each id in source and casts it; a missing view or a wrong type
   * throws, naming the field in the message.
   */
  public GuestFragment_ViewBinding(GuestFragment target, View source) {
    this.target = target;

    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    target.acetPinglun = Utils.findRequiredViewAsType(source, R.id.acet_pinglun, "field 'acetPinglun'", AppCompatEditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
  }

  @Override
  public void unbind() {
    GuestFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial unbind cannot run twice.
    this.target = null;

    // Nulling the view fields drops the fragment's references to the destroyed view tree; any use
    // of them after unbind throws NullPointerException.
    target.mainToolbar = null;
    target.list = null;
    target.swipeRefreshLayout = null;
    target.acetPinglun = null;
    target.send = null;
  }
}
