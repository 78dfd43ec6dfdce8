/*
 * Binds card_page_container, whose only required child is a LinearLayout with id container, to a
 * final field next to the root view. inflate delegates to bind, which throws a
 * NullPointerException carrying the resource name when that child is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class CardPageContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A child found by id, not the root itself. findChildViewById searches below rootView, so a
   * layout whose root alone carries this id fails to bind.
   */
  @NonNull
  public final LinearLayout container;

  private CardPageContainerBinding(@NonNull View rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPageContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_page_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPageContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the only id the error can ever report is container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new CardPageContainerBinding((View) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
