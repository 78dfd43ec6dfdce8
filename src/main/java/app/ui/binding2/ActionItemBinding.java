/*
 * Holds typed references to the views of the action_item_layout layout. inflate turns the layout
 * into a LinearLayout root, adds it to a parent only on request and passes it to bind. bind looks
 * up the message view by id and wraps the root and that view in an immutable holder. The
 * constructor is private, so instances come only from bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ActionItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AlarmTextView messageTextView;

    private ActionItemBinding(LinearLayout rootView,
        AlarmTextView messageTextView) {
      this.rootView = rootView;
      this.messageTextView = messageTextView;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // The layout is always inflated unattached and then added by hand, so parent may be null
      // only when attachToParent is false; otherwise parent.addView throws.
      View root = inflater.inflate(R.layout.action_item_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static ActionItemBinding bind(View rootView) {
      int id;
      // A failed lookup breaks out of the labeled block, which skips the return and leaves id
      // holding the id that failed; the code after the block turns that id into a resource name
      // for the exception message.
      missingId: {
        id = R.id.message_text_view;
        AlarmTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
        if (messageTextView == null) {
          break missingId;
        }

        return new ActionItemBinding((LinearLayout) rootView, messageTextView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
