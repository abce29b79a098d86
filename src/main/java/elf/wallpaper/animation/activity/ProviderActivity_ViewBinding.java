/*
 * Assigns the four views that ProviderActivity marks with @BindView, looking each up by id and
 * type in a source view. unbind nulls them and refuses a second call. The top bar id comes from
 * the imported R and the other three ids from the activity package's R, matching the annotations.
 */
package elf.wallpaper.animation.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xdj.nmirkl.zbhkh.R;

public class ProviderActivity_ViewBinding implements Unbinder {
  private ProviderActivity target;

  public ProviderActivity_ViewBinding(ProviderActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public ProviderActivity_ViewBinding(ProviderActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.result = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.result, "field 'result'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.search, "field 'search'", EditText.class);
    target.qibSearch = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.qib_search, "field 'qibSearch'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    ProviderActivity target = this.target;
    // A binding can be cleared once. After that its target is null and this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.result = null;
    target.search = null;
    target.qibSearch = null;
  }
}
