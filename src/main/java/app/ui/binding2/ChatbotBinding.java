/*
 * Wraps an existing ConstraintLayout root holding two AlarmTextViews and a BrandedSwitch; bind
 * looks each one up in order and stops at the first that is missing, throwing with that view's
 * resource name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;

public final class ChatbotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView chatbotBody;

  /**
   * Bound from ViewIds.chatbot_text_view; both text fields have the same type, so only the ids
   * used in bind tell them apart.
   */
  @NonNull
  public final AlarmTextView chatbotText;

  @NonNull
  public final BrandedSwitch chatbotToggleSwitch;

  /**
   * Parameters follow the same order as the lookups in bind.
   */
  private ChatbotBinding(@NonNull ConstraintLayout rootView, @NonNull AlarmTextView chatbotBody,
      @NonNull AlarmTextView chatbotText, @NonNull BrandedSwitch chatbotToggleSwitch) {
    this.rootView = rootView;
    this.chatbotBody = chatbotBody;
    this.chatbotText = chatbotText;
    this.chatbotToggleSwitch = chatbotToggleSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup; the exception message is built from whatever it
    // holds when the block is left early.
    int id;
    missingId: {
      id = ViewIds.chatbot_body;
      AlarmTextView chatbotBody = ViewBindings.findChildViewById(rootView, id);
      if (chatbotBody == null) {
        break missingId;
      }

      id = ViewIds.chatbot_text_view;
      AlarmTextView chatbotText = ViewBindings.findChildViewById(rootView, id);
      if (chatbotText == null) {
        break missingId;
      }

      id = ViewIds.chatbot_toggle_switch;
      BrandedSwitch chatbotToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatbotToggleSwitch == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all three children exist.
      return new ChatbotBinding((ConstraintLayout) rootView, chatbotBody, chatbotText,
          chatbotToggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
