/*
 * Wraps the active-state card view: its title, description, icon and a nested permission error
 * binding taken from another binding package. inflate creates the layout detached and calls bind.
 * bind checks the four children in order and converts the permission error view through
 * PermissionErrorBinding.bind. It throws NullPointerException with the resource name of the first
 * missing child.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import app.ui.binding.PermissionErrorBinding;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

/**
 * Typed views of welbenor_card_active_state_view. The constructor is private, so instances come
 * only from inflate or bind.
 */
public final class WelbenorActiveStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final RtlImageView icon;

  /**
   * Comes from app.ui.binding, not this package, and wraps the view under permission_error_view
   * rather than exposing that view directly.
   */
  @NonNull
  public final PermissionErrorBinding permissionError;

  private WelbenorActiveStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView description, @NonNull AlarmTextView title,
      @NonNull RtlImageView icon, @NonNull PermissionErrorBinding permissionError) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.icon = icon;
    this.permissionError = permissionError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorActiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root is returned unattached, and bind still works on it,
    // because the lookups need only the root's own subtree.
    View root = inflater.inflate(R.layout.welbenor_card_active_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelbenorActiveStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welbenor_card_button_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.welbenor_card_button_title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.welbenor_card_icon;
      RtlImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.permission_error_view;
      // This is the last lookup, so all other views have already been found by the time its
      // absence triggers the exception.
      View permissionError = ViewBindings.findChildViewById(rootView, id);
      if (permissionError == null) {
        break missingId;
      }
      // Reached only with a non-null view. If PermissionErrorBinding.bind throws, the exception
      // leaves this method directly.
      PermissionErrorBinding binding_permissionError = PermissionErrorBinding.bind(permissionError);

      return new WelbenorActiveStateBinding((ConstraintLayout) rootView, description, title, icon,
          binding_permissionError);
    }
    // Every lookup here is required, so every break reaches this line with id set. For example, a
    // missing icon leaves id = R.id.welbenor_card_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
