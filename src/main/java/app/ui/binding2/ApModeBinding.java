/*
 * Binds the eleven child views of the ApMode layout to final fields after checking that each one
 * exists: action buttons, descriptions, images, a barrier and a group. Only bind is offered, so
 * the caller must already hold an inflated hierarchy whose root is a ConstraintLayout; nothing is
 * inflated or attached here. Lookups run in field order and stop at the first absent ID, which is
 * reported by name in a NullPointerException. A partly bound instance is never produced.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ApModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton apModeActionButton;

  /**
   * Barrier and Group are ConstraintLayout helpers rather than drawn widgets, yet they are looked
   * up by ID and must be present like every other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * The field name is shorter than its ID, R.id.ble_device_connection_learn_more_button; search by
   * the ID when tracing the layout.
   */
  @NonNull
  public final AlarmButton bleLearnMoreButton;

  @NonNull
  public final AlarmTextView mainDescription;

  /**
   * Changing the visibility of a ConstraintLayout Group applies it to every view the group
   * references, so this one field can show or hide several children at once.
   */
  @NonNull
  public final Group mainViewGroup;

  @NonNull
  public final AppCompatImageView pageIcon;

  @NonNull
  public final AppCompatImageView pageImage;

  @NonNull
  public final ActionButton scanPageMainActionButton;

  @NonNull
  public final DefaultButton scanPageMiscActionButton;

  @NonNull
  public final AlarmTextView secondaryDescription;

  @NonNull
  public final AlarmTextView title;

  private ApModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton apModeActionButton, @NonNull Barrier barrierBottom,
      @NonNull AlarmButton bleLearnMoreButton, @NonNull AlarmTextView mainDescription,
      @NonNull Group mainViewGroup, @NonNull AppCompatImageView pageIcon,
      @NonNull AppCompatImageView pageImage, @NonNull ActionButton scanPageMainActionButton,
      @NonNull DefaultButton scanPageMiscActionButton, @NonNull AlarmTextView secondaryDescription,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.apModeActionButton = apModeActionButton;
    this.barrierBottom = barrierBottom;
    this.bleLearnMoreButton = bleLearnMoreButton;
    this.mainDescription = mainDescription;
    this.mainViewGroup = mainViewGroup;
    this.pageIcon = pageIcon;
    this.pageImage = pageImage;
    this.scanPageMainActionButton = scanPageMainActionButton;
    this.scanPageMiscActionButton = scanPageMiscActionButton;
    this.secondaryDescription = secondaryDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass the root of an already inflated layout. Only its descendants are searched,
   * through ViewBindings.findChildViewById; the root's own ID is not checked.
   */
  @NonNull
  public static ApModeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so after any break the variable names the child that failed. For
    // example, a missing title leaves id as R.id.title, and the ten references found before it are
    // thrown away.
    int id;
    missingId: {
      id = R.id.ap_mode_action_button;
      DefaultButton apModeActionButton = ViewBindings.findChildViewById(rootView, id);
      if (apModeActionButton == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.ble_device_connection_learn_more_button;
      AlarmButton bleLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (bleLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.main_description;
      AlarmTextView mainDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainDescription == null) {
        break missingId;
      }

      id = R.id.main_view_group;
      Group mainViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (mainViewGroup == null) {
        break missingId;
      }

      id = R.id.page_icon;
      AppCompatImageView pageIcon = ViewBindings.findChildViewById(rootView, id);
      if (pageIcon == null) {
        break missingId;
      }

      id = R.id.page_image;
      AppCompatImageView pageImage = ViewBindings.findChildViewById(rootView, id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.scan_page_main_action_button;
      ActionButton scanPageMainActionButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPageMainActionButton == null) {
        break missingId;
      }

      id = R.id.scan_page_misc_action_button;
      DefaultButton scanPageMiscActionButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPageMiscActionButton == null) {
        break missingId;
      }

      id = R.id.secondary_description;
      AlarmTextView secondaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescription == null) {
        break missingId;
      }

      id = R.id.title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eleven references are non-null here. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ApModeBinding((ConstraintLayout) rootView, apModeActionButton, barrierBottom,
          bleLearnMoreButton, mainDescription, mainViewGroup, pageIcon, pageImage,
          scanPageMainActionButton, scanPageMiscActionButton, secondaryDescription, title);
    }
    // Reached only through break missingId. The message carries the full resource name, so the
    // missing child can be matched to its layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
