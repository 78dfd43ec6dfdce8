/*
 * Holds typed, non-null references to the views of an incoming-call screen: accept and reject
 * buttons, their labels, the caller name and photo, and a call info text. The constructor is
 * private, so bind is the only way to build one. bind takes a root the caller has already
 * inflated, looks up each child by id in a fixed order, and stops at the first child it cannot
 * find.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources2.ViewIds;

public final class IncomingCallBinding implements ViewBinding {
  /**
   * The view passed to bind, kept unchanged as the root that getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton acceptButton;

  @NonNull
  public final AlarmTextView acceptText;

  @NonNull
  public final AlarmTextView callInfoText;

  @NonNull
  public final AlarmTextView callerName;

  @NonNull
  public final ShapeableImageView callerPhoto;

  @NonNull
  public final AlarmTextView declineText;

  @NonNull
  public final FloatingActionButton rejectButton;

  private IncomingCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton acceptButton, @NonNull AlarmTextView acceptText,
      @NonNull AlarmTextView callInfoText, @NonNull AlarmTextView callerName,
      @NonNull ShapeableImageView callerPhoto, @NonNull AlarmTextView declineText,
      @NonNull FloatingActionButton rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptText = acceptText;
    this.callInfoText = callInfoText;
    this.callerName = callerName;
    this.callerPhoto = callerPhoto;
    this.declineText = declineText;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallBinding bind(@NonNull View view) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is assigned before
    // each lookup so that, after a break, it still holds the id that failed. For example, if
    // accept_button is found but accept_text is not, the break leaves id equal to
    // ViewIds.accept_text and the exception names that resource.
    missingId: {
      id = ViewIds.accept_button;
      FloatingActionButton acceptButton = ViewBindings.findChildViewById(view, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ViewIds.accept_text;
      AlarmTextView acceptText = ViewBindings.findChildViewById(view, id);
      if (acceptText == null) {
        break missingId;
      }

      id = ViewIds.call_info_text;
      AlarmTextView callInfoText = ViewBindings.findChildViewById(view, id);
      if (callInfoText == null) {
        break missingId;
      }

      id = ViewIds.caller_name;
      AlarmTextView callerName = ViewBindings.findChildViewById(view, id);
      if (callerName == null) {
        break missingId;
      }

      id = ViewIds.caller_photo;
      ShapeableImageView callerPhoto = ViewBindings.findChildViewById(view, id);
      if (callerPhoto == null) {
        break missingId;
      }

      id = ViewIds.decline_text;
      AlarmTextView declineText = ViewBindings.findChildViewById(view, id);
      if (declineText == null) {
        break missingId;
      }

      id = ViewIds.reject_button;
      FloatingActionButton rejectButton = ViewBindings.findChildViewById(view, id);
      if (rejectButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new IncomingCallBinding((ConstraintLayout) view, acceptButton, acceptText, callInfoText,
          callerName, callerPhoto, declineText, rejectButton);
    }
    // Converts the numeric id into its resource name for a readable message, then fails rather
    // than returning a partly filled binding.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
