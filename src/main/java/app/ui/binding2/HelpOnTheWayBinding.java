/*
 * Binds a layout with a ConstraintLayout root to a title, a description, a dismiss button, a
 * progress bar and a MapView. bind searches the given root's children for five ids in turn and
 * stores the views in public final fields through the private constructor. The first failed lookup
 * becomes a NullPointerException carrying that id's resource name.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.google.android.gms.maps.MapView;

public final class HelpOnTheWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: description and title come from the help_is_on_the_way_*
   * ids, and progressBar comes from map_progress_bar.
   */
  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final AlarmTextView title;

  @NonNull
  public final AlarmButton iDontNeedHelpButton;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final MapView mapView;

  /**
   * Private, so every instance holds five non-null views already found by bind.
   */
  private HelpOnTheWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView description, @NonNull AlarmTextView title,
      @NonNull AlarmButton iDontNeedHelpButton, @NonNull BrandedProgressBar progressBar,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.iDontNeedHelpButton = iDontNeedHelpButton;
    this.progressBar = progressBar;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpOnTheWayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in this fixed order, so when several views are absent only the first one in the
    // order is reported. If both description and mapView are missing, only
    // help_is_on_the_way_description is named.
    missingId: {
      id = R.id.help_is_on_the_way_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help_is_on_the_way_title;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.i_dont_need_help_button;
      AlarmButton iDontNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (iDontNeedHelpButton == null) {
        break missingId;
      }

      id = R.id.map_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The cast comes after every lookup succeeds, so a wrong root type shows up as
      // ClassCastException only when all children exist.
      return new HelpOnTheWayBinding((ConstraintLayout) rootView, description, title,
          iDontNeedHelpButton, progressBar, mapView);
    }
    // getResourceName turns the stored int id into its package:type/entry name for the message. If
    // the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
