/*
 * Binds a ScrollView screen with a new-number control held as a text view, an action button for
 * the no-number case, two info texts, a title, and a header wrapped in WelbenorHeaderBinding. bind
 * looks up six ids in a fixed order, wraps the last one in its nested binding, and constructs the
 * result only when all lookups succeed. The first null ends the search with a NullPointerException
 * that names the missing resource.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelbenorPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ScrollView root;

  /**
   * Held as an AlarmTextView, not a button class; the view under new_phone_number_button must be
   * that type.
   */
  @NonNull
  public final AlarmTextView newPhoneNumberButton;

  @NonNull
  public final ActionButton noPhoneNumberButton;

  @NonNull
  public final AlarmTextView infoText1;

  @NonNull
  public final AlarmTextView infoText2;

  @NonNull
  public final AlarmTextView infoTitle;

  /**
   * Nested binding for the header view found under the toolbar id; its own children are reached
   * through it.
   */
  @NonNull
  public final WelbenorHeaderBinding toolbar;

  private WelbenorPhoneNumberBinding(@NonNull ScrollView root,
      @NonNull AlarmTextView newPhoneNumberButton, @NonNull ActionButton noPhoneNumberButton,
      @NonNull AlarmTextView infoText1, @NonNull AlarmTextView infoText2,
      @NonNull AlarmTextView infoTitle, @NonNull WelbenorHeaderBinding toolbar) {
    this.root = root;
    this.newPhoneNumberButton = newPhoneNumberButton;
    this.noPhoneNumberButton = noPhoneNumberButton;
    this.infoText1 = infoText1;
    this.infoText2 = infoText2;
    this.infoTitle = infoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static WelbenorPhoneNumberBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With welbenor_info_text_2 missing, the first three views are found, id stays
    // welbenor_info_text_2, and neither the title nor the toolbar is searched, so the nested
    // header bind never runs.
    missingId: {
      id = R2.ViewIds.new_phone_number_button;
      AlarmTextView newPhoneNumberButton = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (newPhoneNumberButton == null) {
        break missingId;
      }

      id = R2.ViewIds.no_phone_number_button;
      ActionButton noPhoneNumberButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (noPhoneNumberButton == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_text_1;
      AlarmTextView infoText1 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText1 == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_text_2;
      AlarmTextView infoText2 = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText2 == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_title;
      AlarmTextView infoTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; anything it throws passes out of bind
      // unchanged, because only null results reach the labeled break.
      WelbenorHeaderBinding binding_toolbar = WelbenorHeaderBinding.bind(toolbar);

      // The root must be a ScrollView; any other type fails on this cast after all six lookups.
      return new WelbenorPhoneNumberBinding((ScrollView) rootView, newPhoneNumberButton,
          noPhoneNumberButton, infoText1, infoText2, infoTitle, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
