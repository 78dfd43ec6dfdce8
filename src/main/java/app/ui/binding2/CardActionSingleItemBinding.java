/*
 * Binds a single action row whose LinearLayout root also serves as the container field, holding an
 * icon and a name label. inflate creates the row with the parent's layout params, optionally adds
 * it to the parent, and passes it to bind. bind finds the icon and the name by id and throws a
 * NullPointerException naming whichever is missing first.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardActionSingleItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView icon;

  public final LinearLayout container;

  public final AlarmTextView name;

  private CardActionSingleItemBinding(LinearLayout rootView, ImageView icon,
      LinearLayout container, AlarmTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.name = name;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardActionSingleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. The manual addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_action_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardActionSingleItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.action_set_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // container is the root itself: it is cast rather than looked up, so it is the same object
      // as rootView. A root that is not a LinearLayout throws ClassCastException here, after the
      // icon lookup has succeeded.
      LinearLayout container = (LinearLayout) rootView;

      // id is reassigned here, so a missing name is reported under its own id rather than the
      // icon's.
      id = R.id.action_set_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CardActionSingleItemBinding((LinearLayout) rootView, icon, container, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
