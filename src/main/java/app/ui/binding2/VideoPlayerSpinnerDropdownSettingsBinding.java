/*
 * Inflates or binds a layout whose ConstraintLayout root holds an icon, a text and a bottom
 * divider. Both inflate overloads end in bind, which finds the divider, the icon and the text by
 * id in that order and throws naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import resources.R;

public final class VideoPlayerSpinnerDropdownSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AlarmTextView content;

  @NonNull
  public final ImageView icon;

  /**
   * Parameters come as divider, icon, content, unlike the field order. The constructor assigns by
   * name, and because icon and content have different types, a swapped call will not compile.
   */
  private VideoPlayerSpinnerDropdownSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView icon, @NonNull AlarmTextView content) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the returned root has no parent-derived
    // layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root for bind. Adding to parent is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_spinner_dropdown_settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerSpinnerDropdownSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // The divider is a bare View, so only its presence is checked, not its class.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.txt_content;
      AlarmTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new VideoPlayerSpinnerDropdownSettingsBinding((ConstraintLayout) rootView, bottomDivider, icon, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
