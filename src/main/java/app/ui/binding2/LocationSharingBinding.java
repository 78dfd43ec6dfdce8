/*
 * Holds the views of a location-sharing screen under a LinearLayout root: an action button, an
 * icon, a title and info text, a scroll view, a constraint Barrier, and two included layouts
 * wrapped in LocationSharingStepsBinding and ToolbarBinding. bind is the only factory. It resolves
 * the eight children in statement order and creates the two nested bindings as their containers
 * are found. A missing child stops the process and the exception names that child's resource, so
 * no partly filled holder is ever returned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class LocationSharingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ActionButton actionButton;

    /**
     * The Barrier is looked up by id like any other child and is just as required; a layout
     * without it makes bind throw.
     */
    public final Barrier contentBarrier;

    public final RtlImageView locationSharingIcon;

    /**
     * This field and toolbar hold nested binding objects for included layouts rather than plain
     * Views.
     */
    public final LocationSharingStepsBinding locationSharingSteps;

    public final AlarmTextView welbenorInfoText;

    public final AlarmTextView welbenorInfoTitle;

    public final ScrollView welbenorScrollView;

    public final ToolbarBinding toolbar;

    private LocationSharingBinding(LinearLayout rootView,
        ActionButton actionButton, Barrier contentBarrier,
        RtlImageView locationSharingIcon,
        LocationSharingStepsBinding locationSharingSteps,
        AlarmTextView welbenorInfoText, AlarmTextView welbenorInfoTitle,
        ScrollView welbenorScrollView, ToolbarBinding toolbar) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.contentBarrier = contentBarrier;
      this.locationSharingIcon = locationSharingIcon;
      this.locationSharingSteps = locationSharingSteps;
      this.welbenorInfoText = welbenorInfoText;
      this.welbenorInfoTitle = welbenorInfoTitle;
      this.welbenorScrollView = welbenorScrollView;
      this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static LocationSharingBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.action_button;
        ActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
          break missingId;
        }

        id = R.id.location_sharing_content_barrier;
        Barrier contentBarrier = ViewBindings.findChildViewById(rootView, id);
        if (contentBarrier == null) {
          break missingId;
        }

        id = R.id.location_sharing_icon;
        RtlImageView locationSharingIcon = ViewBindings.findChildViewById(rootView, id);
        if (locationSharingIcon == null) {
          break missingId;
        }

        // An included layout is found by its include id as a plain View and only then passed to
        // the nested bind. The toolbar follows the same pattern last, so a missing toolbar is
        // reported only after all other children were resolved and the steps binding was already
        // built.
        id = R.id.location_sharing_steps;
        View locationSharingSteps = ViewBindings.findChildViewById(rootView, id);
        if (locationSharingSteps == null) {
          break missingId;
        }
        LocationSharingStepsBinding binding_locationSharingSteps = LocationSharingStepsBinding.bind(locationSharingSteps);

        id = R.id.welbenor_info_text;
        AlarmTextView welbenorInfoText = ViewBindings.findChildViewById(rootView, id);
        if (welbenorInfoText == null) {
          break missingId;
        }

        id = R.id.welbenor_info_title;
        AlarmTextView welbenorInfoTitle = ViewBindings.findChildViewById(rootView, id);
        if (welbenorInfoTitle == null) {
          break missingId;
        }

        id = R.id.welbenor_scroll_view;
        ScrollView welbenorScrollView = ViewBindings.findChildViewById(rootView, id);
        if (welbenorScrollView == null) {
          break missingId;
        }

        id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
          break missingId;
        }
        ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

        // rootView is cast to LinearLayout here, after every lookup, so a root of another type
        // throws ClassCastException rather than the missing-view NullPointerException.
        return new LocationSharingBinding((LinearLayout) rootView, actionButton, contentBarrier,
            locationSharingIcon, binding_locationSharingSteps, welbenorInfoText, welbenorInfoTitle,
            welbenorScrollView, binding_toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
