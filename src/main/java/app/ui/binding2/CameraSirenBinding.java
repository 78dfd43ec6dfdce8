/*
 * Binds a LinearLayout-rooted view tree to typed fields. bind looks up a siren icon, a progress
 * bar and an info text by ID among the root's descendants, and the private constructor stores them
 * together with the root. The root also serves as container. Any missing child stops the bind with
 * a NullPointerException that names its resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

import resources.R;

public final class CameraSirenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TintableImageView sirenIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AlarmTextView sirenInfo;

  private CameraSirenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TintableImageView sirenIcon, @NonNull ProgressBar progressBar,
      @NonNull AlarmTextView sirenInfo) {
    this.rootView = rootView;
    this.container = container;
    this.sirenIcon = sirenIcon;
    this.progressBar = progressBar;
    this.sirenInfo = sirenInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraSirenBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this labeled block leaves id
    // holding the ID that was not found. The code after the block turns that ID into the error
    // message.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.iv_camera_siren;
      TintableImageView sirenIcon = ViewBindings.findChildViewById(rootView, id);
      if (sirenIcon == null) {
        break missingId;
      }

      id = R.id.pb_camera_siren;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_camera_siren_info;
      AlarmTextView sirenInfo = ViewBindings.findChildViewById(rootView, id);
      if (sirenInfo == null) {
        break missingId;
      }

      return new CameraSirenBinding((LinearLayout) rootView, container, sirenIcon, progressBar,
          sirenInfo);
    }
    // For example, a missing pb_camera_siren yields a message ending in its full resource name, in
    // the package:id/pb_camera_siren form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
