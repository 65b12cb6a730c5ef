/*
 * Binds VideoTestActivity's videoplayer field to the CustomVideo view with that id, throwing if it
 * is missing or of another type, and clears the field on unbind, which may run only once.
 */
package welnevex.study.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import welnevex.study.R;
import welnevex.study.widget.CustomVideo;

public class VideoTestActivity_ViewBinding implements Unbinder {
  private VideoTestActivity target;

  public VideoTestActivity_ViewBinding(VideoTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoTestActivity_ViewBinding(VideoTestActivity target, View source) {
    this.target = target;

    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", CustomVideo.class);
  }

  @Override
  public void unbind() {
    VideoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
  }
}
