/*
 * Wraps the inflated video_button layout, a FrameLayout root holding one AlarmButton with the id
 * button. Both inflate overloads inflate the layout and hand the root to bind, which looks the
 * button up and either builds the binding or throws when the button is absent.
 */
package video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of video_button: the views its screen reads, looked up by id.
 */
public final class VideoButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmButton button;

  private VideoButtonBinding(@NonNull FrameLayout rootView, @NonNull AlarmButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached so bind gets the bare root; attaching is done by
    // hand next, and that needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.video_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block reaches the throw below only by breaking out when the button is missing;
    // the id's resource name then goes into the message.
    missingId: {
      id = R.id.button;
      AlarmButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new VideoButtonBinding((FrameLayout) rootView, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
