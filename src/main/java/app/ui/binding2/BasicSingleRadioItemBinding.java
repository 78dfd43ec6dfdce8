/*
 * Binds a list row whose root LinearLayout holds a branded radio button and two text views.
 * inflate creates the row from its layout and passes the root to bind, which finds each child by
 * id in order and either builds the binding or throws naming the first missing view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class BasicSingleRadioItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedRadioButton radioButton;

  @NonNull
  public final AlarmTextView secondaryText;

  @NonNull
  public final AlarmTextView text;

  private BasicSingleRadioItemBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedRadioButton radioButton, @NonNull AlarmTextView secondaryText,
      @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.secondaryText = secondaryText;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicSingleRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the row itself; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(LayoutIds.basic_single_radio_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicSingleRadioItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a break leaves the block it names the view
      // being searched for.
      id = ViewIds.radio_button;
      BrandedRadioButton radioButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = ViewIds.secondary_text;
      AlarmTextView secondaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = ViewIds.text;
      AlarmTextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new BasicSingleRadioItemBinding((LinearLayout) rootView, radioButton, secondaryText,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
