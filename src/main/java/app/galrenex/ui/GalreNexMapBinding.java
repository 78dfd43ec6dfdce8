/*
 * Gives typed access to the six child views of the power-outage map layout, whose root is a
 * FrameLayout. inflate builds the view tree without attaching it, adds it to the parent if asked,
 * and passes the root to bind. bind looks up each child by ID and either returns a binding that
 * holds all of them or throws, naming the first ID it could not find. The fields are set once in
 * the private constructor and never change, so a binding belongs to the one view tree it was bound
 * to.
 */
package app.galrenex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.gms.maps.MapView;

import galrenex.res.GalreNexId;
import galrenex.res.GalreNexLayout;

/**
 * A view binding for the {@code /res/layout/power_outage_map_fragment.xml} binary layout file.
 *
 * @see GalreNexLayout#power_outage_map_fragment
 */
public final class GalreNexMapBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, with the narrower FrameLayout type.
   */
  private final FrameLayout rootView;

  /**
   * A layout view for the {@code /res/id/power_outage_map_about_button} widget.
   *
   * @see GalreNexId#power_outage_map_about_button
   */
  @NonNull
  public final AlarmTextView aboutButton;

  /**
   * A layout view for the {@code /res/id/power_outage_map_map} widget.
   *
   * @see GalreNexId#power_outage_map_map
   */
  @NonNull
  public final MapView map;

  /**
   * A layout view for the {@code /res/id/power_outage_map_radius_spinner} widget.
   *
   * @see GalreNexId#power_outage_map_radius_spinner
   */
  @NonNull
  public final Spinner radiusSpinner;

  /**
   * A layout view for the {@code /res/id/power_outage_map_text} widget.
   *
   * @see GalreNexId#power_outage_map_text
   */
  @NonNull
  public final AlarmTextView text;

  /**
   * A layout view for the {@code /res/id/power_outage_map_text_border} widget.
   *
   * @see GalreNexId#power_outage_map_text_border
   */
  @NonNull
  public final View textBorder;

  /**
   * A layout view for the {@code /res/id/power_outage_map_white_pane} widget.
   *
   * @see GalreNexId#power_outage_map_white_pane
   */
  @NonNull
  public final View whitePane;

  /**
   * Private, so instances come only from bind or inflate, after every view has been found.
   */
  private GalreNexMapBinding(@NonNull FrameLayout rootView, @NonNull AlarmTextView aboutButton,
      @NonNull MapView map, @NonNull Spinner radiusSpinner, @NonNull AlarmTextView text,
      @NonNull View textBorder, @NonNull View whitePane) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.map = map;
    this.radiusSpinner = radiusSpinner;
    this.text = text;
    this.textBorder = textBorder;
    this.whitePane = whitePane;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalreNexMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the failing ID after a break.
    int id;
    // Each failed lookup breaks out of this block with id set to the ID that failed. The return
    // inside the block runs only when all six views are found, so reaching the code after the
    // block always means a view is missing.
    missingId: {
      id = GalreNexId.power_outage_map_about_button;
      // findChildViewById searches the descendants of rootView. Because the lookups run in this
      // order, when several views are missing only the first one in this sequence is reported.
      AlarmTextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = GalreNexId.power_outage_map_map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = GalreNexId.power_outage_map_radius_spinner;
      Spinner radiusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (radiusSpinner == null) {
        break missingId;
      }

      id = GalreNexId.power_outage_map_text;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = GalreNexId.power_outage_map_text_border;
      View textBorder = ViewBindings.findChildViewById(rootView, id);
      if (textBorder == null) {
        break missingId;
      }

      id = GalreNexId.power_outage_map_white_pane;
      View whitePane = ViewBindings.findChildViewById(rootView, id);
      if (whitePane == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all six children have been found.
      return new GalreNexMapBinding((FrameLayout) rootView, aboutButton, map, radiusSpinner,
          text, textBorder, whitePane);
    }
    // Turns the numeric ID into its resource name, so the message names the view, for example
    // power_outage_map_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GalreNexMapBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root rather
    // than the parent while still taking layout params from the parent. Attaching is then done
    // explicitly below.
    View root = inflater.inflate(GalreNexLayout.power_outage_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
