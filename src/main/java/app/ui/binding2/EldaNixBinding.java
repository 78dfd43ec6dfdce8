/*
 * Binds a card layout with one text view and one action button, either by inflating it through
 * inflate or by wrapping an existing root through bind.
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

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * Typed references to the Welbenor use-this-device card. container is the root LinearLayout
 * itself, not a child.
 */
public final class EldaNixBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AlarmTextView cardText;

  @NonNull
  public final ActionButton useThisDeviceButton;

  private EldaNixBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AlarmTextView cardText, @NonNull ActionButton useThisDeviceButton) {
    this.rootView = rootView;
    this.container = container;
    this.cardText = cardText;
    this.useThisDeviceButton = useThisDeviceButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldaNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build the root's layout params,
    // while the addView below decides attachment. When attachToParent is true, parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(LayoutIds.welbenor_card_use_this_device_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldaNixBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Only the two child lookups can break out; the first one that is missing leaves its id in id
    // for the exception below.
    missingId: {
      // This field is taken from the root by a cast rather than a lookup, so it never fails the
      // null check. A root that is not a LinearLayout throws ClassCastException here, before any
      // child is searched.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.welbenor_card_text;
      AlarmTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      id = ViewIds.use_this_device_button;
      ActionButton useThisDeviceButton = ViewBindings.findChildViewById(rootView, id);
      if (useThisDeviceButton == null) {
        break missingId;
      }

      return new EldaNixBinding((LinearLayout) rootView, container, cardText,
          useThisDeviceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
