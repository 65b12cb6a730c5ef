/*
 * Connects IndexFragment's annotated fields and its click handler to the inflated layout. The
 * constructor looks up each required view by id, casts it and assigns it to the fragment. It
 * routes five clickable views to onViewClicked through debouncing listeners and keeps its own
 * references to them. unbind reverses all of this exactly once: it clears the fragment's view
 * fields and detaches the listeners, and a second call throws.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import welnevex.study.R;
import welnevex.study.widget.AutoVerticalScrollTextView;

public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that tells unbind whether
   * bindings were already cleared.
   */
  private IndexFragment target;

  /**
   * Kept only so unbind can detach its click listener; the same applies to the four fields below.
   */
  private View tvVedioMoreView;
  private View rlImageView;
  private View llSearchView;
  private View tvReadingMoreView;
  private View accessReadingAreaView;

  /**
   * A required id missing from source makes the lookup throw with the quoted description, so the
   * layout must contain every bound id.
   */
  public IndexFragment_ViewBinding(final IndexFragment target, final View source) {
    this.target = target;

    View view;
    target.rlvVideoList = Utils.findRequiredViewAsType(source, R.id.rlv_video_list, "field 'rlvVideoList'", RecyclerView.class);
    target.bannerTopIndex = Utils.findRequiredViewAsType(source, R.id.banner_top_index, "field 'bannerTopIndex'", XBanner.class);
    target.autoVerticalScrollTextView = Utils.findRequiredViewAsType(source, R.id.autoVerticalScrollTextView, "field 'autoVerticalScrollTextView'", AutoVerticalScrollTextView.class);
    // Views with both a field and a click binding are found once, then cast, so the listener sits
    // on the same View object the fragment holds.
    view = Utils.findRequiredView(source, R.id.tv_vedio_more, "field 'tvVedioMore' and method 'onViewClicked'");
    target.tvVedioMore = Utils.castView(view, R.id.tv_vedio_more, "field 'tvVedioMore'", TextView.class);
    tvVedioMoreView = view;
    // The debouncing base filters rapid repeat clicks before doClick forwards them to the
    // fragment's single handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.payType = Utils.findRequiredViewAsType(source, R.id.payType, "field 'payType'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.rlStudyContent = Utils.findRequiredViewAsType(source, R.id.rl_study_content, "field 'rlStudyContent'", RecyclerView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFalvfagui = Utils.findRequiredViewAsType(source, R.id.tv_falvfagui, "field 'tvFalvfagui'", TextView.class);
    target.tvFanbenwenjian = Utils.findRequiredViewAsType(source, R.id.tv_fanbenwenjian, "field 'tvFanbenwenjian'", TextView.class);
    target.tvCaozuowushi = Utils.findRequiredViewAsType(source, R.id.tv_caozuowushi, "field 'tvCaozuowushi'", TextView.class);
    target.tvAnlifenxi = Utils.findRequiredViewAsType(source, R.id.tv_anlifenxi, "field 'tvAnlifenxi'", TextView.class);
    target.tvZhengcejiedu = Utils.findRequiredViewAsType(source, R.id.tv_zhengcejiedu, "field 'tvZhengcejiedu'", TextView.class);
    target.llcStudyMainfunction = Utils.findRequiredViewAsType(source, R.id.llc_study_mainfunction, "field 'llcStudyMainfunction'", LinearLayoutCompat.class);
    target.xbImageList = Utils.findRequiredViewAsType(source, R.id.xb_image_list, "field 'xbImageList'", XBanner.class);
    target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    // Bound only for clicks: the fragment has no field for this view or for access_reading_area.
    view = Utils.findRequiredView(source, R.id.tv_reading_more, "method 'onViewClicked'");
    tvReadingMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.access_reading_area, "method 'onViewClicked'");
    accessReadingAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * target is set to null before the fields are cleared, so a repeated call fails at the check
   * instead of clearing twice.
   */
  @Override
  public void unbind() {
    final IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its late callbacks check
    // refreshLayout, title, time, other and payType before using them.
    target.rlvVideoList = null;
    target.bannerTopIndex = null;
    target.autoVerticalScrollTextView = null;
    target.tvVedioMore = null;
    target.refreshLayout = null;
    target.payType = null;
    target.time = null;
    target.title = null;
    target.other = null;
    target.ll_top = null;
    target.rlStudyContent = null;
    target.ivImage = null;
    target.rlImage = null;
    target.llSearch = null;
    target.tvFalvfagui = null;
    target.tvFanbenwenjian = null;
    target.tvCaozuowushi = null;
    target.tvAnlifenxi = null;
    target.tvZhengcejiedu = null;
    target.llcStudyMainfunction = null;
    target.xbImageList = null;
    target.rl_all = null;

    // Detaching each listener stops clicks on a still-attached view from reaching the unbound
    // fragment.
    tvVedioMoreView.setOnClickListener(null);
    tvVedioMoreView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvReadingMoreView.setOnClickListener(null);
    tvReadingMoreView = null;
    accessReadingAreaView.setOnClickListener(null);
    accessReadingAreaView = null;
  }
}
