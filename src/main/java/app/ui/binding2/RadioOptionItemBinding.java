/*
 * Binds a ConstraintLayout row for one radio choice: the radio button, the option text, a
 * description and a recommended label. inflate builds it from
 * app_setting_remove_device_single_radio_item and then calls bind. bind resolves the four child
 * IDs in order and throws a NullPointerException naming the first one not found. All four views
 * are required, so any layout bound here must contain the description and recommended views as
 * well as the button and text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class RadioOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView optionDescription;

  @NonNull
  public final AlarmTextView optionRecommended;

  @NonNull
  public final BrandedRadioButton radioButton;

  /**
   * Resolved from the plain ID text, so the field name and the layout ID differ; renaming one does
   * not rename the other.
   */
  @NonNull
  public final AlarmTextView optionText;

  private RadioOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView optionDescription, @NonNull AlarmTextView optionRecommended,
      @NonNull BrandedRadioButton radioButton, @NonNull AlarmTextView optionText) {
    this.rootView = rootView;
    this.optionDescription = optionDescription;
    this.optionRecommended = optionRecommended;
    this.radioButton = radioButton;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is built against parent so it gets matching layout parameters, but it is added to
    // parent only when attachToParent is true. bind runs in both cases.
    View root = inflater.inflate(LayoutIds.app_setting_remove_device_single_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioOptionItemBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.option_description;
      AlarmTextView optionDescription = ViewBindings.findChildViewById(rootView, id);
      if (optionDescription == null) {
        break missingId;
      }

      id = ViewIds.option_recommended;
      AlarmTextView optionRecommended = ViewBindings.findChildViewById(rootView, id);
      if (optionRecommended == null) {
        break missingId;
      }

      id = ViewIds.radio_button;
      BrandedRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.text;
      AlarmTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // The root cast comes last, so a ClassCastException for a non-ConstraintLayout root appears
      // only after all four lookups succeed.
      return new RadioOptionItemBinding((ConstraintLayout) rootView, optionDescription,
          optionRecommended, radioButton, optionText);
    }
    // id holds whichever of the four IDs failed, and getResourceName converts it into the resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
