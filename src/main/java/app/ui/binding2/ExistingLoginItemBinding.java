/*
 * Holds typed references to an item showing a login's email, its name and a radio button, built
 * from ambient_existing_login_item_view. inflate creates the tree without attaching, adds it to
 * the parent when asked, then passes it to bind. bind finds the three children in a fixed order
 * and constructs the binding, or throws for the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

public final class ExistingLoginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView loginEmail;

  @NonNull
  public final AlarmTextView loginName;

  /**
   * Nothing in this class changes the radio button's checked state; callers do that through this
   * reference.
   */
  @NonNull
  public final BrandedRadioButton selectedLoginRadioButton;

  private ExistingLoginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView loginEmail, @NonNull AlarmTextView loginName,
      @NonNull BrandedRadioButton selectedLoginRadioButton) {
    this.rootView = rootView;
    this.loginEmail = loginEmail;
    this.loginName = loginName;
    this.selectedLoginRadioButton = selectedLoginRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExistingLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true must come with a non-null parent, since addView is called directly on
    // it.
    View root = inflater.inflate(LayoutIds.ambient_existing_login_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistingLoginItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Email is looked up before name and radio button, so when several are absent the message
      // names login_email.
      id = ViewIds.login_email;
      AlarmTextView loginEmail = ViewBindings.findChildViewById(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = ViewIds.login_name;
      AlarmTextView loginName = ViewBindings.findChildViewById(rootView, id);
      if (loginName == null) {
        break missingId;
      }

      id = ViewIds.selected_login_radio_button;
      BrandedRadioButton selectedLoginRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedLoginRadioButton == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a ConstraintLayout fails with
      // ClassCastException only after all three children are found.
      return new ExistingLoginItemBinding((ConstraintLayout) rootView, loginEmail, loginName,
          selectedLoginRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
