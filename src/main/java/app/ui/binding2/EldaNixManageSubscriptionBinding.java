/*
 * Wraps an inflated card layout and holds typed references to its action button, its text view and
 * its LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child below the root and throws a NullPointerException naming the first id it cannot
 * find. The private constructor only stores what bind found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EldaNixManageSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton manageSubscriptionButton;

  /**
   * Same object as the root. bind casts the root itself rather than searching for it, so this
   * field and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final AlarmTextView eldaNixText;

  private EldaNixManageSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton manageSubscriptionButton, @NonNull LinearLayout cardLayout,
      @NonNull AlarmTextView eldaNixText) {
    this.rootView = rootView;
    this.manageSubscriptionButton = manageSubscriptionButton;
    this.cardLayout = cardLayout;
    this.eldaNixText = eldaNixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A true attachToParent needs a non-null parent, or addView throws. The parent still goes to the
   * inflater with false, so the root gets layout params from it and the single addView call does
   * the attaching.
   */
  @NonNull
  public static EldaNixManageSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.welbenor_card_manage_subscription_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldaNixManageSubscriptionBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out of the block with its id.
    int id;
    missingId: {
      // Each required lookup first writes its id into id. Skipping that write would make the error
      // message name the previous view.
      id = R2.ViewIds.manage_subscription_button;
      ActionButton manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      // The cast comes after the button lookup. A missing button is therefore reported by name
      // before a root of the wrong type fails with ClassCastException.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R2.ViewIds.welbenor_card_text;
      AlarmTextView eldaNixText = ViewBindings.findChildViewById(rootView, id);
      if (eldaNixText == null) {
        break missingId;
      }

      return new EldaNixManageSubscriptionBinding((LinearLayout) rootView,
          manageSubscriptionButton, cardLayout, eldaNixText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
