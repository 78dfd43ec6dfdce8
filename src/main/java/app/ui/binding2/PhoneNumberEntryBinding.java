/*
 * Binds an already-inflated phone number entry screen: the next button, info title and text,
 * scroll view, phone number input and a nested toolbar. bind checks the required children in a
 * fixed order and throws NullPointerException with the resource name of the first one absent. The
 * toolbar view is passed through ToolbarBinding.bind, and that binding, not the raw view, is
 * stored. The screen must be inflated elsewhere, because this class offers only bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.PhoneNumberInputView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PhoneNumberEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionButton nextButton;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final AlarmTextView infoTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PhoneNumberInputView phoneNumberInput;

  /**
   * A nested binding built from the view under R.id.toolbar, not that view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private PhoneNumberEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionButton nextButton, @NonNull AlarmTextView infoText,
      @NonNull AlarmTextView infoTitle, @NonNull ScrollView scrollView,
      @NonNull PhoneNumberInputView phoneNumberInput, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.scrollView = scrollView;
    this.phoneNumberInput = phoneNumberInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberEntryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.welbenor_info_text;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.welbenor_info_title;
      AlarmTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.welbenor_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.phone_number_input_view;
      PhoneNumberInputView phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here before it goes to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so ToolbarBinding.bind never receives null. If that call
      // throws, the exception leaves bind directly instead of going through the message code
      // below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new PhoneNumberEntryBinding((ConstraintLayout) rootView, nextButton, infoText,
          infoTitle, scrollView, phoneNumberInput, binding_toolbar);
    }
    // id still holds the ID set just before the failing lookup. For example, a missing next_button
    // leaves id = R.id.next_button, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
