/*
 * Wraps the safety_button_load_more layout, a ConstraintLayout with no children looked up here.
 * inflate builds it unattached, adds it to parent only on request, and passes it to bind, which
 * checks the root for null and casts it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.resources2.R;

public final class SafetyLoadMoreBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private SafetyLoadMoreBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SafetyLoadMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.safety_button_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SafetyLoadMoreBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id check because the binding exposes only the root; a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new SafetyLoadMoreBinding((ConstraintLayout) rootView);
  }
}
