/*
 * Connects a VideoDetailListFragment to its layout. The constructor looks up the list, the count
 * text and the play-all text by id in the given source view and stores them on the fragment.
 * unbind later sets those fields to null so the views can be released.
 */
package welnevex.study.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;

public class VideoDetailListFragment_ViewBinding implements Unbinder {
  private VideoDetailListFragment target;

  public VideoDetailListFragment_ViewBinding(VideoDetailListFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.allNums = Utils.findRequiredViewAsType(source, R.id.all_nums, "field 'allNums'", TextView.class);
    target.playAllVideo = Utils.findRequiredViewAsType(source, R.id.play_all_video, "field 'playAllVideo'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoDetailListFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call finds it null and throws;
    // each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.allNums = null;
    target.playAllVideo = null;
  }
}
