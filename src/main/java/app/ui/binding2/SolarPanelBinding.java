/*
 * Binds a ConstraintLayout screen with a background icon, a panel icon, an icon stack frame, a
 * scroll area and its content, a title, a description, and yes, no and done buttons. bind is the
 * only way to build it: it searches ten ids in a fixed order and stores each under a typed field.
 * It calls the private constructor once every search has succeeded. The first failed search skips
 * all later ones and ends in a NullPointerException that names the missing resource, so a returned
 * binding has all eleven fields set.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.android.view.DefaultButton;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SolarPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backgroundIcon;

  /**
   * doneButton is an ActionButton while yesButton and noButton are DefaultButton; the views under
   * those ids must match these classes, or bind fails on the cast.
   */
  @NonNull
  public final ActionButton doneButton;

  @NonNull
  public final FrameLayout iconStack;

  @NonNull
  public final DefaultButton noButton;

  /**
   * scrollArea and scrollContent come from separate lookups; bind does not check that one contains
   * the other.
   */
  @NonNull
  public final ScrollView scrollArea;

  @NonNull
  public final LinearLayout scrollContent;

  @NonNull
  public final AlarmTextView solarPanelDescription;

  @NonNull
  public final AppCompatImageView solarPanelIcon;

  @NonNull
  public final AlarmTextView solarPanelTitle;

  @NonNull
  public final DefaultButton yesButton;

  private SolarPanelBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backgroundIcon, @NonNull ActionButton doneButton,
      @NonNull FrameLayout iconStack, @NonNull DefaultButton noButton,
      @NonNull ScrollView scrollArea, @NonNull LinearLayout scrollContent,
      @NonNull AlarmTextView solarPanelDescription, @NonNull AppCompatImageView solarPanelIcon,
      @NonNull AlarmTextView solarPanelTitle, @NonNull DefaultButton yesButton) {
    this.root = root;
    this.backgroundIcon = backgroundIcon;
    this.doneButton = doneButton;
    this.iconStack = iconStack;
    this.noButton = noButton;
    this.scrollArea = scrollArea;
    this.scrollContent = scrollContent;
    this.solarPanelDescription = solarPanelDescription;
    this.solarPanelIcon = solarPanelIcon;
    this.solarPanelTitle = solarPanelTitle;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SolarPanelBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step assigns id first, then searches; for instance, with scroll_content absent, the
    // five earlier views are found, id stays scroll_content, and the description, panel icon,
    // title and yes-button searches never run.
    missingId: {
      id = R2.ViewIds.background_icon;
      AppCompatImageView backgroundIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.done_button;
      ActionButton doneButton = (ActionButton) ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R2.ViewIds.icon_stack;
      FrameLayout iconStack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconStack == null) {
        break missingId;
      }

      id = R2.ViewIds.no_button;
      DefaultButton noButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R2.ViewIds.scroll_area;
      ScrollView scrollArea = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollArea == null) {
        break missingId;
      }

      id = R2.ViewIds.scroll_content;
      LinearLayout scrollContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R2.ViewIds.solar_panel_description;
      AlarmTextView solarPanelDescription = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (solarPanelDescription == null) {
        break missingId;
      }

      id = R2.ViewIds.solar_panel_icon;
      AppCompatImageView solarPanelIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (solarPanelIcon == null) {
        break missingId;
      }

      id = R2.ViewIds.solar_panel_title;
      AlarmTextView solarPanelTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (solarPanelTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.yes_button;
      DefaultButton yesButton = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters; several share a type, so swapping
      // two AlarmTextView or DefaultButton arguments would still compile but bind the wrong views.
      return new SolarPanelBinding((ConstraintLayout) rootView, backgroundIcon, doneButton, iconStack,
          noButton, scrollArea, scrollContent, solarPanelDescription, solarPanelIcon,
          solarPanelTitle, yesButton);
    }
    // getResourceName gives the id's package:type/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
