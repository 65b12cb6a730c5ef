/*
 * ButterKnife view binding for APersonManager. The constructor looks up each view by id, casts it,
 * and stores it in the activity's matching field. unbind clears those fields again.
 */
package welnevex.study.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;
import welnevex.study.widget.statelayout.StatefulLayout;

public class APersonManager_ViewBinding implements Unbinder {
  private APersonManager target;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public APersonManager_ViewBinding(APersonManager target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails if the id is missing or the view has a different type, so the layout must
   * contain all nine views.
   */
  public APersonManager_ViewBinding(APersonManager target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", MySwipeRefreshLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StatefulLayout.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
  }

  /**
   * target is cleared before the fields, so a second call throws IllegalStateException. Nulling
   * the fields drops the activity's references to the views.
   */
  @Override
  public void unbind() {
    APersonManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.mainToolbar = null;
    target.llAll = null;
    target.rvList = null;
    target.swipeRefreshLayout = null;
    target.stateLayout = null;
    target.btHeaderRight = null;
    target.rlTop = null;
  }
}
