/*
 * Gives typed access to a login-validation form inside a ScrollView: a username field, its label
 * text, an email notice text and a next button. inflate builds the tree and bind resolves it. bind
 * first treats the root as the scroll view, then looks up the four children by id in field order.
 * It throws a NullPointerException naming the first id it cannot find. Both rootView and
 * scrollView end up referring to the same ScrollView object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;

import resources.R;

public final class GartaNiaValidateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This field holds the root itself, not a separate child, so it is always the same object that
   * getRoot() returns.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The edit field uses a custom type, and the cast in bind requires the view with this id to be
   * one.
   */
  @NonNull
  public final BrandedEditText usernameField;

  @NonNull
  public final AlarmTextView usernameFieldText;

  @NonNull
  public final AlarmTextView existingEmailText;

  @NonNull
  public final AlarmButton nextButton;

  private GartaNiaValidateBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView scrollView, @NonNull BrandedEditText usernameField,
      @NonNull AlarmTextView usernameFieldText, @NonNull AlarmTextView existingEmailText,
      @NonNull AlarmButton nextButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.usernameField = usernameField;
    this.usernameFieldText = usernameFieldText;
    this.existingEmailText = existingEmailText;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GartaNiaValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it directly
    // after inflation.
    View root = inflater.inflate(R.layout.ambient_care_giver_validate_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GartaNiaValidateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ScrollView fails with
      // ClassCastException right away, unlike the other bindings, which cast the root last.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.care_receiver_username_field;
      // The search covers children of rootView. The root itself is already captured as scrollView
      // and is never matched here.
      BrandedEditText usernameField = (BrandedEditText) ViewBindings.findChildViewById(rootView, id);
      if (usernameField == null) {
        break missingId;
      }

      id = R.id.care_receiver_username_field_text;
      AlarmTextView usernameFieldText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (usernameFieldText == null) {
        break missingId;
      }

      id = R.id.existing_email_text;
      // When both this text and the next button are absent, the message names this id because it
      // is checked first.
      AlarmTextView existingEmailText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (existingEmailText == null) {
        break missingId;
      }

      id = R.id.next_button;
      AlarmButton nextButton = (AlarmButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // rootView is cast again here. It yields the same object as scrollView, so the two fields
      // cannot differ.
      return new GartaNiaValidateBinding((ScrollView) rootView, scrollView, usernameField,
          usernameFieldText, existingEmailText, nextButton);
    }
    // id holds the last value assigned. For example, if the username field is found but its label
    // text is not, the message names the label text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
