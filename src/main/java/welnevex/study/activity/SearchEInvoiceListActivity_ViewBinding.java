/*
 * Connects the views of SearchEInvoiceListActivity to its fields by id and casts each to the field
 * type. It sets no listeners, since the activity registers its own in initEven. unbind nulls every
 * field and may be called only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import welnevex.study.R;

public class SearchEInvoiceListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor; unbind clears it, and a null value marks the bindings as already
   * released.
   */
  private SearchEInvoiceListActivity target;

  public SearchEInvoiceListActivity_ViewBinding(SearchEInvoiceListActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchEInvoiceListActivity_ViewBinding(SearchEInvoiceListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so a layout that lacks
    // one of these ids fails at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.ProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.ProductRecyclerView, "field 'ProductRecyclerView'", RecyclerView.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", SmartRefreshLayout.class);
    target.mainLinearLayout = Utils.findRequiredViewAsType(source, R.id.mainLinearLayout, "field 'mainLinearLayout'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    SearchEInvoiceListActivity target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.ivBack = null;
    target.ivSearch = null;
    target.ivClear = null;
    target.etKeyword = null;
    target.rlTop = null;
    target.ProductRecyclerView = null;
    target.activityMain = null;
    target.mainLinearLayout = null;
  }
}
