/*
 * Binds an already inflated ConstraintLayout to four required children: a FadingEdgeRecyclerView
 * of buttons, an icon, a message and a title. bind checks each id in turn and either returns a
 * binding holding all of them or throws naming the first id not found. No inflate method exists
 * here, so the layout must be built before bind is called.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.FadingEdgeRecyclerView;
import app.resources2.R;

public final class MatterErrorBinding implements ViewBinding {
  @NonNull
  public final FadingEdgeRecyclerView buttons;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView message;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView title;

  private MatterErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeRecyclerView buttons, @NonNull ImageView icon,
      @NonNull AlarmTextView message, @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.icon = icon;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatterErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, with matter_error_buttons and matter_error_icon present but
    // matter_error_message absent, id ends as matter_error_message and matter_error_title is never
    // checked.
    missingId: {
      id = R.id.matter_error_buttons;
      FadingEdgeRecyclerView buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.matter_error_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.matter_error_message;
      AlarmTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.matter_error_title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new MatterErrorBinding((ConstraintLayout) rootView, buttons, icon, message, title);
    }
    // getResourceName turns the failing numeric id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
