/*
 * Connects AdviceActivity's view fields and its submit click to views found under a root view, and
 * releases them again. The one-argument constructor uses the activity window's decor view as that
 * root. unbind clears every field the constructor set and detaches the click listener, and it can
 * run only once per binding.
 */
package elf.wallpaper.animation.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xdj.nmirkl.zbhkh.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View btnSubmitView;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent2 = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.etContent2, "field 'etContent2'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    // The debouncing listener drops clicks that come too soon after a previous one, so a quick
    // double tap on submit reaches onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // target is cleared right after this check, so a second unbind finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.etContent = null;
    target.etContent2 = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
