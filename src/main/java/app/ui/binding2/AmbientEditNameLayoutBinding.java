/*
 * Wraps a linear layout whose only required child is a branded text input for a nickname. inflate
 * builds the layout detached, optionally adds it to parent, and passes it to bind. bind looks up
 * the input and throws a NullPointerException naming its ID if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

public final class AmbientEditNameLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final BrandedEditText nicknameEditText;

  private AmbientEditNameLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedEditText nicknameEditText) {
    this.root = rootView;
    this.nicknameEditText = nicknameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AmbientEditNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.ambient_edit_name_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientEditNameLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.nickname_edit_text;
      BrandedEditText nicknameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEditText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new AmbientEditNameLayoutBinding((LinearLayout) rootView, nicknameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
