/*
 * Binds a layout rooted at a ConstraintLayout that holds one view-more text view. A caller either
 * inflates it with inflate or wraps an existing tree with bind. bind fails with a
 * NullPointerException naming view_more_button when that child is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class LorviRelButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AlarmTextView viewMoreButton;

  private LorviRelButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView viewMoreButton) {
    this.rootView = rootView;
    this.viewMoreButton = viewMoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LorviRelButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only shapes the root's layout parameters. Attachment is done separately, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(LayoutIds.alarm_recap_activity_button, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorviRelButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.view_more_button;
      AlarmTextView viewMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after the
      // child was found.
      return new LorviRelButtonBinding((ConstraintLayout) rootView, viewMoreButton);
    }
    // With a single lookup, a failure here always names view_more_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
