/*
 * Binds MineFragment's view fields to views found under the given root, and routes clicks on a
 * fixed set of those views to the fragment's single onViewClicked handler. The constructor does
 * all lookups at once, and each is required, so a missing id or a view of the wrong type fails
 * while binding rather than later. Every clickable view is also kept in a private field here, so
 * that unbind() can detach its listener. unbind() must be called exactly once; afterwards the
 * target's bound fields are null and a second call throws.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import welnevex.study.R;
import welnevex.study.widget.ScaleImageView;

/**
 * Holds the bound fragment plus one reference per clickable view, so that teardown does not depend
 * on the fragment's own fields, which unbind() clears first.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here as its marker that bindings
   * were already cleared.
   */
  private MineFragment target;

  /**
   * This and the other *View fields exist only so unbind() can remove the click listener; they
   * always point at the same instance that was assigned to the matching fragment field.
   */
  private View messageView;

  private View tvCyjfView;

  private View jfgzView;

  private View zhxxyaqView;

  private View grxxView;

  private View dzglView;

  private View ddglView;

  private View fpglView;

  private View kcView;

  private View scView;

  private View szView;

  private View createQuestionView;

  private View sicVipNoOpenView;

  private View ivVipOpenedPart1XuefeiView;

  private View ksView;

  private View upgradeView;

  private View ryglView;

  private View examLiveView;

  /**
   * The source is the root that every id is searched under, and target must already exist because
   * fields are assigned on it directly. Clickable views take two steps: findRequiredView, then
   * castView, so one lookup feeds both the typed field and the saved reference. Display-only views
   * use a single findRequiredViewAsType call and get no listener.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the exception raised when the id is absent or the
    // cast fails, so it names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    messageView = view;
    // All listeners forward to the same onViewClicked(View), so that method must tell the sources
    // apart by the clicked view's id. DebouncingOnClickListener drops a repeated click that
    // arrives before the previous one has been handed off.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The avatar, name, type and most score texts are only read or updated by the fragment; they
    // get no listener and no saved reference.
    target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
    target.xingming = Utils.findRequiredViewAsType(source, R.id.xingming, "field 'xingming'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType'", TextView.class);
    target.tvXxjf = Utils.findRequiredViewAsType(source, R.id.tv_xxjf, "field 'tvXxjf'", AppCompatTextView.class);
    target.tv_ctjf = Utils.findRequiredViewAsType(source, R.id.tv_ctjf, "field 'tv_ctjf'", AppCompatTextView.class);
    target.tvPxjf = Utils.findRequiredViewAsType(source, R.id.tv_pxjf, "field 'tvPxjf'", AppCompatTextView.class);
    // Among the score texts only tv_cyjf is clickable, so it alone follows the two-step lookup
    // with a listener.
    view = Utils.findRequiredView(source, R.id.tv_cyjf, "field 'tvCyjf' and method 'onViewClicked'");
    target.tvCyjf = Utils.castView(view, R.id.tv_cyjf, "field 'tvCyjf'", AppCompatTextView.class);
    tvCyjfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMyJF = Utils.findRequiredViewAsType(source, R.id.tv_myJF, "field 'tvMyJF'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jfgz, "field 'jfgz' and method 'onViewClicked'");
    target.jfgz = Utils.castView(view, R.id.jfgz, "field 'jfgz'", TextView.class);
    jfgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhxxyaq, "field 'zhxxyaq' and method 'onViewClicked'");
    target.zhxxyaq = Utils.castView(view, R.id.zhxxyaq, "field 'zhxxyaq'", TextView.class);
    zhxxyaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.grxx, "field 'grxx' and method 'onViewClicked'");
    target.grxx = Utils.castView(view, R.id.grxx, "field 'grxx'", TextView.class);
    grxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dzgl, "field 'dzgl' and method 'onViewClicked'");
    target.dzgl = Utils.castView(view, R.id.dzgl, "field 'dzgl'", TextView.class);
    dzglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddgl, "field 'ddgl' and method 'onViewClicked'");
    target.ddgl = Utils.castView(view, R.id.ddgl, "field 'ddgl'", TextView.class);
    ddglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fpgl, "field 'fpgl' and method 'onViewClicked'");
    target.fpgl = Utils.castView(view, R.id.fpgl, "field 'fpgl'", TextView.class);
    fpglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kc, "field 'kc' and method 'onViewClicked'");
    target.kc = Utils.castView(view, R.id.kc, "field 'kc'", TextView.class);
    kcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sc, "field 'sc' and method 'onViewClicked'");
    target.sc = Utils.castView(view, R.id.sc, "field 'sc'", TextView.class);
    scView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sz, "field 'sz' and method 'onViewClicked'");
    target.sz = Utils.castView(view, R.id.sz, "field 'sz'", TextView.class);
    szView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_creat_question, "field 'tv_creat_question' and method 'onViewClicked'");
    target.tv_creat_question = Utils.castView(view, R.id.tv_creat_question, "field 'tv_creat_question'", TextView.class);
    createQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // castView checks the found view against ScaleImageView; a layout that puts a different view
    // type under this id fails here.
    view = Utils.findRequiredView(source, R.id.sic_vip_no_open, "field 'sicVipNoOpen' and method 'onViewClicked'");
    target.sicVipNoOpen = Utils.castView(view, R.id.sic_vip_no_open, "field 'sicVipNoOpen'", ScaleImageView.class);
    sicVipNoOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The opened-VIP text and date are display-only, while the xuefei text next to them is
    // clickable.
    target.ivVipOpenedPart1Text = Utils.findRequiredViewAsType(source, R.id.iv_vip_opened_part1_text, "field 'ivVipOpenedPart1Text'", ImageView.class);
    target.ivVipOpenedPart1Date = Utils.findRequiredViewAsType(source, R.id.iv_vip_opened_part1_date, "field 'ivVipOpenedPart1Date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_opened_part1_xuefei, "field 'ivVipOpenedPart1Xuefei' and method 'onViewClicked'");
    target.ivVipOpenedPart1Xuefei = Utils.castView(view, R.id.iv_vip_opened_part1_xuefei, "field 'ivVipOpenedPart1Xuefei'", TextView.class);
    ivVipOpenedPart1XuefeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The container and second image of the opened-VIP block are only referenced, presumably for
    // visibility changes, so no listener is attached.
    target.latVipOpenedPart1 = Utils.findRequiredViewAsType(source, R.id.lat_vip_opened_part1, "field 'latVipOpenedPart1'", LinearLayout.class);
    target.sicVipOpenedPart2 = Utils.findRequiredViewAsType(source, R.id.sic_vip_opened_part2, "field 'sicVipOpenedPart2'", ScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.ks, "field 'ks' and method 'onViewClicked'");
    target.ks = Utils.castView(view, R.id.ks, "field 'ks'", TextView.class);
    ksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tv_upgrade' and method 'onViewClicked'");
    target.tv_upgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tv_upgrade'", TextView.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Scroll view, header rows, app bar and the small header views are bound as plain references
    // with no click handling.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.ll_small_title = Utils.findRequiredViewAsType(source, R.id.ll_small_title, "field 'll_small_title'", LinearLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.iv_small_head = Utils.findRequiredViewAsType(source, R.id.iv_small_head, "field 'iv_small_head'", ImageView.class);
    target.tv_small_name = Utils.findRequiredViewAsType(source, R.id.tv_small_name, "field 'tv_small_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rygl, "field 'rygl' and method 'onViewClicked'");
    target.rygl = Utils.castView(view, R.id.rygl, "field 'rygl'", TextView.class);
    ryglView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // exam_live is needed only for its click, so nothing is assigned on the fragment; the saved
    // reference is the sole handle unbind() has for it.
    view = Utils.findRequiredView(source, R.id.exam_live, "method 'onViewClicked'");
    examLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the fragment's view references and then detaches every listener; the fragment fields
   * are nulled before the listeners are removed.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, which surfaces a double unbind instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above already sees null even if a later step
    // fails.
    this.target = null;

    // Nulling these lets the fragment outlive its view hierarchy without holding the destroyed
    // views.
    target.message = null;
    target.ivUserTouxiang = null;
    target.xingming = null;
    target.userType = null;
    target.tvXxjf = null;
    target.tv_ctjf = null;
    target.tvPxjf = null;
    target.tvCyjf = null;
    target.tvMyJF = null;
    target.jfgz = null;
    target.zhxxyaq = null;
    target.grxx = null;
    target.dzgl = null;
    target.ddgl = null;
    target.fpgl = null;
    target.kc = null;
    target.sc = null;
    target.sz = null;
    target.tv_creat_question = null;
    target.sicVipNoOpen = null;
    target.ivVipOpenedPart1Text = null;
    target.ivVipOpenedPart1Date = null;
    target.ivVipOpenedPart1Xuefei = null;
    target.latVipOpenedPart1 = null;
    target.sicVipOpenedPart2 = null;
    target.ks = null;
    target.tv_upgrade = null;
    target.scrollview = null;
    target.ll_top = null;
    target.ll_small_title = null;
    target.app_bar = null;
    target.iv_small_head = null;
    target.tv_small_name = null;
    target.rygl = null;

    // Each anonymous listener captures target, so removing it breaks the view-to-fragment
    // reference; dropping the saved field afterwards releases the view from this object too.
    messageView.setOnClickListener(null);
    messageView = null;
    tvCyjfView.setOnClickListener(null);
    tvCyjfView = null;
    jfgzView.setOnClickListener(null);
    jfgzView = null;
    zhxxyaqView.setOnClickListener(null);
    zhxxyaqView = null;
    grxxView.setOnClickListener(null);
    grxxView = null;
    dzglView.setOnClickListener(null);
    dzglView = null;
    ddglView.setOnClickListener(null);
    ddglView = null;
    fpglView.setOnClickListener(null);
    fpglView = null;
    kcView.setOnClickListener(null);
    kcView = null;
    scView.setOnClickListener(null);
    scView = null;
    szView.setOnClickListener(null);
    szView = null;
    createQuestionView.setOnClickListener(null);
    createQuestionView = null;
    sicVipNoOpenView.setOnClickListener(null);
    sicVipNoOpenView = null;
    ivVipOpenedPart1XuefeiView.setOnClickListener(null);
    ivVipOpenedPart1XuefeiView = null;
    ksView.setOnClickListener(null);
    ksView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    ryglView.setOnClickListener(null);
    ryglView = null;
    examLiveView.setOnClickListener(null);
    examLiveView = null;
  }
}
