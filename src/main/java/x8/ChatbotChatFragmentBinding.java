/*
 * Binds the chat screen's layout to typed fields for its seven required child views. inflate
 * builds the view tree from the chat fragment layout and hands the root to bind. bind looks up
 * each child by id and builds the binding from them. If any child is absent, bind throws a
 * NullPointerException naming that id's resource, so a caller gets either a binding with every
 * field set or no binding at all. getRoot returns the view that bind was given.
 */
package x8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class ChatbotChatFragmentBinding implements ViewBinding {
  /**
   * The view passed to bind; when bind is reached through inflate, it is the inflated layout root,
   * which inflate itself adds to the parent when asked.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final View guidelineTextFieldVertical;

  @NonNull
  public final View contentView;

  @NonNull
  public final EditText userInput;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View materialCard;

  @NonNull
  public final View sendSpinner;

  private ChatbotChatFragmentBinding(@NonNull View rootView, @NonNull ImageView sendButton, @NonNull View guidelineTextFieldVertical, @NonNull View contentView, @NonNull EditText userInput, @NonNull RecyclerView recycler, @NonNull View materialCard, @NonNull View sendSpinner) {
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.guidelineTextFieldVertical = guidelineTextFieldVertical;
    this.contentView = contentView;
    this.userInput = userInput;
    this.recycler = recycler;
    this.materialCard = materialCard;
    this.sendSpinner = sendSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to take layout params from, so the root's own
    // layout attributes are not turned into params; the caller adds the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotChatFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is always inflated unattached and added by hand below, so root is the layout root
    // itself rather than the parent, while parent still lends its layout params; with
    // attachToParent true, parent must be non-null for addView to be called on it.
    View root = inflater.inflate(R.layout.chatbot_chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotChatFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break the message below names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, past the return, to the throw; lookups
    // run in the order written, so with several views missing only the first, send_button before
    // the rest, is reported.
    missingId: {
      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.guideline_text_field_vertical;
      View guidelineTextFieldVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTextFieldVertical == null) {
        break missingId;
      }

      id = R.id.content_view;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.user_input;
      EditText userInput = ViewBindings.findChildViewById(rootView, id);
      if (userInput == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.material_card;
      View materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = R.id.send_spinner;
      View sendSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sendSpinner == null) {
        break missingId;
      }

      return new ChatbotChatFragmentBinding((View) rootView, sendButton, guidelineTextFieldVertical, contentView, userInput, recycler, materialCard, sendSpinner);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the exception
    // names the layout view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
