/*
 * Binds DrawFragment's five view fields to views in its layout by id and clears them again on
 * unbind. Each lookup checks that the view exists and has the field's type, so a layout mismatch
 * fails at bind time. No click listeners are set here; DrawFragment attaches its own in init.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import elf.wallpaper.animation.R;

public class DrawFragment_ViewBinding implements Unbinder {
  private DrawFragment target;

  public DrawFragment_ViewBinding(DrawFragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.checkList = Utils.findRequiredViewAsType(source, R.id.checkList, "field 'checkList'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
  }

  @Override
  public void unbind() {
    DrawFragment target = this.target;
    // Guards against unbinding twice. The target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a layout that has been torn
    // down.
    target.flFeed = null;
    target.checkList = null;
    target.rv = null;
    target.banner = null;
    target.indicator = null;
  }
}
