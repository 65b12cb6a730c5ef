/*
 * Connects AcademicFragment's view fields to the views in its inflated layout and clears them
 * again later. The constructor looks up each id in source and casts it, failing if a view is
 * missing or of the wrong type. unbind nulls every field and drops the target, so a second call
 * throws.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AcademicFragment_ViewBinding implements Unbinder {
  private AcademicFragment target;

  public AcademicFragment_ViewBinding(AcademicFragment target, View source) {
    this.target = target;

    // The quoted field name only feeds the error message raised when the id is absent or the type
    // does not match.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    AcademicFragment target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.rlImage = null;
    target.llSearch = null;
    target.vpContent = null;
    target.llTop = null;
    target.magicIndicator = null;
  }
}
