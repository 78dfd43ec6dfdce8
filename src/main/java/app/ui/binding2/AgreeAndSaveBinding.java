/*
 * Wraps an already-inflated view tree whose root is a NestedScrollView and exposes its seven
 * required child views as final fields. The static bind method looks up every child by id, stops
 * at the first one that is absent and reports that id's resource name in a NullPointerException.
 * When all are found, it hands them to the private constructor.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.ViewIds;

public final class AgreeAndSaveBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ActionButton agreeAndSaveButton;

  @NonNull
  public final ConstraintLayout agreeAndSaveLayout;

  @NonNull
  public final AlarmTextView agreeAndSaveExplanation;

  @NonNull
  public final AlarmTextView notificationsExplanation;

  @NonNull
  public final AlarmTextView notificationsHint;

  @NonNull
  public final AlarmTextView notificationsTitle;

  @NonNull
  public final BrandedProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already rejected every null argument.
   */
  private AgreeAndSaveBinding(@NonNull NestedScrollView rootView,
      @NonNull ActionButton agreeAndSaveButton, @NonNull ConstraintLayout agreeAndSaveLayout,
      @NonNull AlarmTextView agreeAndSaveExplanation,
      @NonNull AlarmTextView notificationsExplanation, @NonNull AlarmTextView notificationsHint,
      @NonNull AlarmTextView notificationsTitle, @NonNull BrandedProgressBar progressBar) {
    this.rootView = rootView;
    this.agreeAndSaveButton = agreeAndSaveButton;
    this.agreeAndSaveLayout = agreeAndSaveLayout;
    this.agreeAndSaveExplanation = agreeAndSaveExplanation;
    this.notificationsExplanation = notificationsExplanation;
    this.notificationsHint = notificationsHint;
    this.notificationsTitle = notificationsTitle;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreeAndSaveBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; because it is assigned before each search, it still
    // names the missing view when the block is left early.
    int id;
    // Labeled block: every break jumps past the return to the error path below, so leaving the
    // block without returning means one required child was not found.
    missingId: {
      id = ViewIds.agree_and_save_button;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // id; the generic result is typed by the variable it is assigned to, so a view of another
      // class fails with ClassCastException.
      ActionButton agreeAndSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveButton == null) {
        break missingId;
      }

      id = ViewIds.agree_and_save_constraint_layout;
      ConstraintLayout agreeAndSaveLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveLayout == null) {
        break missingId;
      }

      id = ViewIds.agree_and_save_explanation;
      AlarmTextView agreeAndSaveExplanation = ViewBindings.findChildViewById(rootView, id);
      if (agreeAndSaveExplanation == null) {
        break missingId;
      }

      id = ViewIds.notifications_explanation;
      AlarmTextView notificationsExplanation = ViewBindings.findChildViewById(rootView, id);
      if (notificationsExplanation == null) {
        break missingId;
      }

      id = ViewIds.notifications_hint;
      AlarmTextView notificationsHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHint == null) {
        break missingId;
      }

      id = ViewIds.notifications_title;
      AlarmTextView notificationsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTitle == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a NestedScrollView, even
      // when all children were found.
      return new AgreeAndSaveBinding((NestedScrollView) rootView, agreeAndSaveButton,
          agreeAndSaveLayout, agreeAndSaveExplanation, notificationsExplanation, notificationsHint,
          notificationsTitle, progressBar);
    }
    // Turns the numeric id into its full resource name, e.g. when the first six lookups succeed
    // and only the hint is absent, id holds ViewIds.notifications_hint and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
