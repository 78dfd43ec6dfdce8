/*
 * Holds a settings layout rooted in a ConstraintLayout with one required ImageView. Both inflate
 * overloads end in bind. bind returns a holder only when img_settings is found, and otherwise
 * throws NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPlayerSpinnerSettingsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ImageView imgSettings;

  private VideoPlayerSpinnerSettingsBinding(ConstraintLayout root,
      ImageView imgSettings) {
    this.root = root;
    this.imgSettings = imgSettings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static VideoPlayerSpinnerSettingsBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout parameters from
    // a parent and addView is never reached.
    return inflate(inflater, null, false);
  }

  public static VideoPlayerSpinnerSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.video_player_spinner_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerSpinnerSettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.img_settings;
      ImageView imgSettings = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      // When rootView is not a ConstraintLayout, the root cast throws ClassCastException rather
      // than the missing-view message.
      return new VideoPlayerSpinnerSettingsBinding((ConstraintLayout) rootView, imgSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
