/*
 * Looks up Pt_3_1Fragment's feed container and RecyclerView by id and assigns them to its fields,
 * then clears them on unbind. A missing or mistyped view makes the constructor throw
 * IllegalStateException. A second unbind throws because target is already null.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elf.wallpaper.animation.R;

public class Pt_3_1Fragment_ViewBinding implements Unbinder {
  private Pt_3_1Fragment target;

  public Pt_3_1Fragment_ViewBinding(Pt_3_1Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Pt_3_1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.rv = null;
  }
}
