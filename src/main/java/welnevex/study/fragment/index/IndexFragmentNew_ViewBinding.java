/*
 * Fills the six annotated view fields of IndexFragmentNew from its inflated layout and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of another type fails with
 * an exception naming the field. unbind drops the fragment reference first, so a second call
 * throws instead of clearing twice.
 */
package welnevex.study.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.MySwipeRefreshLayout;

public class IndexFragmentNew_ViewBinding implements Unbinder {
  private IndexFragmentNew target;

  public IndexFragmentNew_ViewBinding(IndexFragmentNew target, View source) {
    this.target = target;

    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.rlStudyContent = Utils.findRequiredViewAsType(source, R.id.rl_study_content, "field 'rlStudyContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null lets the discarded view tree be collected while the fragment
    // instance stays alive.
    target.ll_top = null;
    target.rlImage = null;
    target.ivImage = null;
    target.llSearch = null;
    target.refreshLayout = null;
    target.rlStudyContent = null;
  }
}
