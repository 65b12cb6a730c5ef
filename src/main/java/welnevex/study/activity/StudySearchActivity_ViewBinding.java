/*
 * Connects StudySearchActivity's annotated fields to the views in its window and routes
 * iv_callBack clicks to onViewClicked. A missing view or a view of the wrong type fails at bind
 * time through ButterKnife's required lookups. unbind nulls every bound field and removes the
 * click listener, and can run only once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class StudySearchActivity_ViewBinding implements Unbinder {
  private StudySearchActivity target;

  private View callBackView;

  public StudySearchActivity_ViewBinding(StudySearchActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StudySearchActivity_ViewBinding(final StudySearchActivity target, View source) {
    this.target = target;

    View view;
    target.acetSearchInput = Utils.findRequiredViewAsType(source, R.id.acet_search_input, "field 'acetSearchInput'", AppCompatEditText.class);
    target.rvSearchHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_search_history_list, "field 'rvSearchHistoryList'", RecyclerView.class);
    target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
    target.rvSearchHotList = Utils.findRequiredViewAsType(source, R.id.rv_search_hot_list, "field 'rvSearchHotList'", RecyclerView.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LinearLayoutCompat.class);
    target.searchResult = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'searchResult'", LinearLayoutCompat.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    // The back icon is both a field and a click target, so it is looked up once, cast to ImageView
    // for the field and kept in callBackView for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_callBack, "field 'ivCallBack' and method 'onViewClicked'");
    target.ivCallBack = Utils.castView(view, R.id.iv_callBack, "field 'ivCallBack'", ImageView.class);
    callBackView = view;
    // ButterKnife's debouncing listener ignores rapid repeated clicks before calling
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudySearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acetSearchInput = null;
    target.rvSearchHistoryList = null;
    target.rv_history = null;
    target.rvSearchHotList = null;
    target.searchHistory = null;
    target.searchResult = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.ivCallBack = null;

    // The listener is removed so the view no longer points back to this activity after unbinding.
    callBackView.setOnClickListener(null);
    callBackView = null;
  }
}
