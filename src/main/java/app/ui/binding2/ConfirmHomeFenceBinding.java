/*
 * Wraps the layout_fragment_confirm_home_fence layout, whose root is a ConfirmHomeFenceCustomView
 * and has no children looked up. inflate builds the root unattached, adds it to parent only when
 * asked, and hands it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.nordevio.ui.fragment.ConfirmHomeFenceCustomView;

public final class ConfirmHomeFenceBinding implements ViewBinding {
  private final ConfirmHomeFenceCustomView rootView;

  public final ConfirmHomeFenceCustomView confirmHomeFence;

  private ConfirmHomeFenceBinding(ConfirmHomeFenceCustomView rootView,
      ConfirmHomeFenceCustomView confirmHomeFence) {
    this.rootView = rootView;
    this.confirmHomeFence = confirmHomeFence;
  }

  @Override
  public ConfirmHomeFenceCustomView getRoot() {
    return rootView;
  }

  public static ConfirmHomeFenceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_confirm_home_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmHomeFenceBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup: the root itself is cast and stored twice, so getRoot() and
    // confirmHomeFence return the same view; a null root was already rejected above with a
    // NullPointerException named rootView.
    ConfirmHomeFenceCustomView confirmHomeFence = (ConfirmHomeFenceCustomView) rootView;

    return new ConfirmHomeFenceBinding((ConfirmHomeFenceCustomView) rootView, confirmHomeFence);
  }
}
