/*
 * Connects Pt_2DrawFragment's annotated fields to views in its inflated layout and later releases
 * them. The constructor looks up each id in source, checks the view's type and assigns the
 * matching fragment field. unbind sets those fields back to null so the fragment stops holding the
 * view hierarchy.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import elf.wallpaper.animation.R;

public class Pt_2DrawFragment_ViewBinding implements Unbinder {
  private Pt_2DrawFragment target;

  public Pt_2DrawFragment_ViewBinding(Pt_2DrawFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, naming the field in the message; the same holds for every lookup below.
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", DrawableIndicator.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", ImageView.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", ImageView.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", ImageView.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Pt_2DrawFragment target = this.target;
    // Each binding can be released only once; a second unbind finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.banner = null;
    target.indicator = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.rv = null;
  }
}
