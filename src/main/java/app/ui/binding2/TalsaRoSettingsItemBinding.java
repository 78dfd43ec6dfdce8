/*
 * Binds a settings row holding an RtlImageView arrow and an AlarmTextView name under a
 * ConstraintLayout root. inflate builds it from R.layout.noise_monitor_settings_item, and bind
 * finds the two children by ID, arrow first. The binding is returned only when both exist;
 * otherwise bind throws with the missing resource's name.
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

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class TalsaRoSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView monitorArrow;

  /**
   * Bound from R.id.noise_monitor_name. The field and ID names differ, so search by ID when
   * tracing this view in layout XML.
   */
  @NonNull
  public final AlarmTextView talsaRoName;

  private TalsaRoSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView monitorArrow, @NonNull AlarmTextView talsaRoName) {
    this.rootView = rootView;
    this.monitorArrow = monitorArrow;
    this.talsaRoName = talsaRoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TalsaRoSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true, the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.noise_monitor_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalsaRoSettingsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    missingId: {
      id = R.id.monitor_arrow;
      RtlImageView monitorArrow = ViewBindings.findChildViewById(rootView, id);
      if (monitorArrow == null) {
        break missingId;
      }

      id = R.id.noise_monitor_name;
      AlarmTextView talsaRoName = ViewBindings.findChildViewById(rootView, id);
      if (talsaRoName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is the last step, after both lookups succeed.
      return new TalsaRoSettingsItemBinding((ConstraintLayout) rootView, monitorArrow,
          talsaRoName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
