/*
 * Binds PersonSourceListActivity's @BindView fields in ButterKnife style. The constructor looks up
 * each view by its id under source, checks its type and stores it in the activity. unbind sets
 * every field back to null and drops the target. It can run only once per binding.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class PersonSourceListActivity_ViewBinding implements Unbinder {
  private PersonSourceListActivity target;

  public PersonSourceListActivity_ViewBinding(PersonSourceListActivity target) {
    // With no source given, lookups search the activity window's decor view. This means the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PersonSourceListActivity_ViewBinding(PersonSourceListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when no view with this id exists or it is not the given type.
    // The quoted field name is used in that failure message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PersonSourceListActivity target = this.target;
    // target is null after the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.dlgTitle = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.mainToolbar = null;
    target.list = null;
    target.swipeRefreshLayout = null;
  }
}
