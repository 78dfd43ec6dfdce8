/*
 * Binds the LayoutIds.trouble_item_action_sheet_info_item layout, a ConstraintLayout root with a
 * condition summary and an item title as AlarmTextViews plus a warning ImageView. inflate builds
 * the layout, optionally adds it to the parent and passes it to bind. bind looks up the three
 * children in a fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TroubleItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView conditionSummary;

  @NonNull
  public final AlarmTextView itemTitle;

  @NonNull
  public final ImageView warningImage;

  private TroubleItemInfoBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AlarmTextView conditionSummary, @NonNull final AlarmTextView itemTitle,
      @NonNull final ImageView warningImage) {
    this.rootView = rootView;
    this.conditionSummary = conditionSummary;
    this.itemTitle = itemTitle;
    this.warningImage = warningImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TroubleItemInfoBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent, final boolean attachToParent) {
    // Attach is false, so the inflater uses parent only for layout params. The explicit addView
    // below attaches the root when requested.
    final View root = inflater.inflate(LayoutIds.trouble_item_action_sheet_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TroubleItemInfoBinding bind(@NonNull final View rootView) {
    // Each lookup writes its id here first, so after a break it names the view that was missing. A
    // successful run returns inside the block and never reads it afterwards.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.trouble_condition_summary;
      AlarmTextView conditionSummary = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (conditionSummary == null) {
        break missingId;
      }

      id = ViewIds.trouble_item_title;
      AlarmTextView itemTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = ViewIds.trouble_item_warning_image;
      ImageView warningImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      // The root cast runs last, when all three children are already confirmed non-null.
      return new TroubleItemInfoBinding((ConstraintLayout) rootView, conditionSummary, itemTitle,
          warningImage);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
