/*
 * Binds an already inflated layout whose root is a LinearLayout and whose views fall into six
 * groups: arming, door, garage door, intercom, light and lock. bind looks up twenty-four required
 * child views by id, in alphabetical id order, and passes them with the root to the private
 * constructor. The result holds them in final fields. Each group has a LinearLayout container, an
 * ImageView status icon and an RtlImageView chevron, and six TextViews are spread across the
 * groups. If any id is absent, bind throws a NullPointerException naming the first absent one in
 * that order, and no instance is made.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class DoorbellSystemStatusLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every chevron field has the RtlImageView type, so the view with that id in the layout must be
   * that class or a subclass. Otherwise the assignment in bind fails with ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final RtlImageView armingChevronIcon;

  /**
   * Container for the arming group. The door, garage door, intercom, light and lock groups each
   * have a matching LinearLayout field.
   */
  @NonNull
  public final LinearLayout armingLayoutButton;

  @NonNull
  public final ImageView armingStatusIcon;

  @NonNull
  public final TextView armingText;

  @NonNull
  public final LinearLayout doorLayoutButton;

  @NonNull
  public final ImageView doorStatusIcon;

  /**
   * The door group's chevron uses the id doors_reader_chevron_icon, so its field name carries
   * "doors" and "reader" rather than following door_status_icon.
   */
  @NonNull
  public final RtlImageView doorsReaderChevronIcon;

  @NonNull
  public final RtlImageView garageChevronIcon;

  /**
   * The garage container keeps "door" in its name, while garageChevronIcon, garageStatusIcon and
   * garageText drop it. Each field name follows its id exactly.
   */
  @NonNull
  public final LinearLayout garageDoorLayoutButton;

  @NonNull
  public final ImageView garageStatusIcon;

  @NonNull
  public final TextView garageText;

  @NonNull
  public final LinearLayout intercomLayoutButton;

  /**
   * The intercom chevron and text carry "reader" in their ids, while the intercom container and
   * status icon do not.
   */
  @NonNull
  public final RtlImageView intercomReaderChevronIcon;

  @NonNull
  public final TextView intercomReaderText;

  @NonNull
  public final ImageView intercomStatusIcon;

  @NonNull
  public final RtlImageView lightChevronIcon;

  @NonNull
  public final LinearLayout lightLayoutButton;

  @NonNull
  public final ImageView lightStatusIcon;

  @NonNull
  public final TextView lightText;

  @NonNull
  public final RtlImageView lockChevronIcon;

  @NonNull
  public final LinearLayout lockLayoutButton;

  @NonNull
  public final ImageView lockStatusIcon;

  @NonNull
  public final TextView lockText;

  /**
   * The only field without a group prefix. It sorts last and is looked up last in bind.
   */
  @NonNull
  public final TextView readerText;

  /**
   * Takes the root and all twenty-four views in field order. It is private, so instances come only
   * from bind.
   */
  private DoorbellSystemStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RtlImageView armingChevronIcon, @NonNull LinearLayout armingLayoutButton,
      @NonNull ImageView armingStatusIcon, @NonNull TextView armingText,
      @NonNull LinearLayout doorLayoutButton, @NonNull ImageView doorStatusIcon,
      @NonNull RtlImageView doorsReaderChevronIcon, @NonNull RtlImageView garageChevronIcon,
      @NonNull LinearLayout garageDoorLayoutButton, @NonNull ImageView garageStatusIcon,
      @NonNull TextView garageText, @NonNull LinearLayout intercomLayoutButton,
      @NonNull RtlImageView intercomReaderChevronIcon, @NonNull TextView intercomReaderText,
      @NonNull ImageView intercomStatusIcon, @NonNull RtlImageView lightChevronIcon,
      @NonNull LinearLayout lightLayoutButton, @NonNull ImageView lightStatusIcon,
      @NonNull TextView lightText, @NonNull RtlImageView lockChevronIcon,
      @NonNull LinearLayout lockLayoutButton, @NonNull ImageView lockStatusIcon,
      @NonNull TextView lockText, @NonNull TextView readerText) {
    this.rootView = rootView;
    this.armingChevronIcon = armingChevronIcon;
    this.armingLayoutButton = armingLayoutButton;
    this.armingStatusIcon = armingStatusIcon;
    this.armingText = armingText;
    this.doorLayoutButton = doorLayoutButton;
    this.doorStatusIcon = doorStatusIcon;
    this.doorsReaderChevronIcon = doorsReaderChevronIcon;
    this.garageChevronIcon = garageChevronIcon;
    this.garageDoorLayoutButton = garageDoorLayoutButton;
    this.garageStatusIcon = garageStatusIcon;
    this.garageText = garageText;
    this.intercomLayoutButton = intercomLayoutButton;
    this.intercomReaderChevronIcon = intercomReaderChevronIcon;
    this.intercomReaderText = intercomReaderText;
    this.intercomStatusIcon = intercomStatusIcon;
    this.lightChevronIcon = lightChevronIcon;
    this.lightLayoutButton = lightLayoutButton;
    this.lightStatusIcon = lightStatusIcon;
    this.lightText = lightText;
    this.lockChevronIcon = lockChevronIcon;
    this.lockLayoutButton = lockLayoutButton;
    this.lockStatusIcon = lockStatusIcon;
    this.lockText = lockText;
    this.readerText = readerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DoorbellSystemStatusLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run from arming_chevron_icon to reader_text. A layout missing several ids reports
      // only the earliest; with garage_text and lock_text both absent, the message names
      // garage_text.
      id = R.id.arming_chevron_icon;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. The result is checked against the declared local type, so a view of another class
      // fails with ClassCastException, not null.
      RtlImageView armingChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (armingChevronIcon == null) {
        break missingId;
      }

      id = R.id.arming_layout_button;
      LinearLayout armingLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (armingLayoutButton == null) {
        break missingId;
      }

      id = R.id.arming_status_icon;
      ImageView armingStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (armingStatusIcon == null) {
        break missingId;
      }

      id = R.id.arming_text;
      TextView armingText = ViewBindings.findChildViewById(rootView, id);
      if (armingText == null) {
        break missingId;
      }

      id = R.id.door_layout_button;
      LinearLayout doorLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (doorLayoutButton == null) {
        break missingId;
      }

      id = R.id.door_status_icon;
      ImageView doorStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorStatusIcon == null) {
        break missingId;
      }

      id = R.id.doors_reader_chevron_icon;
      // Each check follows the same pattern: set id first, then look up, so a break always leaves
      // id naming the view that was not found.
      RtlImageView doorsReaderChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (doorsReaderChevronIcon == null) {
        break missingId;
      }

      id = R.id.garage_chevron_icon;
      RtlImageView garageChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (garageChevronIcon == null) {
        break missingId;
      }

      id = R.id.garage_door_layout_button;
      LinearLayout garageDoorLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (garageDoorLayoutButton == null) {
        break missingId;
      }

      id = R.id.garage_status_icon;
      ImageView garageStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (garageStatusIcon == null) {
        break missingId;
      }

      id = R.id.garage_text;
      TextView garageText = ViewBindings.findChildViewById(rootView, id);
      if (garageText == null) {
        break missingId;
      }

      id = R.id.intercom_layout_button;
      LinearLayout intercomLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (intercomLayoutButton == null) {
        break missingId;
      }

      id = R.id.intercom_reader_chevron_icon;
      // The intercom chevron is checked before intercom_reader_text and intercom_status_icon,
      // matching the alphabetical order of the ids.
      RtlImageView intercomReaderChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomReaderChevronIcon == null) {
        break missingId;
      }

      id = R.id.intercom_reader_text;
      TextView intercomReaderText = ViewBindings.findChildViewById(rootView, id);
      if (intercomReaderText == null) {
        break missingId;
      }

      id = R.id.intercom_status_icon;
      ImageView intercomStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (intercomStatusIcon == null) {
        break missingId;
      }

      id = R.id.light_chevron_icon;
      RtlImageView lightChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightChevronIcon == null) {
        break missingId;
      }

      id = R.id.light_layout_button;
      LinearLayout lightLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (lightLayoutButton == null) {
        break missingId;
      }

      id = R.id.light_status_icon;
      ImageView lightStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lightStatusIcon == null) {
        break missingId;
      }

      id = R.id.light_text;
      TextView lightText = ViewBindings.findChildViewById(rootView, id);
      if (lightText == null) {
        break missingId;
      }

      id = R.id.lock_chevron_icon;
      RtlImageView lockChevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockChevronIcon == null) {
        break missingId;
      }

      id = R.id.lock_layout_button;
      LinearLayout lockLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (lockLayoutButton == null) {
        break missingId;
      }

      id = R.id.lock_status_icon;
      ImageView lockStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockStatusIcon == null) {
        break missingId;
      }

      id = R.id.lock_text;
      TextView lockText = ViewBindings.findChildViewById(rootView, id);
      if (lockText == null) {
        break missingId;
      }

      id = R.id.reader_text;
      // Last of the twenty-four checks; passing it means every required view exists under the
      // root.
      TextView readerText = ViewBindings.findChildViewById(rootView, id);
      if (readerText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The root cast throws ClassCastException
      // if the top element is not a LinearLayout.
      return new DoorbellSystemStatusLayoutBinding((LinearLayout) rootView, armingChevronIcon,
          armingLayoutButton, armingStatusIcon, armingText, doorLayoutButton, doorStatusIcon,
          doorsReaderChevronIcon, garageChevronIcon, garageDoorLayoutButton, garageStatusIcon,
          garageText, intercomLayoutButton, intercomReaderChevronIcon, intercomReaderText,
          intercomStatusIcon, lightChevronIcon, lightLayoutButton, lightStatusIcon, lightText,
          lockChevronIcon, lockLayoutButton, lockStatusIcon, lockText, readerText);
    }
    // getResourceName converts the id recorded before the break into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
