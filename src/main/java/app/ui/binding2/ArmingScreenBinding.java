/*
 * Holds typed references to the views of an already-inflated arming screen whose root is a
 * ConstraintLayout, so callers reach each view through a field instead of repeated lookups. The
 * static bind method is the only way to build one. It looks up each required view by id in a fixed
 * order, wraps the command-timeout area in its own CommandTimeoutBinding, and hands everything to
 * the private constructor. When any lookup returns null, control leaves the labeled block and a
 * NullPointerException naming the missing resource is thrown, so a returned binding never holds a
 * null view. Callers inflate the layout themselves and pass its root in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.view.NumericKeypad;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Every field is final and set once in the constructor, so a binding reflects the hierarchy as it
 * was when bind ran; views added or replaced later are not seen.
 */
public final class ArmingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView armingActionText;

  @NonNull
  public final AlarmTextView armingDelayText;

  /**
   * Not a separate child: bind stores the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout armingIconLabelLayout;

  @NonNull
  public final ImageView armingImageView;

  @NonNull
  public final AlarmButton btnCancel;

  @NonNull
  public final CircularProgressIndicator circularView;

  @NonNull
  public final CircularProgressIndicator circularViewCountdown;

  /**
   * A nested binding rather than a View; the timeout area's own views are reached through its
   * fields.
   */
  @NonNull
  public final CommandTimeoutBinding commandTimeoutView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final Flow errorLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final FrameLayout iconsFrame;

  @NonNull
  public final NumericKeypad keypad;

  @NonNull
  public final FrameLayout keypadContent;

  @NonNull
  public final AlarmTextView userActionText;

  /**
   * Only bind calls this. Arguments are positional and several share a type, so swapping two
   * AlarmTextView or two CircularProgressIndicator arguments would still compile but bind the
   * wrong views.
   */
  private ArmingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView armingActionText, @NonNull AlarmTextView armingDelayText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout armingIconLabelLayout,
      @NonNull ImageView armingImageView, @NonNull AlarmButton btnCancel,
      @NonNull CircularProgressIndicator circularView,
      @NonNull CircularProgressIndicator circularViewCountdown,
      @NonNull CommandTimeoutBinding commandTimeoutView, @NonNull ImageView errorIcon,
      @NonNull Flow errorLayout, @NonNull TextView errorText, @NonNull Guideline guidelineVertical,
      @NonNull FrameLayout iconsFrame, @NonNull NumericKeypad keypad,
      @NonNull FrameLayout keypadContent, @NonNull AlarmTextView userActionText) {
    this.rootView = rootView;
    this.armingActionText = armingActionText;
    this.armingDelayText = armingDelayText;
    this.contentLayout = contentLayout;
    this.armingIconLabelLayout = armingIconLabelLayout;
    this.armingImageView = armingImageView;
    this.btnCancel = btnCancel;
    this.circularView = circularView;
    this.circularViewCountdown = circularViewCountdown;
    this.commandTimeoutView = commandTimeoutView;
    this.errorIcon = errorIcon;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
    this.guidelineVertical = guidelineVertical;
    this.iconsFrame = iconsFrame;
    this.keypad = keypad;
    this.keypadContent = keypadContent;
    this.userActionText = userActionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArmingScreenBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Breaking out of this block skips the return and falls through to the exception below; the
    // block cannot finish normally because it ends in a return.
    missingId: {
      id = ViewIds.armingActionText;
      AlarmTextView armingActionText = ViewBindings.findChildViewById(rootView, id);
      if (armingActionText == null) {
        break missingId;
      }

      id = ViewIds.armingDelayText;
      AlarmTextView armingDelayText = ViewBindings.findChildViewById(rootView, id);
      if (armingDelayText == null) {
        break missingId;
      }

      // The root doubles as the content layout, so there is no lookup or null check; the cast
      // throws ClassCastException if the root is some other view type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.armingIconLabelLayout;
      LinearLayout armingIconLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (armingIconLabelLayout == null) {
        break missingId;
      }

      id = ViewIds.armingImageView;
      ImageView armingImageView = ViewBindings.findChildViewById(rootView, id);
      if (armingImageView == null) {
        break missingId;
      }

      id = ViewIds.btnCancel;
      AlarmButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = ViewIds.circularView;
      CircularProgressIndicator circularView = ViewBindings.findChildViewById(rootView, id);
      if (circularView == null) {
        break missingId;
      }

      id = ViewIds.circularViewCountdown;
      CircularProgressIndicator circularViewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (circularViewCountdown == null) {
        break missingId;
      }

      // Found as a plain View and then passed as the root to CommandTimeoutBinding.bind; the
      // resulting binding, not the View, is what gets stored.
      id = ViewIds.commandTimeoutView;
      View commandTimeoutView = ViewBindings.findChildViewById(rootView, id);
      if (commandTimeoutView == null) {
        break missingId;
      }
      CommandTimeoutBinding binding_commandTimeoutView = CommandTimeoutBinding.bind(commandTimeoutView);

      id = ViewIds.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = ViewIds.errorLayout;
      Flow errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = ViewIds.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ViewIds.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = ViewIds.iconsFrame;
      FrameLayout iconsFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconsFrame == null) {
        break missingId;
      }

      id = ViewIds.keypad;
      NumericKeypad keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      id = ViewIds.keypadContent;
      FrameLayout keypadContent = ViewBindings.findChildViewById(rootView, id);
      if (keypadContent == null) {
        break missingId;
      }

      id = ViewIds.userActionText;
      AlarmTextView userActionText = ViewBindings.findChildViewById(rootView, id);
      if (userActionText == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again here for the rootView
      // field.
      return new ArmingScreenBinding((ConstraintLayout) rootView, armingActionText,
          armingDelayText, contentLayout, armingIconLabelLayout, armingImageView, btnCancel,
          circularView, circularViewCountdown, binding_commandTimeoutView, errorIcon, errorLayout,
          errorText, guidelineVertical, iconsFrame, keypad, keypadContent, userActionText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so if errorText were the missing view, id would equal ViewIds.errorText and the
    // message would end with that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
