/*
 * Binds the ambient_care_giver_location_tile_view layout. inflate builds it and passes the root to
 * bind, which looks up eight views directly by id. bind then hands the tile_header view to
 * AmbientCareGiverTileHeaderBinding.bind, which returns a nested binding for three more views. The
 * object is built only if every lookup, the nested ones included, succeeds; otherwise an exception
 * names the missing id. Callers reach the header's views through tileHeader rather than through
 * fields here.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import com.google.android.gms.maps.MapView;

/**
 * Instances come only from bind through the private constructor, and every field is non-null once
 * built.
 */
public final class AmbientCareGiverLocationTileViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView dynamicMap;

  @NonNull
  public final BrandedProgressBar dynamicMapProgressBar;

  @NonNull
  public final AlarmTextView locationErrorMessage;

  @NonNull
  public final AlarmTextView locationName;

  @NonNull
  public final AlarmTextView locationStatus;

  @NonNull
  public final AlarmTextView locationTime;

  @NonNull
  public final RtlImageView noLocationIcon;

  /**
   * Held as a plain View, so code using it gets only View methods.
   */
  @NonNull
  public final View tileContent;

  /**
   * A nested binding, not a view. Its root is the view found under the tile_header id.
   */
  @NonNull
  public final AmbientCareGiverTileHeaderBinding tileHeader;

  private AmbientCareGiverLocationTileViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView dynamicMap, @NonNull BrandedProgressBar dynamicMapProgressBar,
      @NonNull AlarmTextView locationErrorMessage, @NonNull AlarmTextView locationName,
      @NonNull AlarmTextView locationStatus, @NonNull AlarmTextView locationTime,
      @NonNull RtlImageView noLocationIcon, @NonNull View tileContent,
      @NonNull AmbientCareGiverTileHeaderBinding tileHeader) {
    this.rootView = rootView;
    this.dynamicMap = dynamicMap;
    this.dynamicMapProgressBar = dynamicMapProgressBar;
    this.locationErrorMessage = locationErrorMessage;
    this.locationName = locationName;
    this.locationStatus = locationStatus;
    this.locationTime = locationTime;
    this.noLocationIcon = noLocationIcon;
    this.tileContent = tileContent;
    this.tileHeader = tileHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCareGiverLocationTileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated layout as the return value; the parent, when present, still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.ambient_care_giver_location_tile_view, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCareGiverLocationTileViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.dynamic_map;
      MapView dynamicMap = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMap == null) {
        break missingId;
      }

      id = R.id.dynamic_map_progress_bar;
      BrandedProgressBar dynamicMapProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dynamicMapProgressBar == null) {
        break missingId;
      }

      id = R.id.location_error_message;
      AlarmTextView locationErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (locationErrorMessage == null) {
        break missingId;
      }

      id = R.id.location_name;
      AlarmTextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.location_status;
      AlarmTextView locationStatus = ViewBindings.findChildViewById(rootView, id);
      if (locationStatus == null) {
        break missingId;
      }

      id = R.id.location_time;
      AlarmTextView locationTime = ViewBindings.findChildViewById(rootView, id);
      if (locationTime == null) {
        break missingId;
      }

      id = R.id.no_location_icon;
      RtlImageView noLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (noLocationIcon == null) {
        break missingId;
      }

      id = R.id.tile_content;
      View tileContent = ViewBindings.findChildViewById(rootView, id);
      if (tileContent == null) {
        break missingId;
      }

      id = R.id.tile_header;
      // Found as a plain View, because the nested binding checks the header's type and children
      // itself.
      View tileHeader = ViewBindings.findChildViewById(rootView, id);
      if (tileHeader == null) {
        break missingId;
      }
      // The nested bind searches only under tileHeader and can throw on its own. Its message then
      // names a header child such as tile_header_title, not tile_header.
      AmbientCareGiverTileHeaderBinding binding_tileHeader = AmbientCareGiverTileHeaderBinding.bind(tileHeader);

      // Only the nested binding is stored; the raw header view stays reachable through its
      // getRoot.
      return new AmbientCareGiverLocationTileViewBinding((ConstraintLayout) rootView, dynamicMap,
          dynamicMapProgressBar, locationErrorMessage, locationName, locationStatus, locationTime,
          noLocationIcon, tileContent, binding_tileHeader);
    }
    // Reached only from a break. id then holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
