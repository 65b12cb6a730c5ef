/*
 * Looks up seventeen views of SelfStudyVideoActivity by resource id and stores each in the
 * matching field of the activity, then clears them all again on unbind. The single-argument
 * constructor uses the activity's window decor view as the root and passes it to the two-argument
 * constructor, which does every lookup. The binding holds the only reference to the target and
 * nulls it on unbind, so unbind works once and a second call throws.
 */
package welnevex.study.activity.selfstudy;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import welnevex.study.R;

public class SelfStudyVideoActivity_ViewBinding implements Unbinder {
  private SelfStudyVideoActivity target;

  public SelfStudyVideoActivity_ViewBinding(SelfStudyVideoActivity target) {
    // Meant for an activity whose content view is already set: the whole window decor view is
    // searched, so every id below must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelfStudyVideoActivity_ViewBinding(SelfStudyVideoActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view is not of the given class. A layout change that drops or retypes one of these views
    // therefore breaks the screen at bind time rather than later.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoPlayer'", MGsyVideo.class);
    target.flVideo = Utils.findRequiredViewAsType(source, R.id.fl_video, "field 'flVideo'", FrameLayout.class);
    target.ivCallBack = Utils.findRequiredViewAsType(source, R.id.iv_callBack, "field 'ivCallBack'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", TabLayout.class);
    target.iv_scal = Utils.findRequiredViewAsType(source, R.id.iv_scal, "field 'iv_scal'", ImageView.class);
    target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", LinearLayout.class);
    target.rl_video_detail = Utils.findRequiredViewAsType(source, R.id.rl_video_detail, "field 'rl_video_detail'", LinearLayout.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", AppCompatTextView.class);
    target.videoDate = Utils.findRequiredViewAsType(source, R.id.videoDate, "field 'videoDate'", AppCompatTextView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ablSummary = Utils.findRequiredViewAsType(source, R.id.abl_summary, "field 'ablSummary'", AppBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
    target.all_nums = Utils.findRequiredViewAsType(source, R.id.all_nums, "field 'all_nums'", TextView.class);
    target.rl_list = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelfStudyVideoActivity target = this.target;
    // Guards against a second unbind: the target is read once, checked and detached before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoPlayer = null;
    target.flVideo = null;
    target.ivCallBack = null;
    target.llContent = null;
    target.tlTabs = null;
    target.iv_scal = null;
    target.rl_video = null;
    target.rl_video_detail = null;
    target.videoTitle = null;
    target.videoDate = null;
    target.ivShoucang = null;
    target.ivShare = null;
    target.ablSummary = null;
    target.content = null;
    target.all_nums = null;
    target.rl_list = null;
    target.ll_top = null;
  }
}
