/*
 * Gives typed access to every view of the places screen: the map, progress indicators, guidelines,
 * labels, places list, location controls and a nested place-options binding. inflate creates the
 * layout and calls bind. bind walks the required views in a fixed order, leaves the labelled block
 * at the first missing one and throws NullPointerException with its resource name. Six views
 * (labelsGroup, the two vertical middle guidelines, servicesDisabledInfoLayout, shadow and
 * shadowView) are looked up without any check and may be null, so callers must test them before
 * use. The final cast requires the root to be a ConstraintLayout.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.feature.places.ui.ExpandablePlacesListView;
import com.lorvirio.alarmmobile.android.feature.places.ui.MockCustomView;
import com.lorvirio.alarmmobile.android.view.AlarmMapView;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class PlacesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dragBar;

  @NonNull
  public final ActionButton turnOnLocationButton;

  @NonNull
  public final AlarmMapView fencesMap;

  /**
   * A ConstraintLayout Group, which references other views by ID rather than containing them.
   * Setting its visibility applies to the views it references.
   */
  @NonNull
  public final Group nordeVioDisabledGroup;

  @NonNull
  public final AlarmTextView getStartedLabel;

  /**
   * Null when the inflated layout has no group_labels child; bind does not fail in that case.
   */
  @Nullable
  public final LinearLayout labelsGroup;

  @NonNull
  public final Guideline mapBottomGuideline;

  @NonNull
  public final Guideline middleGuideline;

  /**
   * Null when guideline_middle_vertical is absent from the inflated layout.
   */
  @Nullable
  public final Guideline middleVerticalGuideline;

  /**
   * Null when guideline_middle_vertical_disabled is absent. The two vertical guidelines are looked
   * up independently, so either, both or neither may be present.
   */
  @Nullable
  public final Guideline middleVerticalDisabledGuideline;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ImageView nordeVioDisabledIcon;

  @NonNull
  public final AlarmTextView locationInstructionsLabel;

  @NonNull
  public final AlarmTextView locationUsageLabel;

  @NonNull
  public final ExpandablePlacesListView nordeVioEnabledLayout;

  @NonNull
  public final AlarmTextView manageLocationSettings;

  @NonNull
  public final MockCustomView mockLocationView;

  /**
   * A nested binding over the view found under place_options, not that view itself.
   */
  @NonNull
  public final EditPlaceBinding placeOptions;

  /**
   * Another ConstraintLayout Group, distinct from the RecyclerView held in placesRecycler.
   */
  @NonNull
  public final Group placesList;

  @NonNull
  public final TextView placesText;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final ProgressBar mapLoadedProgress;

  /**
   * Despite its name this is a FrameLayout, not a ProgressBar; it is the view under
   * progress_map_loading.
   */
  @NonNull
  public final FrameLayout mapLoadingProgress;

  @NonNull
  public final RecyclerView placesRecycler;

  /**
   * Null when services_disabled_info_layout is absent from the inflated layout.
   */
  @Nullable
  public final LinearLayout servicesDisabledInfoLayout;

  /**
   * Null when no shadow child exists; this is separate from shadowView, which uses a different ID
   * and type.
   */
  @Nullable
  public final ImageView shadow;

  @NonNull
  public final View backgroundRounded;

  /**
   * Null when view_shadow is absent from the inflated layout.
   */
  @Nullable
  public final View shadowView;

  /**
   * Arguments arrive in the same order bind found them, and the nullable ones are stored as given,
   * null included.
   */
  private PlacesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dragBar,
      @NonNull ActionButton turnOnLocationButton, @NonNull AlarmMapView fencesMap,
      @NonNull Group nordeVioDisabledGroup, @NonNull AlarmTextView getStartedLabel,
      @Nullable LinearLayout labelsGroup, @NonNull Guideline mapBottomGuideline,
      @NonNull Guideline middleGuideline, @Nullable Guideline middleVerticalGuideline,
      @Nullable Guideline middleVerticalDisabledGuideline, @NonNull Guideline topGuideline,
      @NonNull ImageView nordeVioDisabledIcon, @NonNull AlarmTextView locationInstructionsLabel,
      @NonNull AlarmTextView locationUsageLabel,
      @NonNull ExpandablePlacesListView nordeVioEnabledLayout,
      @NonNull AlarmTextView manageLocationSettings, @NonNull MockCustomView mockLocationView,
      @NonNull EditPlaceBinding placeOptions, @NonNull Group placesList,
      @NonNull TextView placesText, @NonNull BrandedProgressBar progressBar,
      @NonNull ProgressBar mapLoadedProgress, @NonNull FrameLayout mapLoadingProgress,
      @NonNull RecyclerView placesRecycler, @Nullable LinearLayout servicesDisabledInfoLayout,
      @Nullable ImageView shadow, @NonNull View backgroundRounded, @Nullable View shadowView) {
    this.rootView = rootView;
    this.dragBar = dragBar;
    this.turnOnLocationButton = turnOnLocationButton;
    this.fencesMap = fencesMap;
    this.nordeVioDisabledGroup = nordeVioDisabledGroup;
    this.getStartedLabel = getStartedLabel;
    this.labelsGroup = labelsGroup;
    this.mapBottomGuideline = mapBottomGuideline;
    this.middleGuideline = middleGuideline;
    this.middleVerticalGuideline = middleVerticalGuideline;
    this.middleVerticalDisabledGuideline = middleVerticalDisabledGuideline;
    this.topGuideline = topGuideline;
    this.nordeVioDisabledIcon = nordeVioDisabledIcon;
    this.locationInstructionsLabel = locationInstructionsLabel;
    this.locationUsageLabel = locationUsageLabel;
    this.nordeVioEnabledLayout = nordeVioEnabledLayout;
    this.manageLocationSettings = manageLocationSettings;
    this.mockLocationView = mockLocationView;
    this.placeOptions = placeOptions;
    this.placesList = placesList;
    this.placesText = placesText;
    this.progressBar = progressBar;
    this.mapLoadedProgress = mapLoadedProgress;
    this.mapLoadingProgress = mapLoadingProgress;
    this.placesRecycler = placesRecycler;
    this.servicesDisabledInfoLayout = servicesDisabledInfoLayout;
    this.shadow = shadow;
    this.backgroundRounded = backgroundRounded;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is told not to attach, but it still receives parent so it can build layout params
   * for the root. The addView below attaches only on request, so attachToParent set to true with a
   * null parent fails with NullPointerException at that call.
   */
  @NonNull
  public static PlacesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.places_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only required lookups assign id before searching. The optional ones pass their ID straight to
   * findChildViewById, so id always names the last required view attempted, and the message never
   * names an optional view.
   */
  @NonNull
  public static PlacesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bar_drag_collapse_expand;
      ImageView dragBar = ViewBindings.findChildViewById(rootView, id);
      if (dragBar == null) {
        break missingId;
      }

      id = R.id.btn_turn_on_location;
      ActionButton turnOnLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (turnOnLocationButton == null) {
        break missingId;
      }

      id = R.id.fences_map_view;
      AlarmMapView fencesMap = ViewBindings.findChildViewById(rootView, id);
      if (fencesMap == null) {
        break missingId;
      }

      id = R.id.geo_services_disabled_group;
      // findChildViewById never matches the root itself, so each of these IDs must belong to a
      // descendant.
      Group nordeVioDisabledGroup = ViewBindings.findChildViewById(rootView, id);
      if (nordeVioDisabledGroup == null) {
        break missingId;
      }

      id = R.id.get_started_label;
      AlarmTextView getStartedLabel = ViewBindings.findChildViewById(rootView, id);
      if (getStartedLabel == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      LinearLayout labelsGroup = ViewBindings.findChildViewById(rootView, R.id.group_labels);

      id = R.id.guideline_map_bottom;
      Guideline mapBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomGuideline == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      // No null check and no update of id: a missing vertical guideline leaves the field null, and
      // bind carries on.
      Guideline middleVerticalGuideline = ViewBindings.findChildViewById(rootView,
          R.id.guideline_middle_vertical);

      Guideline middleVerticalDisabledGuideline = ViewBindings.findChildViewById(rootView,
          R.id.guideline_middle_vertical_disabled);

      id = R.id.guideline_top;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.icon_geo_services_disabled;
      ImageView nordeVioDisabledIcon = ViewBindings.findChildViewById(rootView, id);
      if (nordeVioDisabledIcon == null) {
        break missingId;
      }

      id = R.id.label_location_instructions;
      AlarmTextView locationInstructionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationInstructionsLabel == null) {
        break missingId;
      }

      id = R.id.label_location_usage;
      AlarmTextView locationUsageLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationUsageLabel == null) {
        break missingId;
      }

      id = R.id.layout_geo_services_enabled;
      ExpandablePlacesListView nordeVioEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (nordeVioEnabledLayout == null) {
        break missingId;
      }

      id = R.id.manage_my_location_settings;
      AlarmTextView manageLocationSettings = ViewBindings.findChildViewById(rootView, id);
      if (manageLocationSettings == null) {
        break missingId;
      }

      id = R.id.mock_location_view;
      MockCustomView mockLocationView = ViewBindings.findChildViewById(rootView, id);
      if (mockLocationView == null) {
        break missingId;
      }

      id = R.id.place_options;
      // Fetched as a plain View so its presence can be checked before it goes to
      // EditPlaceBinding.bind. If that call throws, the exception leaves bind directly.
      View placeOptions = ViewBindings.findChildViewById(rootView, id);
      if (placeOptions == null) {
        break missingId;
      }
      EditPlaceBinding binding_placeOptions = EditPlaceBinding.bind(placeOptions);

      id = R.id.places_list;
      Group placesList = ViewBindings.findChildViewById(rootView, id);
      if (placesList == null) {
        break missingId;
      }

      id = R.id.places_text;
      TextView placesText = ViewBindings.findChildViewById(rootView, id);
      if (placesText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_map_loaded;
      ProgressBar mapLoadedProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadedProgress == null) {
        break missingId;
      }

      id = R.id.progress_map_loading;
      FrameLayout mapLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (mapLoadingProgress == null) {
        break missingId;
      }

      id = R.id.rv_places;
      RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placesRecycler == null) {
        break missingId;
      }

      LinearLayout servicesDisabledInfoLayout = ViewBindings.findChildViewById(rootView,
          R.id.services_disabled_info_layout);

      // shadow and shadowView are separate optional lookups under different IDs, typed ImageView
      // and View respectively.
      ImageView shadow = ViewBindings.findChildViewById(rootView, R.id.shadow);

      id = R.id.view_background_rounded;
      View backgroundRounded = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRounded == null) {
        break missingId;
      }

      View shadowView = ViewBindings.findChildViewById(rootView, R.id.view_shadow);

      // This cast is the only check that the root is a ConstraintLayout. It runs after all
      // lookups, so a layout that has every required child but a different root type fails here
      // with ClassCastException.
      return new PlacesFragmentBinding((ConstraintLayout) rootView, dragBar, turnOnLocationButton,
          fencesMap, nordeVioDisabledGroup, getStartedLabel, labelsGroup, mapBottomGuideline,
          middleGuideline, middleVerticalGuideline, middleVerticalDisabledGuideline, topGuideline,
          nordeVioDisabledIcon, locationInstructionsLabel, locationUsageLabel,
          nordeVioEnabledLayout, manageLocationSettings, mockLocationView, binding_placeOptions,
          placesList, placesText, progressBar, mapLoadedProgress, mapLoadingProgress,
          placesRecycler, servicesDisabledInfoLayout, shadow, backgroundRounded, shadowView);
    }
    // Trace: if rv_places is absent, every earlier lookup succeeds, id is set to R.id.rv_places,
    // the null check breaks out, and the message ends with "<package>:id/rv_places".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
