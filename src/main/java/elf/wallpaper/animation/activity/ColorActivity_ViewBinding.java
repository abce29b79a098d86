/*
 * Assigns ColorActivity's top bar and grid from views found under a root, using the window's decor
 * view when only the activity is given. unbind nulls both fields, and a call after the bindings
 * are cleared throws IllegalStateException.
 */
package elf.wallpaper.animation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xdj.nmirkl.zbhkh.R;

public class ColorActivity_ViewBinding implements Unbinder {
  private ColorActivity target;

  @UiThread
  public ColorActivity_ViewBinding(ColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ColorActivity_ViewBinding(ColorActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or has another type, so a layout without either
    // view fails here at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ColorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rv = null;
  }
}
