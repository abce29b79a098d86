/*
 * Binds DbDetailActivity's top bar, web view and banner container from views under a root, using
 * the window's decor view by default. unbind nulls all three fields and throws
 * IllegalStateException when it is called a second time.
 */
package elf.wallpaper.animation.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.view.ProgressWebView;

import xdj.nmirkl.zbhkh.R;

public class DbDetailActivity_ViewBinding implements Unbinder {
  private DbDetailActivity target;

  @UiThread
  public DbDetailActivity_ViewBinding(DbDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.webView, "field 'webView'", ProgressWebView.class);
    // bannerView is looked up only as a ViewGroup, so any container type at this id satisfies the
    // lookup; a missing view still throws.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DbDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
