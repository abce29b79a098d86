/*
 * Looks up the fragment's list and feed-ad container under a given root view and assigns them to
 * its fields. unbind nulls both fields and throws IllegalStateException if it is called again.
 */
package elf.wallpaper.animation.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elf.wallpaper.animation.R;

public class ArticleFrament_ViewBinding implements Unbinder {
  private ArticleFrament target;

  @UiThread
  public ArticleFrament_ViewBinding(ArticleFrament target, View source) {
    this.target = target;

    // A required lookup throws when the view is missing or has another type, so the field is never
    // left null after binding.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flFeed = null;
  }
}
