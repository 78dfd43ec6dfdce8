/*
 * Binds video_settings_signal_strength_fragment, whose root is a RecyclerView; the binding keeps
 * that root and has no child fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.lorvirio.alarmmobile.android.R;

/**
 * The video signal strength screen: its root is the list of network, signal strength and history rows.
 */
public final class VideoSettingsSignalStrengthFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VideoSettingsSignalStrengthFragmentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSettingsSignalStrengthFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while bind receives the RecyclerView
    // itself. Adding it requires a non-null parent.
    View root = inflater.inflate(R.layout.video_settings_signal_strength_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsSignalStrengthFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Casting the root throws ClassCastException if the layout's top view is not a RecyclerView. A
    // null root was already rejected above.
    return new VideoSettingsSignalStrengthFragmentBinding((RecyclerView) rootView);
  }
}
