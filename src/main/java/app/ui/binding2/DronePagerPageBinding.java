/*
 * Binds one drone pager page: a ConstraintLayout root with fourteen child views covering the
 * drone's image, name, battery and status icons, a status block, and live-view and last-mission
 * buttons. inflate creates the page layout and calls bind, and bind is also the entry point for a
 * page that is already inflated. bind finds the children in field order; the first null lookup
 * ends the search and becomes a NullPointerException naming that id, so a returned binding has
 * every field set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.imageview.ShapeableImageView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class DronePagerPageBinding implements ViewBinding {
  /**
   * The page root; bind casts it to ConstraintLayout only after all fourteen lookups succeed, so a
   * wrongly typed root fails after the missing-view checks.
   */
  private final ConstraintLayout rootView;

  public final ImageView batteryIcon;

  public final ImageView droneImage;

  public final LinearLayout liveViewButtonContainer;

  public final AlarmTextView liveViewButtonLabel;

  /**
   * Material's ShapeableImageView is a subclass of ImageView, so a plain ImageView with this id
   * fails the type check in bind.
   */
  public final ShapeableImageView liveViewIcon;

  public final AlarmTextView droneName;

  public final ImageView droneStatusIcon;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView even though both have the
   * same type.
   */
  public final ConstraintLayout droneStatusContainer;

  public final AlarmTextView droneStatusText;

  /**
   * Holds the status visuals; bind requires it like every other child, so a layout variant without
   * it cannot be bound.
   */
  public final FrameLayout droneStatusVisualsContainer;

  public final LinearLayout lastMissionButtonContainer;

  public final ShapeableImageView lastMissionIcon;

  public final AlarmTextView lastMissionLabel;

  public final AlarmTextView lastMissionStatus;

  /**
   * Only bind calls this, after each argument has passed its null check; the constructor stores
   * the references and adds no checks.
   */
  private DronePagerPageBinding(ConstraintLayout rootView,
      ImageView batteryIcon, ImageView droneImage,
      LinearLayout liveViewButtonContainer, AlarmTextView liveViewButtonLabel,
      ShapeableImageView liveViewIcon, AlarmTextView droneName,
      ImageView droneStatusIcon, ConstraintLayout droneStatusContainer,
      AlarmTextView droneStatusText, FrameLayout droneStatusVisualsContainer,
      LinearLayout lastMissionButtonContainer, ShapeableImageView lastMissionIcon,
      AlarmTextView lastMissionLabel, AlarmTextView lastMissionStatus) {
    this.rootView = rootView;
    this.batteryIcon = batteryIcon;
    this.droneImage = droneImage;
    this.liveViewButtonContainer = liveViewButtonContainer;
    this.liveViewButtonLabel = liveViewButtonLabel;
    this.liveViewIcon = liveViewIcon;
    this.droneName = droneName;
    this.droneStatusIcon = droneStatusIcon;
    this.droneStatusContainer = droneStatusContainer;
    this.droneStatusText = droneStatusText;
    this.droneStatusVisualsContainer = droneStatusVisualsContainer;
    this.lastMissionButtonContainer = lastMissionButtonContainer;
    this.lastMissionIcon = lastMissionIcon;
    this.lastMissionLabel = lastMissionLabel;
    this.lastMissionStatus = lastMissionStatus;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a page under parent without letting inflate attach it, adds it manually when
   * attachToParent is true, which needs a non-null parent, and then binds.
   */
  public static DronePagerPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the page's own ConstraintLayout, not parent, so
    // bind receives the right root.
    View root = inflater.inflate(LayoutIds.card_drone_item_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fourteen page views under rootView; the result is either a complete binding or an
   * exception, never a binding with null fields.
   */
  public static DronePagerPageBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Every null check breaks out of this block to the throw after it; the only normal exit is the
    // return at its end.
    missingId: {
      id = ViewIds.card_drone_item_battery;
      ImageView batteryIcon = ViewBindings.findChildViewById(rootView, id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_image;
      ImageView droneImage = ViewBindings.findChildViewById(rootView, id);
      if (droneImage == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_live_view_button_container;
      LinearLayout liveViewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveViewButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_live_view_button_label;
      AlarmTextView liveViewButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveViewButtonLabel == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_live_view_icon;
      // Assigning the lookup to ShapeableImageView inserts a cast, so a view of another class with
      // this id throws ClassCastException before the null check.
      ShapeableImageView liveViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveViewIcon == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_name;
      AlarmTextView droneName = ViewBindings.findChildViewById(rootView, id);
      if (droneName == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_status;
      ImageView droneStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (droneStatusIcon == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_status_container;
      ConstraintLayout droneStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (droneStatusContainer == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_status_text;
      AlarmTextView droneStatusText = ViewBindings.findChildViewById(rootView, id);
      if (droneStatusText == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_drone_status_visuals_container;
      FrameLayout droneStatusVisualsContainer = ViewBindings.findChildViewById(rootView, id);
      if (droneStatusVisualsContainer == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_last_mission_button_container;
      LinearLayout lastMissionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastMissionButtonContainer == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_last_mission_icon;
      ShapeableImageView lastMissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastMissionIcon == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_last_mission_label;
      AlarmTextView lastMissionLabel = ViewBindings.findChildViewById(rootView, id);
      if (lastMissionLabel == null) {
        break missingId;
      }

      id = ViewIds.card_drone_item_last_mission_status;
      AlarmTextView lastMissionStatus = ViewBindings.findChildViewById(rootView, id);
      if (lastMissionStatus == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups were non-null; the root cast here is the one step
      // that can still fail, with ClassCastException.
      return new DronePagerPageBinding((ConstraintLayout) rootView, batteryIcon, droneImage,
          liveViewButtonContainer, liveViewButtonLabel, liveViewIcon, droneName, droneStatusIcon,
          droneStatusContainer, droneStatusText, droneStatusVisualsContainer,
          lastMissionButtonContainer, lastMissionIcon, lastMissionLabel, lastMissionStatus);
    }
    // Example: a page layout missing the last mission icon leaves id at
    // card_drone_item_last_mission_icon, and its resource name appears after the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
