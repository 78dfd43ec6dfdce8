/*
 * Holds typed references to a report row's feeling icon, time text and vertical guideline under a
 * ConstraintLayout root. inflate creates the row from its layout resource and passes the result to
 * bind. bind finds the three children by id in order and throws on the first one absent, naming
 * its resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.feature.ambient.core.widgets.AmbientFeelingImageView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * ViewBinding for the ambient_feeling_report_item_view layout.
 */
@SuppressWarnings("all")
public final class AmbientFeelingReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AmbientFeelingImageView feelingStatusIcon;

  @NonNull
  public final AlarmTextView feelingStatusTime;

  @NonNull
  public final Guideline verticalGuideLine;

  private AmbientFeelingReportItemBinding(@NonNull ConstraintLayout root,
      @NonNull AmbientFeelingImageView feelingStatusIcon,
      @NonNull AlarmTextView feelingStatusTime, @NonNull Guideline verticalGuideLine) {
    this.root = root;
    this.feelingStatusIcon = feelingStatusIcon;
    this.feelingStatusTime = feelingStatusTime;
    this.verticalGuideLine = verticalGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Creates and binds one row. parent may be null only when attachToParent is false, because with
   * true it is dereferenced by addView.
   */
  @NonNull
  public static AmbientFeelingReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the row's own root, which bind casts to
    // ConstraintLayout. Passing true would return parent.
    View root = inflater.inflate(R2.LayoutIds.ambient_feeling_report_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientFeelingReportItemBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    // Lookups run icon, then time, then guideline. If the time and guideline views are both
    // absent, only the time id is reported, because the first null ends the block.
    missingId: {
      id = R2.ViewIds.feeling_status_icon;
      AmbientFeelingImageView feelingStatusIcon = (AmbientFeelingImageView) ViewBindings.findChildViewById(rootView, id);
      if (feelingStatusIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.feeling_status_time;
      AlarmTextView feelingStatusTime = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (feelingStatusTime == null) {
        break missingId;
      }

      id = R2.ViewIds.vertical_guide_line;
      Guideline verticalGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideLine == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found. A root of another type
      // therefore fails with ClassCastException only in an otherwise complete layout.
      return new AmbientFeelingReportItemBinding((ConstraintLayout) rootView, feelingStatusIcon,
          feelingStatusTime, verticalGuideLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
