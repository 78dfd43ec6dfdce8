/*
 * Wraps an already-inflated LinearLayout that holds arming option check boxes, a nested
 * arming-buttons binding and an optional-text label, so callers get typed references instead of
 * repeating id lookups. bind is the only way to get an instance. It looks up each required child
 * in a fixed order, stops at the first one that is absent, and throws with that view's resource
 * name. The root and contentLayout end up as the same object, because both come from casting
 * rootView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedCheckBox;

public final class ArmingButtonsBinding2 implements ViewBinding {
  private final LinearLayout rootLayout;

  public final ArmingButtonsBinding armingButtons;

  public final BrandedCheckBox bypassCheckBox;

  public final BrandedCheckBox forceArmCheckBox;

  public final BrandedCheckBox nightArmingCheckBox;

  public final BrandedCheckBox noEntryDelayCheckBox;

  public final AlarmTextView scenesBypassOptionalText;

  /**
   * Not looked up by id: bind fills it with rootView itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  public final LinearLayout contentLayout;

  public final BrandedCheckBox silentArmingCheckBox;

  private ArmingButtonsBinding2(LinearLayout rootLayout, ArmingButtonsBinding armingButtons,
      BrandedCheckBox bypassCheckBox, BrandedCheckBox forceArmCheckBox,
      BrandedCheckBox nightArmingCheckBox, BrandedCheckBox noEntryDelayCheckBox,
      AlarmTextView scenesBypassOptionalText, LinearLayout contentLayout,
      BrandedCheckBox silentArmingCheckBox) {
    this.rootLayout = rootLayout;
    this.armingButtons = armingButtons;
    this.bypassCheckBox = bypassCheckBox;
    this.forceArmCheckBox = forceArmCheckBox;
    this.nightArmingCheckBox = nightArmingCheckBox;
    this.noEntryDelayCheckBox = noEntryDelayCheckBox;
    this.scenesBypassOptionalText = scenesBypassOptionalText;
    this.contentLayout = contentLayout;
    this.silentArmingCheckBox = silentArmingCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ArmingButtonsBinding2 bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the labelled block is left with
    // id still set to that view, so the message below names exactly the first missing one.
    int id;
    missingId: {
      id = R.id.arming_buttons_layout;
      View armingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (armingButtonsLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so any exception from
      // ArmingButtonsBinding.bind propagates before the check boxes are looked up.
      ArmingButtonsBinding binding_armingButtonsLayout = ArmingButtonsBinding.bind(armingButtonsLayout);

      id = R.id.bypass;
      BrandedCheckBox bypassCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (bypassCheckBox == null) {
        break missingId;
      }

      id = R.id.force_arm;
      BrandedCheckBox forceArmCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (forceArmCheckBox == null) {
        break missingId;
      }

      id = R.id.night_arming;
      BrandedCheckBox nightArmingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (nightArmingCheckBox == null) {
        break missingId;
      }

      id = R.id.no_entry_delay;
      BrandedCheckBox noEntryDelayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (noEntryDelayCheckBox == null) {
        break missingId;
      }

      id = R.id.scenes_bypass_optional_text;
      AlarmTextView scenesBypassOptionalText = ViewBindings.findChildViewById(rootView, id);
      if (scenesBypassOptionalText == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other root fails here with ClassCastException,
      // before silent_arming is looked up.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.silent_arming;
      BrandedCheckBox silentArmingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (silentArmingCheckBox == null) {
        break missingId;
      }

      return new ArmingButtonsBinding2((LinearLayout) rootView, binding_armingButtonsLayout,
          bypassCheckBox, forceArmCheckBox, nightArmingCheckBox, noEntryDelayCheckBox,
          scenesBypassOptionalText, linearLayout, silentArmingCheckBox);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
