/*
 * Wraps an already inflated card whose root is a ConstraintLayout and keeps six required child
 * views as final fields, each found once by id in bind. The root is cast rather than looked up,
 * and the same object serves as both getRoot's result and the ambientCard field. bind is the only
 * way to get an instance. It either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.android.view.ViewPagerIconsLayout;

public final class CardAmbientLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same instance as rootView, because bind casts the root instead of searching for it, so changes
   * made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout ambientCard;

  @NonNull
  public final AlarmTextView ambientCardText;

  @NonNull
  public final BrandedProgressBar inviteCareRecipientProgressBar;

  @NonNull
  public final ActionButton setupRecipientButton;

  @NonNull
  public final View setupRecipientButtonExtraSpace;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewPagerIconsLayout viewPagerIconsLayout;

  private CardAmbientLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ambientCard, @NonNull AlarmTextView ambientCardText,
      @NonNull BrandedProgressBar inviteCareRecipientProgressBar,
      @NonNull ActionButton setupRecipientButton, @NonNull View setupRecipientButtonExtraSpace,
      @NonNull ViewPager2 viewPager, @NonNull ViewPagerIconsLayout viewPagerIconsLayout) {
    this.rootView = rootView;
    this.ambientCard = ambientCard;
    this.ambientCardText = ambientCardText;
    this.inviteCareRecipientProgressBar = inviteCareRecipientProgressBar;
    this.setupRecipientButton = setupRecipientButton;
    this.setupRecipientButtonExtraSpace = setupRecipientButtonExtraSpace;
    this.viewPager = viewPager;
    this.viewPagerIconsLayout = viewPagerIconsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAmbientLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block can only be left by its final return or by a break, so the lines after it run only
    // on a miss, with id still holding the id that failed.
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException before any child id is checked.
      ConstraintLayout ambientCard = (ConstraintLayout) rootView;

      id = R.id.ambient_card_text;
      AlarmTextView ambientCardText = ViewBindings.findChildViewById(rootView, id);
      if (ambientCardText == null) {
        break missingId;
      }

      id = R.id.invite_care_recipient_progress_bar;
      BrandedProgressBar inviteCareRecipientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteCareRecipientProgressBar == null) {
        break missingId;
      }

      id = R.id.setup_recipient_button;
      ActionButton setupRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (setupRecipientButton == null) {
        break missingId;
      }

      id = R.id.setup_recipient_button_extra_space;
      View setupRecipientButtonExtraSpace = ViewBindings.findChildViewById(rootView, id);
      if (setupRecipientButtonExtraSpace == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_icons_layout;
      ViewPagerIconsLayout viewPagerIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIconsLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; rootView is cast a second time for the
      // private root field.
      return new CardAmbientLayoutBinding((ConstraintLayout) rootView, ambientCard, ambientCardText,
          inviteCareRecipientProgressBar, setupRecipientButton, setupRecipientButtonExtraSpace,
          viewPager, viewPagerIconsLayout);
    }
    // Lookups run in field order and stop at the first miss. With both setup_recipient_button and
    // view_pager absent, only setup_recipient_button's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
