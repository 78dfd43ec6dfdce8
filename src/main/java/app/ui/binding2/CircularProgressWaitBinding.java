/*
 * Wraps a layout whose LinearLayout root holds one circular progress indicator. inflate builds it
 * from circular_progress_wait_text_view and passes the root to bind. bind requires only that
 * indicator to be present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class CircularProgressWaitBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  private CircularProgressWaitBinding(LinearLayout rootView,
      CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CircularProgressWaitBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent. The addView below then attaches the root only when asked.
    View root = inflater.inflate(R.layout.circular_progress_wait_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CircularProgressWaitBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after the lookup, so a wrong root class shows up as
      // ClassCastException, not as a missing view.
      return new CircularProgressWaitBinding((LinearLayout) rootView, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
