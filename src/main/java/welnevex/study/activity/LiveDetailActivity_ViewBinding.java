/*
 * Binds LiveDetailActivity's view fields to views in a layout, and routes clicks on the pay button
 * and the back icon to its onViewClicked. The two clickable views are also kept in this object so
 * that unbind can remove their listeners after nulling the activity's fields. unbind may run only
 * once.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;
import welnevex.study.widget.CustomVideo;

public class LiveDetailActivity_ViewBinding implements Unbinder {
  private LiveDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; unbind nulls it afterwards.
   */
  private View atvToPayView;

  private View ivCallBackView;

  public LiveDetailActivity_ViewBinding(LiveDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Clickable views are found with findRequiredView and cast separately, so one view both fills
   * the field and receives the listener. A missing id or a wrong class throws with the quoted
   * text.
   */
  public LiveDetailActivity_ViewBinding(final LiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CustomVideo.class);
    target.tvNeedPayHint = Utils.findRequiredViewAsType(source, R.id.tv_needPay_hint, "field 'tvNeedPayHint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.atv_toPay, "field 'atvToPay' and method 'onViewClicked'");
    target.atvToPay = Utils.castView(view, R.id.atv_toPay, "field 'atvToPay'", AppCompatTextView.class);
    atvToPayView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. The clicked view is
    // passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlNeedPayPanel = Utils.findRequiredViewAsType(source, R.id.rl_needPay_panel, "field 'rlNeedPayPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_callBack, "field 'ivCallBack' and method 'onViewClicked'");
    target.ivCallBack = Utils.castView(view, R.id.iv_callBack, "field 'ivCallBack'", ImageView.class);
    ivCallBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tvNeedPayImage = Utils.findRequiredViewAsType(source, R.id.tv_needPay_image, "field 'tvNeedPayImage'", ImageView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LiveDetailActivity target = this.target;
    // A second unbind throws here.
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
    target.ll_content = null;

    // The listeners capture the activity, so they are removed to stop the views from referencing
    // it.
    atvToPayView.setOnClickListener(null);
    atvToPayView = null;
    ivCallBackView.setOnClickListener(null);
    ivCallBackView = null;
  }
}
