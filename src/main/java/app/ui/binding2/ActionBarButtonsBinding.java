/*
 * Holds typed references to an action bar card and its three PelreRelBottomActionBarButton
 * children, taken from a view tree that is already inflated. bind looks up each button by id in a
 * fixed order and either returns a binding holding all of them or throws naming the first id it
 * could not find. There is no inflate method here, so callers inflate the layout themselves and
 * pass its root to bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.resources2.R;
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.customview.PelreRelBottomActionBarButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionBarButtonsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PelreRelBottomActionBarButton guideButton;

  @NonNull
  public final CardView actionBarCard;

  @NonNull
  public final PelreRelBottomActionBarButton notesButton;

  @NonNull
  public final PelreRelBottomActionBarButton planAheadButton;

  private ActionBarButtonsBinding(@NonNull CardView rootView,
      @NonNull PelreRelBottomActionBarButton guideButton, @NonNull CardView actionBarCard,
      @NonNull PelreRelBottomActionBarButton notesButton,
      @NonNull PelreRelBottomActionBarButton planAheadButton) {
    this.rootView = rootView;
    this.guideButton = guideButton;
    this.actionBarCard = actionBarCard;
    this.notesButton = notesButton;
    this.planAheadButton = planAheadButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarButtonsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guide_button;
      PelreRelBottomActionBarButton guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      // The card is the root view itself, not a child, so it is cast rather than looked up; a root
      // that is not a CardView fails here with ClassCastException, after the guide button lookup
      // and before the notes button is searched.
      CardView actionBarCard = (CardView) rootView;

      id = R.id.notes_button;
      PelreRelBottomActionBarButton notesButton = ViewBindings.findChildViewById(rootView, id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.plan_ahead_button;
      PelreRelBottomActionBarButton planAheadButton = ViewBindings.findChildViewById(rootView, id);
      if (planAheadButton == null) {
        break missingId;
      }

      return new ActionBarButtonsBinding((CardView) rootView, guideButton, actionBarCard, notesButton,
          planAheadButton);
    }
    // Only a break reaches this line, with id still holding the failed lookup; getResourceName
    // turns it into a package:type/entry name, so the message names the layout entry, such as
    // plan_ahead_button when only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
