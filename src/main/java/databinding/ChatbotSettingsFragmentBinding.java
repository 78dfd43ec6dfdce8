/*
 * Exposes the single toggle switch of chatbot_settings_fragment together with its FrameLayout
 * root. Instances come only from inflate or bind. bind finds chatbot_toggle_switch first and
 * throws NullPointerException naming the resource when it is absent, so the field is never null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of chatbot_settings_fragment: the views its screen reads, looked up by id.
 */
public final class ChatbotSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat chatbotToggleSwitch;

  private ChatbotSettingsFragmentBinding(@NonNull FrameLayout rootView, @NonNull SwitchCompat chatbotToggleSwitch) {
    this.rootView = rootView;
    this.chatbotToggleSwitch = chatbotToggleSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatbotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatbotSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.chatbot_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatbotSettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chatbot_toggle_switch;
      // A view with this id whose class is not SwitchCompat makes the typed assignment throw
      // ClassCastException.
      SwitchCompat chatbotToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatbotToggleSwitch == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout for this cast to succeed.
      return new ChatbotSettingsFragmentBinding((FrameLayout) rootView, chatbotToggleSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
