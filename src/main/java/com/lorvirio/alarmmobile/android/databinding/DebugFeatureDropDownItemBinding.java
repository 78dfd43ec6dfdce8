/*
 * Loads a debug dropdown row layout and holds its parts in typed fields. inflate creates the row
 * and hands its root to bind. bind looks up five children by id: the contents container, the
 * chevron icon, the clickable row, the status text and the title. It stores them with the root
 * LinearLayout. If any child cannot be found, bind throws with that child's resource name, so a
 * holder exists only when every field is present.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class DebugFeatureDropDownItemBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final RtlImageView debugFeatureDropdownChevron;

  @NonNull
  public final LinearLayout debugFeatureDropdownClickableRow;

  @NonNull
  public final AlarmTextView debugFeatureDropdownStatusText;

  @NonNull
  public final AlarmTextView debugFeatureItemTitle;

  private DebugFeatureDropDownItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contents, @NonNull RtlImageView debugFeatureDropdownChevron,
      @NonNull LinearLayout debugFeatureDropdownClickableRow,
      @NonNull AlarmTextView debugFeatureDropdownStatusText,
      @NonNull AlarmTextView debugFeatureItemTitle) {
    this.rootView = rootView;
    this.contents = contents;
    this.debugFeatureDropdownChevron = debugFeatureDropdownChevron;
    this.debugFeatureDropdownClickableRow = debugFeatureDropdownClickableRow;
    this.debugFeatureDropdownStatusText = debugFeatureDropdownStatusText;
    this.debugFeatureItemTitle = debugFeatureItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugFeatureDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's root rather than parent. When attachToParent is
    // true the row is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.debug_feature_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugFeatureDropDownItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // contents is looked up first, so a row missing both contents and the chevron reports only
    // R.id.contents.
    missingId: {
      id = R.id.contents;
      LinearLayout contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.debug_feature_dropdown_chevron;
      RtlImageView debugFeatureDropdownChevron = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureDropdownChevron == null) {
        break missingId;
      }

      id = R.id.debug_feature_dropdown_clickable_row;
      LinearLayout debugFeatureDropdownClickableRow = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureDropdownClickableRow == null) {
        break missingId;
      }

      id = R.id.debug_feature_dropdown_status_text;
      AlarmTextView debugFeatureDropdownStatusText = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureDropdownStatusText == null) {
        break missingId;
      }

      id = R.id.debug_feature_item_title;
      AlarmTextView debugFeatureItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugFeatureItemTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is a ViewGroup of another type
      // fails the LinearLayout cast here with ClassCastException.
      return new DebugFeatureDropDownItemBinding((LinearLayout) rootView, contents,
          debugFeatureDropdownChevron, debugFeatureDropdownClickableRow,
          debugFeatureDropdownStatusText, debugFeatureItemTitle);
    }
    // The id left from the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
