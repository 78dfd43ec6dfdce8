/*
 * Binds a setup screen whose root is a ScrollView, holding icons, a partner logo, text views, a
 * divider and a next button. bind finds eight children by id in a fixed order and throws at the
 * first one absent; the scrollView field is the root itself, not a child.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;

public final class NamiSetupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final AlarmTextView getStartedText;

  @NonNull
  public final ImageView namiIcon;

  @NonNull
  public final ImageView partnerBrandLogo;

  @NonNull
  public final AlarmTextView placesFoundText;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ActionButton nextButton;

  /**
   * Typed only as View, so bind accepts any view type under system_element_divider.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final AlarmTextView systemNameTextView;

  /**
   * Called only from bind after all eight lookups pass, which is why each parameter is NonNull.
   */
  private NamiSetupBinding(@NonNull ScrollView rootView, @NonNull ImageView addIcon,
      @NonNull AlarmTextView getStartedText, @NonNull ImageView namiIcon,
      @NonNull ImageView partnerBrandLogo, @NonNull AlarmTextView placesFoundText,
      @NonNull ScrollView scrollView, @NonNull ActionButton nextButton, @NonNull View dividerView,
      @NonNull AlarmTextView systemNameTextView) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.getStartedText = getStartedText;
    this.namiIcon = namiIcon;
    this.partnerBrandLogo = partnerBrandLogo;
    this.placesFoundText = placesFoundText;
    this.scrollView = scrollView;
    this.nextButton = nextButton;
    this.dividerView = dividerView;
    this.systemNameTextView = systemNameTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Lookups use ViewBindings.findChildViewById below rootView. No inflate method is provided, so
   * rootView must come from an already-inflated layout.
   */
  @NonNull
  public static NamiSetupBinding bind(@NonNull View rootView) {
    // Each required lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed null check leaves this block with id still set to the absent view's id. For
    // instance, a missing next_button reports next_button, not nami_places_found_text.
    missingId: {
      id = ViewIds.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = ViewIds.lets_get_started_text;
      AlarmTextView getStartedText = ViewBindings.findChildViewById(rootView, id);
      if (getStartedText == null) {
        break missingId;
      }

      id = ViewIds.nami_icon;
      ImageView namiIcon = ViewBindings.findChildViewById(rootView, id);
      if (namiIcon == null) {
        break missingId;
      }

      id = ViewIds.nami_partner_brand_logo;
      ImageView partnerBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (partnerBrandLogo == null) {
        break missingId;
      }

      id = ViewIds.nami_places_found_text;
      AlarmTextView placesFoundText = ViewBindings.findChildViewById(rootView, id);
      if (placesFoundText == null) {
        break missingId;
      }

      // The cast runs midway: a root that is not a ScrollView throws ClassCastException here,
      // after the first five children have been checked but before the last three.
      ScrollView scrollView = (ScrollView) rootView;

      id = ViewIds.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ViewIds.system_element_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ViewIds.system_name;
      AlarmTextView systemNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (systemNameTextView == null) {
        break missingId;
      }

      return new NamiSetupBinding((ScrollView) rootView, addIcon, getStartedText, namiIcon,
          partnerBrandLogo, placesFoundText, scrollView, nextButton, dividerView,
          systemNameTextView);
    }
    // Reached only through a break; the resource name of id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
