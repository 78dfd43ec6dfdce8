/*
 * Holds the views of a prompt whose root is a NestedScrollView: a title, a message, and three
 * DefaultButtons for yes, no and not sure. bind is the only factory. It resolves the five children
 * in order, stopping at the first null, and the caller must have inflated the layout already.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MultiAdminPromptBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AlarmTextView promptMessage;

  @NonNull
  public final AlarmTextView promptTitle;

  @NonNull
  public final DefaultButton noButton;

  @NonNull
  public final DefaultButton notSureButton;

  @NonNull
  public final DefaultButton yesButton;

  /**
   * The message comes before the title, and no comes before not-sure and yes. Each group shares a
   * type, so a swap would compile but bind the wrong view.
   */
  private MultiAdminPromptBinding(@NonNull NestedScrollView rootView,
      @NonNull AlarmTextView promptMessage, @NonNull AlarmTextView promptTitle,
      @NonNull DefaultButton noButton, @NonNull DefaultButton notSureButton,
      @NonNull DefaultButton yesButton) {
    this.rootView = rootView;
    this.promptMessage = promptMessage;
    this.promptTitle = promptTitle;
    this.noButton = noButton;
    this.notSureButton = notSureButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAdminPromptBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the code after it, which reads id to name the
    // view that was not found.
    missingId: {
      id = ViewIds.multi_admin_prompt_message;
      AlarmTextView promptMessage = ViewBindings.findChildViewById(rootView, id);
      if (promptMessage == null) {
        break missingId;
      }

      id = ViewIds.multi_admin_prompt_title;
      AlarmTextView promptTitle = ViewBindings.findChildViewById(rootView, id);
      if (promptTitle == null) {
        break missingId;
      }

      id = ViewIds.no_button;
      DefaultButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = ViewIds.not_sure_button;
      DefaultButton notSureButton = ViewBindings.findChildViewById(rootView, id);
      if (notSureButton == null) {
        break missingId;
      }

      id = ViewIds.yes_button;
      // yes_button is looked up last, so if both it and no_button are missing, the message names
      // no_button.
      DefaultButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new MultiAdminPromptBinding((NestedScrollView) rootView, promptMessage, promptTitle,
          noButton, notSureButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
