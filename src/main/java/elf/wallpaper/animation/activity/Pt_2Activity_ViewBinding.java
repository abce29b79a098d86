/*
 * Looks up the RecyclerView and top bar of a Pt_2Activity by id and type in a source view and
 * assigns them to its fields. unbind nulls both fields and the stored target.
 */
package elf.wallpaper.animation.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import elf.wallpaper.animation.R;

public class Pt_2Activity_ViewBinding implements Unbinder {
  private Pt_2Activity target;

  public Pt_2Activity_ViewBinding(Pt_2Activity target) {
    // Uses the decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Pt_2Activity_ViewBinding(Pt_2Activity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, xdj.nmirkl.zbhkh.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
    Pt_2Activity target = this.target;
    // Clearing twice throws, because the first unbind nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.topBar = null;
  }
}
