/*
 * Binds the banner's root to its single message text view, where a toolbar sets its messages. bind
 * is the only way to build it. It needs a root that already contains the message_text view and
 * throws, naming that id, when it does not.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

/**
 * The message banner that a toolbar includes (the matter wizard's toolbar shows its messages
 * there): a root and its message text.
 */
public final class MessageBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmTextView messageText;

  private MessageBannerBinding(@NonNull View rootView, @NonNull AlarmTextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBannerBinding bind(@NonNull View rootView) {
    int id = R.id.message_text;
    AlarmTextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is stored as given, with no cast, so its layout type does not matter.
    return new MessageBannerBinding(rootView, messageText);
  }
}
