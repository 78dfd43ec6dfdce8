/*
 * Holds direct references to the two text views of a layout whose root is a LinearLayout, so
 * callers skip repeated id lookups. bind looks up each child by id in a fixed order and, on
 * success, builds the holder of final fields; getRoot then returns the same root view that was
 * passed in. A missing child makes bind throw a NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EldaNixButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView buttonDescription;

  @NonNull
  public final AlarmTextView buttonTitle;

  private EldaNixButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView buttonDescription, @NonNull AlarmTextView buttonTitle) {
    this.rootView = rootView;
    this.buttonDescription = buttonDescription;
    this.buttonTitle = buttonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EldaNixButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump straight to the throw below; id keeps the id
    // of the lookup that failed.
    missingId: {
      id = ViewIds.welbenor_card_button_description;
      AlarmTextView buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = ViewIds.welbenor_card_button_title;
      AlarmTextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      return new EldaNixButtonBinding((LinearLayout) rootView, buttonDescription, buttonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
