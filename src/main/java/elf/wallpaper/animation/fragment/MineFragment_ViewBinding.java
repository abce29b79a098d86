/*
 * Connects a MineFragment to its layout. Four view fields are filled by id, five clickable views
 * route taps to target.viewClick, and unbind reverses both. qib_user_notice and tv_provider serve
 * both as a field and as a click source, so each is looked up once, cast to the field type and
 * then given a listener. The click-only views are kept in fields so that unbind can clear their
 * listeners.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import xdj.nmirkl.zbhkh.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View qibUserNoticeView;

  private View tvProviderView;

  private View qibAdviceView;

  private View qibPrivateView;

  private View qibUserView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // topBar is resolved through the R class imported here, while every other id is fully
    // qualified with elf.wallpaper.animation.R.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // findRequiredView followed by castView does one lookup for both roles. A missing view, or one
    // that is not an ImageView, fails here.
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, elf.wallpaper.animation.R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    qibUserNoticeView = view;
    // Debounced, so a second tap that arrives before the first has been handled is dropped and the
    // notice state is not flipped straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // flFeed has no click role, so a single typed lookup is enough.
    target.flFeed = Utils.findRequiredViewAsType(source, elf.wallpaper.animation.R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.tv_provider, "field 'tvProvider' and method 'viewClick'");
    target.tvProvider = Utils.castView(view, elf.wallpaper.animation.R.id.tv_provider, "field 'tvProvider'", TextView.class);
    tvProviderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The next three views only take clicks, so no field of the fragment is set for them.
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.qib_advice, "method 'viewClick'");
    qibAdviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.qib_private, "method 'viewClick'");
    qibPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, elf.wallpaper.animation.R.id.qib_user, "method 'viewClick'");
    qibUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than touching references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four field views are nulled on the fragment; the five listener views are cleared
    // below.
    target.topBar = null;
    target.qib_user_notice = null;
    target.flFeed = null;
    target.tvProvider = null;

    // Each listener is removed before its reference is dropped, so old views can no longer call
    // viewClick.
    qibUserNoticeView.setOnClickListener(null);
    qibUserNoticeView = null;
    tvProviderView.setOnClickListener(null);
    tvProviderView = null;
    qibAdviceView.setOnClickListener(null);
    qibAdviceView = null;
    qibPrivateView.setOnClickListener(null);
    qibPrivateView = null;
    qibUserView.setOnClickListener(null);
    qibUserView = null;
  }
}
