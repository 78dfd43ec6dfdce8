/*
 * Inflates or wraps the car_engine_view_v2 layout and exposes its state and date texts, an engine
 * icon and an inner engine FrameLayout. Each inflate overload ends in bind, the only place
 * instances are built. bind resolves the four ids in a fixed order and throws on the first absent
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of car_engine_view_v2: the views its screen reads, looked up by id.
 */
public final class CarEngineViewV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView engineDateText;

  @NonNull
  public final ImageView engineIcon;

  /**
   * This is a FrameLayout nested inside the FrameLayout root. Both are kept, so callers can
   * address the inner one separately from getRoot.
   */
  @NonNull
  public final FrameLayout engineLayout;

  @NonNull
  public final TextView engineStateText;

  private CarEngineViewV2Binding(@NonNull FrameLayout rootView, @NonNull TextView engineDateText, @NonNull ImageView engineIcon, @NonNull FrameLayout engineLayout, @NonNull TextView engineStateText) {
    this.rootView = rootView;
    this.engineDateText = engineDateText;
    this.engineIcon = engineIcon;
    this.engineLayout = engineLayout;
    this.engineStateText = engineStateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarEngineViewV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarEngineViewV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Whether or not a parent is given, the returned root is the layout's own and never the
    // parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.car_engine_view_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarEngineViewV2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested ifs. Each failed lookup jumps past the return to the error
    // code, and a successful run never reaches that code.
    missingId: {
      id = R.id.engine_date_text;
      TextView engineDateText = ViewBindings.findChildViewById(rootView, id);
      if (engineDateText == null) {
        break missingId;
      }

      id = R.id.engine_icon;
      ImageView engineIcon = ViewBindings.findChildViewById(rootView, id);
      if (engineIcon == null) {
        break missingId;
      }

      id = R.id.engine_layout;
      FrameLayout engineLayout = ViewBindings.findChildViewById(rootView, id);
      if (engineLayout == null) {
        break missingId;
      }

      id = R.id.engine_state_text;
      TextView engineStateText = ViewBindings.findChildViewById(rootView, id);
      if (engineStateText == null) {
        break missingId;
      }

      return new CarEngineViewV2Binding((FrameLayout) rootView, engineDateText, engineIcon, engineLayout, engineStateText);
    }
    // For example, with engine_icon absent, the block breaks after the second lookup and id equals
    // R.id.engine_icon. The message then ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
