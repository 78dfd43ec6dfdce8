/*
 * Holds the three required children of a group name row with a ConstraintLayout root. Only bind
 * creates it, from a tree the caller has already inflated. bind looks up the chevron, the name and
 * its label in that order, throws at the first one missing and names its resource in the message.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 */
public final class GroupNameRowBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final RtlImageView chevronRight;

  @NonNull public final AlarmTextView groupName;

  @NonNull public final AlarmTextView groupNameLabel;

  private GroupNameRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView chevronRight, @NonNull AlarmTextView groupName,
      @NonNull AlarmTextView groupNameLabel) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.groupName = groupName;
    this.groupNameLabel = groupNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If a view with the right id exists but has a different class, the assignment throws
   * ClassCastException instead of taking the missingId path.
   */
  public static GroupNameRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.chevron_right;
      RtlImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      AlarmTextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.group_name_label;
      AlarmTextView groupNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupNameLabel == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is reported only after all three children
      // are found.
      return new GroupNameRowBinding((ConstraintLayout) rootView, chevronRight, groupName,
          groupNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
