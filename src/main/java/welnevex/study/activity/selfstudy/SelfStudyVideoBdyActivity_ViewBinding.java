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

/**
 * Binds the same seventeen resource ids as the SelfStudyVideoActivity binding, but into the fields
 * of SelfStudyVideoBdyActivity. Both activities therefore need layouts that contain every one of
 * these ids with matching view types. Construction does all lookups at once, and unbind undoes
 * them by setting each field to null. The target reference is held only until unbind, so each
 * binding object can be used once.
 */
public class SelfStudyVideoBdyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the flag that tells whether the
   * bindings are still live.
   */
  private SelfStudyVideoBdyActivity target;

  public SelfStudyVideoBdyActivity_ViewBinding(SelfStudyVideoBdyActivity target) {
    // Searches the activity's window decor view, so this form works only after the activity has a
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public SelfStudyVideoBdyActivity_ViewBinding(SelfStudyVideoBdyActivity target, View source) {
    this.target = target;

    // If videoplayer is missing or is not a MGsyVideo, this first lookup throws, and no field
    // after the failing one is assigned.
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

  /**
   * Drops the reference to the activity before nulling its views, so the binding does not keep the
   * activity reachable after this call. Calling it again throws IllegalStateException.
   */
  @Override
  public void unbind() {
    SelfStudyVideoBdyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views and their layout tree be released even while the activity
    // object itself is still referenced.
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
