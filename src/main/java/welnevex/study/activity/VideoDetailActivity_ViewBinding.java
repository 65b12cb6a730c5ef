/*
 * Fills VideoDetailActivity's bound fields from its layout and sends clicks on the pay button and
 * the back arrow to onViewClicked(View), each through a debouncing listener. Every lookup is
 * required, so a missing id or a view of the wrong type fails while the binding is being built.
 * unbind may run only once: it sets the fields to null and detaches both listeners.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;
import welnevex.study.widget.CustomVideo;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * The two clickable views are kept here because unbind sets the activity's own fields to null
   * before it detaches their listeners.
   */
  private View atvToPayClickView;

  private View ivCallBackClickView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the decor view as the search root, so all bound ids must be inside the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CustomVideo.class);
    target.tvNeedPayHint = Utils.findRequiredViewAsType(source, R.id.tv_needPay_hint, "field 'tvNeedPayHint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.atv_toPay, "field 'atvToPay' and method 'onViewClicked'");
    target.atvToPay = Utils.castView(view, R.id.atv_toPay, "field 'atvToPay'", AppCompatTextView.class);
    atvToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so onViewClicked can switch on its id; the back arrow's
        // listener below does the same.
        target.onViewClicked(v);
      }
    });
    target.rlNeedPayPanel = Utils.findRequiredViewAsType(source, R.id.rl_needPay_panel, "field 'rlNeedPayPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_callBack, "field 'ivCallBack' and method 'onViewClicked'");
    target.ivCallBack = Utils.castView(view, R.id.iv_callBack, "field 'ivCallBack'", ImageView.class);
    ivCallBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvNeedPayImage = Utils.findRequiredViewAsType(source, R.id.tv_needPay_image, "field 'tvNeedPayImage'", ImageView.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Throws on a repeat call because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.tvNeedPayHint = null;
    target.atvToPay = null;
    target.rlNeedPayPanel = null;
    target.ivCallBack = null;
    target.tlTabs = null;
    target.vpContent = null;
    target.tvNeedPayImage = null;
    target.flVideo = null;
    target.ll_content = null;

    // Listeners are detached after the fields are cleared, using the references saved in the
    // constructor.
    atvToPayClickView.setOnClickListener(null);
    atvToPayClickView = null;
    ivCallBackClickView.setOnClickListener(null);
    ivCallBackClickView = null;
  }
}
