/*
 * Binds a note row with a ConstraintLayout root holding a date text, a description text and a
 * marked-as-important icon. inflate inflates safety_button_note_item, attaches it if asked, and
 * hands the view to bind. bind checks the three IDs in order and throws naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.pelrerel.res.IdResources;
import app.pelrerel.res.LayoutResources;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file safety_button_note_item
 */
public final class NoteItemBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView date;

  @NonNull
  public final AlarmTextView description;

  /**
   * Bound from note_marked_as_important_icn; the field is always set, so showing or hiding the
   * icon is done through its visibility.
   */
  @NonNull
  public final TintableImageView markedAsImportantIcon;

  private NoteItemBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmTextView date,
      @NonNull AlarmTextView description, @NonNull TintableImageView markedAsImportantIcon) {
    this.rootView = rootView;
    this.date = date;
    this.description = description;
    this.markedAsImportantIcon = markedAsImportantIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.note_item_date;
      AlarmTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = IdResources.note_item_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = IdResources.note_marked_as_important_icn;
      TintableImageView markedAsImportantIcon = ViewBindings.findChildViewById(rootView, id);
      if (markedAsImportantIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new NoteItemBinding((ConstraintLayout) rootView, date, description,
          markedAsImportantIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only to build LayoutParams; attach is false here and handled by the
    // next step.
    View root = inflater.inflate(LayoutResources.safety_button_note_item, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
