/*
 * Binds video_settings_list_fragment, whose root view is itself a RecyclerView, so the binding
 * holds only that root and looks up no child views.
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
 * The video settings hub: its root is the list of its general and device sections.
 */
public final class VideoSettingsListFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private VideoSettingsListFragmentBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists here. attachToParent true requires a non-null parent.
   */
  @NonNull
  public static VideoSettingsListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_settings_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSettingsListFragmentBinding bind(@NonNull View rootView) {
    // With no child ids to check, there are only two failure paths: a null root, reported as a
    // NullPointerException with message rootView, and a root that is not a RecyclerView, which
    // fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VideoSettingsListFragmentBinding((RecyclerView) rootView);
  }
}
