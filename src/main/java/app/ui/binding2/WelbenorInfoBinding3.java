/*
 * Binds an inflated view whose root is a ScrollView and that holds an info text and three
 * RtlImageView icons. bind looks up the four children by their welbenor ids and throws
 * NullPointerException naming the first one that is missing. The root is exposed both through
 * getRoot and through the scrollView field, and there is no inflate method, so the caller supplies
 * the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class WelbenorInfoBinding3 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final RtlImageView locationIcon;

  @NonNull
  public final RtlImageView locationIconBg;

  @NonNull
  public final RtlImageView mapIcon;

  /**
   * Same object as rootView; it comes from casting the root in bind, not from a lookup.
   */
  @NonNull
  public final ScrollView scrollView;

  private WelbenorInfoBinding3(@NonNull ScrollView rootView, @NonNull AlarmTextView infoText,
      @NonNull RtlImageView locationIcon, @NonNull RtlImageView locationIconBg,
      @NonNull RtlImageView mapIcon, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.locationIcon = locationIcon;
    this.locationIconBg = locationIconBg;
    this.mapIcon = mapIcon;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorInfoBinding3 bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    // Each of the four lookups is required; a null breaks out of the block and leaves id at the
    // view that failed.
    missingId: {
      id = ViewIds.welbenor_info_text;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ViewIds.welbenor_location_icon;
      RtlImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = ViewIds.welbenor_location_icon_bg;
      RtlImageView locationIconBg = ViewBindings.findChildViewById(rootView, id);
      if (locationIconBg == null) {
        break missingId;
      }

      id = ViewIds.welbenor_map_icon;
      RtlImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      // The cast runs only after all four icons and the text were found, and throws
      // ClassCastException if the root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      // The root is cast again for rootView, so both ScrollView fields hold the same object.
      return new WelbenorInfoBinding3((ScrollView) rootView, infoText, locationIcon, locationIconBg,
          mapIcon, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
