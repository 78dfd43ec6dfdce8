/*
 * Holds typed references to the views of the ambient progress bar layout, so callers can reach the
 * circular bar, icon, value and label without repeated lookups. inflate builds the view tree from
 * ambient_progress_bar_view, attaches it only when asked, and hands the root to bind. bind looks
 * up each child by ID in a fixed order. It either returns a binding holding all four or throws
 * with the first ID it could not find. Instances are immutable once built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.ui.widgets.CircularProgressBarView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class AmbientProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBarView circularProgressBar;

  @NonNull
  public final RtlImageView progressBarIcon;

  @NonNull
  public final AlarmTextView progressBarValue;

  @NonNull
  public final AlarmTextView progressBarValueLabel;

  private AmbientProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBarView circularProgressBar, @NonNull RtlImageView progressBarIcon,
      @NonNull AlarmTextView progressBarValue, @NonNull AlarmTextView progressBarValueLabel) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.progressBarIcon = progressBarIcon;
    this.progressBarValue = progressBarValue;
    this.progressBarValueLabel = progressBarValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout
    // parameters for the root while the attach waits. The root is added only when attachToParent
    // is true, and the same root is always passed to bind.
    View root = inflater.inflate(R.layout.ambient_progress_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientProgressBarBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup returns null and the break leaves the
    // labeled block, id still holds the ID of the view that was not found. For example, a missing
    // icon leaves id equal to R.id.progress_bar_icon, and the bar found just before is discarded.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBarView circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_icon;
      RtlImageView progressBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressBarIcon == null) {
        break missingId;
      }

      id = R.id.progress_bar_value;
      AlarmTextView progressBarValue = ViewBindings.findChildViewById(rootView, id);
      if (progressBarValue == null) {
        break missingId;
      }

      id = R.id.progress_bar_value_label;
      AlarmTextView progressBarValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (progressBarValueLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new AmbientProgressBarBinding((ConstraintLayout) rootView, circularProgressBar,
          progressBarIcon, progressBarValue, progressBarValueLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
