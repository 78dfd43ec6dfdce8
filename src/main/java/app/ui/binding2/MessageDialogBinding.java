/*
 * Binds a dialog layout whose root is a ScrollView, capturing two text views and two buttons as
 * required fields. inflate creates the view hierarchy, attaches it to the parent only when asked,
 * and hands it to bind. bind resolves each child by ID and throws on the first one that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MessageDialogBinding implements ViewBinding {
  private final ScrollView root;

  public final DefaultButton dismissButton;

  public final AlarmTextView messageText;

  public final ActionButton resolveButton;

  public final AlarmTextView titleText;

  private MessageDialogBinding(ScrollView root, DefaultButton dismissButton,
      AlarmTextView messageText, ActionButton resolveButton, AlarmTextView titleText) {
    this.root = root;
    this.dismissButton = dismissButton;
    this.messageText = messageText;
    this.resolveButton = resolveButton;
    this.titleText = titleText;
  }

  /**
   * Lookups run in field order: dismiss, message, resolve, title. If both message_text and
   * title_text are absent, the exception names message_text, because the search stops at the first
   * miss.
   */
  public static MessageDialogBinding bind(View view) {
    int id;
    missingId: {
      id = ViewIds.dismiss_button;
      DefaultButton dismissButton = ViewBindings.findChildViewById(view, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      AlarmTextView messageText = ViewBindings.findChildViewById(view, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.resolve_button;
      ActionButton resolveButton = ViewBindings.findChildViewById(view, id);
      if (resolveButton == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      AlarmTextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      return new MessageDialogBinding((ScrollView) view, dismissButton, messageText, resolveButton,
          titleText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must not be null, or addView throws NullPointerException.
   * When it is false, parent may be null and is used only for inflation.
   */
  public static MessageDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from the LayoutIds constant named here. Passing false keeps the
    // inflater from attaching, so the returned View is the layout's own root rather than the
    // parent.
    View root = inflater.inflate(LayoutIds.ambient_enable_location_fragment, parent, false);
    // Attaching by hand after inflation, rather than through the inflater, keeps root pointing at
    // the ScrollView, which bind must cast.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing child throws only once the view has
    // already been added to parent.
    return bind(root);
  }

  @Override
  public ScrollView getRoot() {
    return root;
  }
}
