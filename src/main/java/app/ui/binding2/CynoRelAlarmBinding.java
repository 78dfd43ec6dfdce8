/*
 * Binds an inflated LinearLayout that holds a FeatureScreenWithButtonsView under the id content
 * and a processing LinearLayout. bind looks up content first, then the processing layout. If
 * either cannot be found it throws a NullPointerException naming that id, so a built binding
 * always has both fields set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view.FeatureScreenWithButtonsView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CynoRelAlarmBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FeatureScreenWithButtonsView content;

  public final LinearLayout processingLinearLayout;

  private CynoRelAlarmBinding(LinearLayout rootView,
      FeatureScreenWithButtonsView content,
      LinearLayout processingLinearLayout) {
    this.rootView = rootView;
    this.content = content;
    this.processingLinearLayout = processingLinearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When both children are missing, only content is reported, because its break skips the second
   * lookup.
   */
  public static CynoRelAlarmBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content;
      FeatureScreenWithButtonsView content = (FeatureScreenWithButtonsView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.processing_linear_layout;
      LinearLayout processingLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (processingLinearLayout == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a wrong root type gives ClassCastException here
      // rather than the missing-view message.
      return new CynoRelAlarmBinding((LinearLayout) rootView, content,
          processingLinearLayout);
    }
    // Throws Resources.NotFoundException instead if the id has no name in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
