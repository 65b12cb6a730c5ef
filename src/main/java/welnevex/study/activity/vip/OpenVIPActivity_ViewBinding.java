/*
 * Connects OpenVIPActivity's annotated fields to its layout views and sends taps on its two
 * clickable views to the shared onViewClicked(View), which tells them apart by id; unbind clears
 * every field and listener it set.
 */
package welnevex.study.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;
import welnevex.study.widget.ScaleImageView;

public class OpenVIPActivity_ViewBinding implements Unbinder {
  private OpenVIPActivity target;

  private View tvChakanfuwuxizeView;

  private View ivLijikaitongView;

  public OpenVIPActivity_ViewBinding(OpenVIPActivity target) {
    // The decor view as root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public OpenVIPActivity_ViewBinding(final OpenVIPActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field's name when the id is missing or the view is of
    // another type, so the activity never runs with one of these fields left null.
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.sivVipGrade = Utils.findRequiredViewAsType(source, R.id.siv_vip_grade, "field 'sivVipGrade'", ScaleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_chakanfuwuxize, "field 'tvChakanfuwuxize' and method 'onViewClicked'");
    target.tvChakanfuwuxize = Utils.castView(view, R.id.tv_chakanfuwuxize, "field 'tvChakanfuwuxize'", TextView.class);
    tvChakanfuwuxizeView = view;
    // Both click targets pass the clicked view to the same method, so the id switch in
    // onViewClicked must stay in step with these two ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVipJiage = Utils.findRequiredViewAsType(source, R.id.tv_vip_jiage, "field 'tvVipJiage'", TextView.class);
    target.tvVipYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_vip_yuanjia, "field 'tvVipYuanjia'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_lijikaitong, "field 'ivLijikaitong' and method 'onViewClicked'");
    target.ivLijikaitong = Utils.castView(view, R.id.iv_lijikaitong, "field 'ivLijikaitong'", ImageView.class);
    ivLijikaitongView = view;
    // As with the first view, the debouncing listener drops further taps until its re-enable has
    // run, so a double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OpenVIPActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.sivVipGrade = null;
    target.tvChakanfuwuxize = null;
    target.tvVipJiage = null;
    target.tvVipYuanjia = null;
    target.ivLijikaitong = null;

    // Each stored click view loses its listener, so neither keeps a reference back to the
    // activity.
    tvChakanfuwuxizeView.setOnClickListener(null);
    tvChakanfuwuxizeView = null;
    ivLijikaitongView.setOnClickListener(null);
    ivLijikaitongView = null;
  }
}
