/*
 * Fills WebDetailActivity's bound fields from its layout and routes clicks on the collect, share,
 * add-question and send views to onViewClicked(View) through debouncing listeners. unbind may run
 * only once: it nulls the fields and detaches the listeners.
 */
package welnevex.study.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.LollipopFixedWebView;

/**
 * Binds WebDetailActivity's views to its fields and routes six views' clicks to
 * onViewClicked(View). The one-argument constructor uses the window's decor view as the root, so
 * it can only find the views once the activity's content view has been set.
 */
public class WebDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings are already cleared, so
   * a second unbind throws.
   */
  private WebDetailActivity target;

  /**
   * These six fields keep each clickable view so that unbind can detach its listener. Three of
   * them (share, fenxiang2, send) fill no field of the activity and are reachable only from here.
   */
  private View rlAddQuestionView;

  private View rlShoucangView;

  private View ivShoucang2View;

  private View rlShareView;

  private View tvFenxiang2View;

  private View sendView;

  public WebDetailActivity_ViewBinding(WebDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebDetailActivity_ViewBinding(final WebDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an IllegalStateException naming the field if the id
    // is missing from the layout or the view has another type. The web field is filled from the
    // view with id mainpage.
    target.web = Utils.findRequiredViewAsType(source, R.id.mainpage, "field 'web'", LollipopFixedWebView.class);
    target.iv_yybb = Utils.findRequiredViewAsType(source, R.id.iv_yybb, "field 'iv_yybb'", ImageView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.acetPinglun = Utils.findRequiredViewAsType(source, R.id.acet_pinglun, "field 'acetPinglun'", AppCompatEditText.class);
    target.btHeaderRight = Utils.findRequiredViewAsType(source, R.id.bt_header_right, "field 'btHeaderRight'", TextView.class);
    target.btHeaderRight2 = Utils.findRequiredViewAsType(source, R.id.bt_header_right2, "field 'btHeaderRight2'", ImageView.class);
    // For a view that both fills a field and gets a listener, the view is looked up once and then
    // cast, and the same object is kept for unbind. Its description names both uses so a
    // missing-view error points at both.
    view = Utils.findRequiredView(source, R.id.rl_add_question, "field 'rl_add_question' and method 'onViewClicked'");
    target.rl_add_question = Utils.castView(view, R.id.rl_add_question, "field 'rl_add_question'", RelativeLayout.class);
    rlAddQuestionView = view;
    // A DebouncingOnClickListener drops clicks that arrive in quick succession. It passes the
    // clicked view, so the single handler onViewClicked has to tell the six views apart by that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.llcUserOpt = Utils.findRequiredViewAsType(source, R.id.llc_user_opt, "field 'llcUserOpt'", LinearLayoutCompat.class);
    target.tvShoucang = Utils.findRequiredViewAsType(source, R.id.tv_shoucang, "field 'tvShoucang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "field 'rlShoucang' and method 'onViewClicked'");
    target.rlShoucang = Utils.castView(view, R.id.rl_shoucang, "field 'rlShoucang'", RelativeLayout.class);
    rlShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ic_close = Utils.findRequiredViewAsType(source, R.id.ic_close, "field 'ic_close'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang2, "field 'ivShoucang2' and method 'onViewClicked'");
    target.ivShoucang2 = Utils.castView(view, R.id.iv_shoucang2, "field 'ivShoucang2'", ImageView.class);
    ivShoucang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llcUserOptBottom = Utils.findRequiredViewAsType(source, R.id.llc_user_opt_bottom, "field 'llcUserOptBottom'", LinearLayoutCompat.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.mainToolbar, "field 'mainToolbar'", RelativeLayout.class);
    target.dlgTitle = Utils.findRequiredViewAsType(source, R.id.dlg_title, "field 'dlgTitle'", AppCompatTextView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    target.iv_pp = Utils.findRequiredViewAsType(source, R.id.iv_pp, "field 'iv_pp'", ImageView.class);
    target.iv_round = Utils.findRequiredViewAsType(source, R.id.iv_round, "field 'iv_round'", ImageView.class);
    target.iv_reload = Utils.findRequiredViewAsType(source, R.id.iv_reload, "field 'iv_reload'", ImageView.class);
    // rl_share, tv_fenxiang2 and send are looked up only to attach a click listener. The activity
    // gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_share, "method 'onViewClicked'");
    rlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenxiang2, "method 'onViewClicked'");
    tvFenxiang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears target first, so a second call fails fast with "Bindings already cleared." rather than
   * nulling fields of an activity that is no longer bound.
   */
  @Override
  public void unbind() {
    WebDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.iv_yybb = null;
    target.btnBack = null;
    target.acetPinglun = null;
    target.btHeaderRight = null;
    target.btHeaderRight2 = null;
    target.rl_add_question = null;
    target.ivShare = null;
    target.ivShoucang = null;
    target.llcUserOpt = null;
    target.tvShoucang = null;
    target.rlShoucang = null;
    target.ic_close = null;
    target.ivShoucang2 = null;
    target.llcUserOptBottom = null;
    target.mainToolbar = null;
    target.dlgTitle = null;
    target.ll_play = null;
    target.iv_pp = null;
    target.iv_round = null;
    target.iv_reload = null;

    // Removing the listeners matters as well as nulling the fields. Each anonymous listener
    // captures the final target, so a view that outlives the activity would otherwise keep it
    // reachable.
    rlAddQuestionView.setOnClickListener(null);
    rlAddQuestionView = null;
    rlShoucangView.setOnClickListener(null);
    rlShoucangView = null;
    ivShoucang2View.setOnClickListener(null);
    ivShoucang2View = null;
    rlShareView.setOnClickListener(null);
    rlShareView = null;
    tvFenxiang2View.setOnClickListener(null);
    tvFenxiang2View = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
