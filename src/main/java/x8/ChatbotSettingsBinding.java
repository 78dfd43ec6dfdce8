/*
 * Binds the chatbot settings layout to its two required views, a close image and a confirm button.
 * inflate builds the tree and hands the root to bind. bind finds each view by id and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has both
 * fields set.
 */
package x8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class ChatbotSettingsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button confirm;

  private ChatbotSettingsBinding(@NonNull View rootView, @NonNull ImageView close, @NonNull Button confirm) {
    this.rootView = rootView;
    this.close = close;
    this.confirm = confirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and then added by hand, so the binding's root is the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.chatbot_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotSettingsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the view it wanted; close is looked up
    // before confirm, so with both missing the message names close.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      return new ChatbotSettingsBinding((View) rootView, close, confirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
