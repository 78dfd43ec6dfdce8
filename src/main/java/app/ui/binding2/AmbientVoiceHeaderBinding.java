/*
 * Wraps a header layout rooted at a ConstraintLayout and exposes its text view and its underline
 * view. inflate builds the tree from the layout and passes it to bind. bind looks up both children
 * by id and throws a NullPointerException naming the first one that is missing.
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

public final class AmbientVoiceHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AlarmTextView headerRow;

  public final View voiceHeaderUnderline;

  private AmbientVoiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView headerRow, @NonNull View voiceHeaderUnderline) {
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.voiceHeaderUnderline = voiceHeaderUnderline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientVoiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. Attaching is done below, so bind
    // gets the inflated root, not the parent.
    View root = inflater.inflate(LayoutIds.ambient_voice_header, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientVoiceHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ViewIds.header_row;
      AlarmTextView headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      // Checked after header_row, so if both children are absent the error names header_row.
      id = ViewIds.voice_header_underline;
      View voiceHeaderUnderline = ViewBindings.findChildViewById(rootView, id);
      if (voiceHeaderUnderline == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new AmbientVoiceHeaderBinding((ConstraintLayout) rootView, headerRow,
          voiceHeaderUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
