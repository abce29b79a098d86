/*
 * Looks up Pt_2Fragment's feed container and image tile by id in the inflated layout and assigns
 * them to its fields, then nulls them on unbind. A missing id or wrong view type makes the
 * constructor throw IllegalStateException, and calling unbind twice throws too.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elf.wallpaper.animation.R;

public class Pt_2Fragment_ViewBinding implements Unbinder {
  private Pt_2Fragment target;

  public Pt_2Fragment_ViewBinding(Pt_2Fragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.Hb1 = Utils.findRequiredViewAsType(source, R.id.Hb_1, "field 'Hb1'", ImageView.class);
  }

  @Override
  public void unbind() {
    Pt_2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.Hb1 = null;
  }
}
