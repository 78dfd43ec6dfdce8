package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of video_settings_signal_strength_fragment: the views its screen reads, looked up by id.
 */
public final class VideoSettingsSignalStrengthFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView videoSettingsNoItems;

  private VideoSettingsSignalStrengthFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView videoSettingsNoItems) {
    this.rootView = rootView;
    this.videoSettingsNoItems = videoSettingsNoItems;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsSignalStrengthFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSettingsSignalStrengthFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_settings_signal_strength_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsSignalStrengthFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_settings_no_items;
      TextView videoSettingsNoItems = ViewBindings.findChildViewById(rootView, id);
      if (videoSettingsNoItems == null) {
        break missingId;
      }

      return new VideoSettingsSignalStrengthFragmentBinding((FrameLayout) rootView, videoSettingsNoItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
