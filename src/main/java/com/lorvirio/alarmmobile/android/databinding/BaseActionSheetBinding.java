/*
 * Binds the base_action_sheet layout, whose main_content child is wrapped in a nested
 * BaseActionSheetMainContentBinding instead of being held as a raw view. bind looks up
 * main_content, delegates to that nested bind, and then looks up powered_by_icon. As a result,
 * failures inside the nested layout surface before the icon is checked.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class BaseActionSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the main_content view; the nested binding's own root is that same view.
   */
  @NonNull
  public final BaseActionSheetMainContentBinding mainContent;

  @NonNull
  public final ImageView poweredByIcon;

  private BaseActionSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseActionSheetMainContentBinding mainContent, @NonNull ImageView poweredByIcon) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.poweredByIcon = poweredByIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActionSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_content;
      // Found as a plain View because the typed references come from the nested bind on the next
      // step.
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // Throws its own missing-id exception if view_pager or view_pager_indicator is absent under
      // main_content. When that happens, a missing powered_by_icon is never reported.
      BaseActionSheetMainContentBinding binding_mainContent = BaseActionSheetMainContentBinding.bind(mainContent);

      id = R.id.powered_by_icon;
      ImageView poweredByIcon = ViewBindings.findChildViewById(rootView, id);
      if (poweredByIcon == null) {
        break missingId;
      }

      return new BaseActionSheetBinding((ConstraintLayout) rootView, binding_mainContent,
          poweredByIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
