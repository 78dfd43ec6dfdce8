/*
 * Binds a ConstraintLayout header with an add button, a back button and a title text. There is no
 * inflate method, so callers pass an existing root to bind. bind finds the three children in order
 * and returns a binding only when each is present.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final RtlImageView backButton;

  @NonNull
  public final AlarmTextView titleText;

  private NotesBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton addButton,
      @NonNull RtlImageView backButton, @NonNull AlarmTextView titleText) {
    this.root = root;
    this.addButton = addButton;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The order decides which id is reported when several are missing: with both the add and back
    // buttons absent, only notes_add_button appears in the message.
    missingId: {
      id = R2.ViewIds.notes_add_button;
      AppCompatImageButton addButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R2.ViewIds.notes_back_button;
      RtlImageView backButton = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R2.ViewIds.notes_title_text;
      AlarmTextView titleText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type shows up after the lookups, not before.
      return new NotesBinding((ConstraintLayout) rootView, addButton, backButton, titleText);
    }
    // The name is resolved through the Resources of the same rootView, so the message uses that
    // view's resource table.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
