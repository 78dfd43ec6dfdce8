/*
 * Inflates or binds the document settings delete row: a LinearLayout root holding one delete
 * button. inflate hands the new root straight to bind, so a layout lacking
 * bottom_item_delete_button fails during inflation with that id in the message.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DocumentDeleteItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AlarmButton bottomItemDeleteButton;

  private DocumentDeleteItemBinding(LinearLayout rootView,
      AlarmButton bottomItemDeleteButton) {
    this.rootView = rootView;
    this.bottomItemDeleteButton = bottomItemDeleteButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists; parent must be non-null when attachToParent is true.
   */
  public static DocumentDeleteItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; the parent only informs layout params, and addView
    // below attaches on request.
    View root = inflater.inflate(R.layout.document_settings_delete_bottom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Exactly one lookup, so the failure message always names bottom_item_delete_button.
   */
  public static DocumentDeleteItemBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_item_delete_button;
      AlarmButton bottomItemDeleteButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (bottomItemDeleteButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup; a non-LinearLayout root throws ClassCastException.
      return new DocumentDeleteItemBinding((LinearLayout) rootView, bottomItemDeleteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
