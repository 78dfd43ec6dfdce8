/*
 * Binds the scene screen that lists three audio zone actions (mute, turn off and turn on), each a
 * row wrapped in its own IconTextRowBinding. The inflate methods build the layout and call bind.
 * bind finds the three row views in order, binds each through IconTextRowBinding, and throws
 * NullPointerException naming the first row that is absent. The root must be a ScrollView.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class SceneAddAudioActionsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A nested row binding, not the row view. The three row fields share this type but come from
   * different IDs.
   */
  @NonNull
  public final IconTextRowBinding muteZones;

  @NonNull
  public final IconTextRowBinding turnOffZones;

  @NonNull
  public final IconTextRowBinding turnOnZones;

  private SceneAddAudioActionsBinding(@NonNull ScrollView rootView,
      @NonNull IconTextRowBinding muteZones, @NonNull IconTextRowBinding turnOffZones,
      @NonNull IconTextRowBinding turnOnZones) {
    this.rootView = rootView;
    this.muteZones = muteZones;
    this.turnOffZones = turnOffZones;
    this.turnOnZones = turnOnZones;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the inflater has no parent from which to create
   * layout params out of the root's layout_ attributes.
   */
  @NonNull
  public static SceneAddAudioActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneAddAudioActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scenes_add_audio_actions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneAddAudioActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scenes_audio_mute_zones;
      View muteZones = ViewBindings.findChildViewById(rootView, id);
      if (muteZones == null) {
        break missingId;
      }
      // Each row is bound right after its own null check. If the turn-on row is missing, the first
      // two IconTextRowBinding instances have already been created and are then dropped when the
      // exception is thrown.
      IconTextRowBinding binding_muteZones = IconTextRowBinding.bind(muteZones);

      id = R.id.scenes_audio_turn_off_zones;
      View turnOffZones = ViewBindings.findChildViewById(rootView, id);
      if (turnOffZones == null) {
        break missingId;
      }
      IconTextRowBinding binding_turnOffZones = IconTextRowBinding.bind(turnOffZones);

      id = R.id.scenes_audio_turn_on_zones;
      View turnOnZones = ViewBindings.findChildViewById(rootView, id);
      if (turnOnZones == null) {
        break missingId;
      }
      IconTextRowBinding binding_turnOnZones = IconTextRowBinding.bind(turnOnZones);

      return new SceneAddAudioActionsBinding((ScrollView) rootView, binding_muteZones,
          binding_turnOffZones, binding_turnOnZones);
    }
    // id holds the ID of the row whose lookup failed. For example, a missing
    // scenes_audio_mute_zones ends the message with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
