/*
 * Connects VideoPlayer's top bar, video player and banner container to its fields, looking them up
 * from the window's decor view unless another root is given. Each lookup throws if the view is
 * missing or of the wrong type. unbind sets all three fields back to null, and a second call
 * throws IllegalStateException.
 */
package elf.wallpaper.animation.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.playerplug.NiceVideoPlayer;

import elf.wallpaper.animation.R;

public class VideoPlayer_ViewBinding implements Unbinder {
  private VideoPlayer target;

  @UiThread
  public VideoPlayer_ViewBinding(VideoPlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayer_ViewBinding(VideoPlayer target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    // The banner id comes from the xdj.nmirkl.zbhkh R class, while the other two come from
    // elf.wallpaper.animation.R.
    target.bannerView = Utils.findRequiredViewAsType(source, xdj.nmirkl.zbhkh.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayer target = this.target;
    // The target is nulled before the fields, so repeated calls fail fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.videoPlayer = null;
    target.bannerView = null;
  }
}
