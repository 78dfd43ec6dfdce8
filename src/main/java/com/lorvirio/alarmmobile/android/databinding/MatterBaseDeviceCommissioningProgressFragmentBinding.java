/*
 * Binds the matter_base_device_commissioning_progress_fragment layout to its instruction and title
 * TextViews. inflate creates the view tree and passes its root to bind. bind looks up
 * instruction_text and then title_text, and builds the binding only if both exist.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class MatterBaseDeviceCommissioningProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so callers obtain instances only from bind or inflate, which guarantee that both
   * TextViews are non-null.
   */
  private MatterBaseDeviceCommissioningProgressFragmentBinding(@NonNull View rootView, @NonNull TextView instructionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.instructionText = instructionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterBaseDeviceCommissioningProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatterBaseDeviceCommissioningProgressFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false passed to inflate keeps the returned view the layout's root even when
    // attachToParent is true; the manual addView then requires a non-null parent.
    View root = inflater.inflate(R.layout.matter_base_device_commissioning_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatterBaseDeviceCommissioningProgressFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.instruction_text;
      TextView instructionText = ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed without a cast because the field type is View.
      return new MatterBaseDeviceCommissioningProgressFragmentBinding(rootView, instructionText, titleText);
    }
    // This is the resource name of the id that failed, e.g. one ending in :id/title_text when only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
