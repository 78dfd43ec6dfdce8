/*
 * Binds a MaterialCardView-rooted settings card whose only bound child is the
 * video_settings_no_items text view; callers supply an inflated view to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

import app.resources2.ViewIds;

public final class VideoSettingsBinding implements ViewBinding {
  private final MaterialCardView root;

  public final AlarmTextView videoSettingsNoItems;

  private VideoSettingsBinding(MaterialCardView root, AlarmTextView videoSettingsNoItems) {
    this.root = root;
    this.videoSettingsNoItems = videoSettingsNoItems;
  }

  @Override
  public MaterialCardView getRoot() {
    return root;
  }

  public static VideoSettingsBinding bind(View root) {
    // A single lookup, so a missing child throws immediately. The MaterialCardView cast runs only
    // after the child is found, so a wrong root type shows up as ClassCastException only when the
    // child exists.
    int id = ViewIds.video_settings_no_items;
    AlarmTextView videoSettingsNoItems = ViewBindings.findChildViewById(root, id);
    if (videoSettingsNoItems == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new VideoSettingsBinding((MaterialCardView) root, videoSettingsNoItems);
  }
}
