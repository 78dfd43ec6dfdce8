/*
 * Gives typed access to the contact-dealer screen, whose root is a ScrollView holding three text
 * views and one icon. bind looks up the four children by id in a fixed order and returns a binding
 * only when all are present; otherwise it throws naming the first missing id. There is no inflate
 * method here, so the layout is inflated elsewhere and its root passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContactDealerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contactDealerInstructions;

  @NonNull
  public final TextView contactDealerText;

  @NonNull
  public final TextView contactSupportPrompt;

  @NonNull
  public final ImageView irrigationBrandContactDealerIcon;

  /**
   * Reached only from bind, so every argument is a view already found by a lookup.
   */
  private ContactDealerBinding(@NonNull ScrollView rootView,
      @NonNull TextView contactDealerInstructions, @NonNull TextView contactDealerText,
      @NonNull TextView contactSupportPrompt, @NonNull ImageView irrigationBrandContactDealerIcon) {
    this.rootView = rootView;
    this.contactDealerInstructions = contactDealerInstructions;
    this.contactDealerText = contactDealerText;
    this.contactSupportPrompt = contactSupportPrompt;
    this.irrigationBrandContactDealerIcon = irrigationBrandContactDealerIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactDealerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in field order; if both the instructions and the icon were absent, the message
      // would name contact_dealer_instructions.
      id = R.id.contact_dealer_instructions;
      TextView contactDealerInstructions = ViewBindings.findChildViewById(rootView, id);
      if (contactDealerInstructions == null) {
        break missingId;
      }

      id = R.id.contact_dealer_text;
      TextView contactDealerText = ViewBindings.findChildViewById(rootView, id);
      if (contactDealerText == null) {
        break missingId;
      }

      id = R.id.contact_support_prompt;
      TextView contactSupportPrompt = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportPrompt == null) {
        break missingId;
      }

      id = R.id.irrigation_brand_contact_dealer_icon;
      ImageView irrigationBrandContactDealerIcon = ViewBindings.findChildViewById(rootView, id);
      if (irrigationBrandContactDealerIcon == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of the wrong type gives
      // ClassCastException rather than the missing-view message.
      return new ContactDealerBinding((ScrollView) rootView, contactDealerInstructions,
          contactDealerText, contactSupportPrompt, irrigationBrandContactDealerIcon);
    }
    // id still holds the failed lookup when a break lands here, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
