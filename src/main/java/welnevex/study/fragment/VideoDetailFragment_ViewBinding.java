/*
 * Binds VideoDetailFragment's title and date text views, favourite and share icons, app bar and
 * WebView from the source view by id, and nulls them all on unbind. Every lookup is required, so
 * the layout passed in must contain all six ids with matching view types or the constructor
 * throws. unbind releases the target first and throws if it runs a second time.
 */
package welnevex.study.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

import welnevex.study.R;

public class VideoDetailFragment_ViewBinding implements Unbinder {
  private VideoDetailFragment target;

  public VideoDetailFragment_ViewBinding(VideoDetailFragment target, View source) {
    this.target = target;

    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", AppCompatTextView.class);
    target.videoDate = Utils.findRequiredViewAsType(source, R.id.videoDate, "field 'videoDate'", AppCompatTextView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'ivShoucang'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ablSummary = Utils.findRequiredViewAsType(source, R.id.abl_summary, "field 'ablSummary'", AppBarLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WebView.class);
  }

  @Override
  public void unbind() {
    VideoDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoTitle = null;
    target.videoDate = null;
    target.ivShoucang = null;
    target.ivShare = null;
    target.ablSummary = null;
    // Only the field reference is dropped here; this class does not destroy the WebView itself.
    target.content = null;
  }
}
