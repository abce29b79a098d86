/*
 * Connects a ColorFragment to its inflated layout. The constructor looks up rv and flFeed by id
 * and routes clicks on the four qib buttons to target.onClick, and unbind undoes both. The button
 * views are kept in fields so that unbind can remove their listeners. A required lookup fails at
 * bind time if an id is missing or has the wrong type.
 */
package elf.wallpaper.animation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elf.wallpaper.animation.R;

public class ColorFragment_ViewBinding implements Unbinder {
  private ColorFragment target;

  private View qib1View;

  private View qib2View;

  private View qib3View;

  private View qib4View;

  public ColorFragment_ViewBinding(final ColorFragment target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and matches the field's type. The description string
    // names the field in the error if it does not.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    qib1View = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    qib2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib3, "method 'onClick'");
    qib3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib4, "method 'onClick'");
    qib4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColorFragment target = this.target;
    // A second unbind call throws instead of running against already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds views from a layout that has been
    // torn down.
    target.rv = null;
    target.flFeed = null;

    // Each listener is cleared before its reference is dropped, so the old buttons can no longer
    // call back into the fragment.
    qib1View.setOnClickListener(null);
    qib1View = null;
    qib2View.setOnClickListener(null);
    qib2View = null;
    qib3View.setOnClickListener(null);
    qib3View = null;
    qib4View.setOnClickListener(null);
    qib4View = null;
  }
}
