/*
 * Holds typed references to the six child views of an action card whose root is a
 * ConstraintLayout. The only way to get an instance is bind, which looks up each child by id in a
 * fixed order. It returns a binding holding all six, or throws naming the first absent id. There
 * is no inflate factory, so callers must already have the root view. Every field is final and set
 * once, so the binding never searches the hierarchy again after bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class ActionCardBinding3 implements ViewBinding {
  /**
   * The view passed to bind, kept as its concrete ConstraintLayout type so getRoot returns that
   * type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AlarmTextView mainDescription;

  @NonNull
  public final ActionButton primaryActionButton;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final DefaultButton secondaryActionButton;

  @NonNull
  public final AlarmTextView secondaryDescription;

  @NonNull
  public final AlarmTextView title;

  private ActionCardBinding3(@NonNull ConstraintLayout root,
      @NonNull AlarmTextView mainDescription, @NonNull ActionButton primaryActionButton,
      @NonNull BrandedProgressBar progressBar, @NonNull DefaultButton secondaryActionButton,
      @NonNull AlarmTextView secondaryDescription, @NonNull AlarmTextView title) {
    this.root = root;
    this.mainDescription = mainDescription;
    this.primaryActionButton = primaryActionButton;
    this.progressBar = progressBar;
    this.secondaryActionButton = secondaryActionButton;
    this.secondaryDescription = secondaryDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a ConstraintLayout or the final cast throws ClassCastException.
   * ViewBindings.findChildViewById searches only below rootView, so the root's own id never
   * satisfies a lookup.
   */
  @NonNull
  public static ActionCardBinding3 bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported: if progress_bar and title are both absent,
    // progress_bar is checked first, so its name ends up in the exception.
    missingId: {
      id = ViewIds.main_description;
      AlarmTextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = ViewIds.primary_action_button;
      ActionButton primaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.secondary_action_button;
      DefaultButton secondaryActionButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_description;
      AlarmTextView secondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = ViewIds.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionCardBinding3((ConstraintLayout) rootView, mainDescription,
          primaryActionButton, progressBar, secondaryActionButton, secondaryDescription, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    // getResourceName expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
