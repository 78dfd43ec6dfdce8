/*
 * Wraps a root that is itself a ToolbarTextView and exposes it both through getRoot and as
 * toolbarTextLayout, with no child lookups and no inflate method.
 */
package app.ui.binding2;

import android.view.View;

import com.lorvirio.alarmmobile.commonui.view.ToolbarTextView;

import androidx.viewbinding.ViewBinding;

public final class ToolbarTextBinding2 implements ViewBinding {
  private final ToolbarTextView rootView;

  public final ToolbarTextView toolbarTextLayout;

  private ToolbarTextBinding2(ToolbarTextView rootView,
      ToolbarTextView toolbarTextLayout) {
    this.rootView = rootView;
    this.toolbarTextLayout = toolbarTextLayout;
  }

  @Override
  public ToolbarTextView getRoot() {
    return rootView;
  }

  public static ToolbarTextBinding2 bind(View rootView) {
    // This is the only null guard; casting null would succeed and yield a binding whose root is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, and the same object fills both
    // fields.
    ToolbarTextView toolbarTextLayout = (ToolbarTextView) rootView;

    return new ToolbarTextBinding2((ToolbarTextView) rootView, toolbarTextLayout);
  }
}
