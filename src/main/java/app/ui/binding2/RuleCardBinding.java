/*
 * Binds a MaterialCardView card that holds a single action button. bind looks up
 * rule_action_button and, if it is found, builds the binding with the cast card as root. Otherwise
 * it throws a NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RuleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AlarmButton actionButton;

  private RuleCardBinding(@NonNull MaterialCardView root, @NonNull AlarmButton actionButton) {
    this.root = root;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static RuleCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With only one lookup, id can only be rule_action_button when the block is left.
    missingId: {
      id = R2.ViewIds.rule_action_button;
      AlarmButton actionButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with a ClassCastException.
      return new RuleCardBinding((MaterialCardView) rootView, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
