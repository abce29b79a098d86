/*
 * Binds DetailActivity's top bar and web view from views under a root; the one-argument
 * constructor uses the window's decor view. unbind clears target first and then both fields, so a
 * second unbind throws IllegalStateException.
 */
package elf.wallpaper.animation.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.view.ProgressWebView;

import xdj.nmirkl.zbhkh.R;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailActivity_ViewBinding(DetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // The web view is looked up as ProgressWebView, so the layout must have that type at this id
    // or binding throws.
    target.webView = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
