/*
 * Inflates or binds a LinearLayout-rooted status card with an icon and a group status frame.
 * inflate inflates the card layout, optionally adds it to parent and hands the root to bind. bind
 * looks up both children by ID, then casts the root and stores it as both root and container.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.core.view.RtlImageView;

import resources.R;

public final class TellaLixStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlImageView tellaLixAlarmIcon;

  @NonNull
  public final FrameLayout tellaLixGroupStatus;

  /**
   * The same view that getRoot returns, cast from rootView a second time.
   */
  @NonNull
  public final LinearLayout container;

  private TellaLixStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RtlImageView tellaLixAlarmIcon, @NonNull FrameLayout tellaLixGroupStatus,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.tellaLixAlarmIcon = tellaLixAlarmIcon;
    this.tellaLixGroupStatus = tellaLixGroupStatus;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellaLixStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with parent for layout params but is never attached by the inflater.
    // addView attaches it instead, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_fog_shield_status_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellaLixStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fog_shield_alarm_icon;
      RtlImageView tellaLixAlarmIcon = ViewBindings.findChildViewById(rootView, id);
      if (tellaLixAlarmIcon == null) {
        break missingId;
      }

      id = R.id.fog_shield_group_status;
      FrameLayout tellaLixGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tellaLixGroupStatus == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      return new TellaLixStatusBinding((LinearLayout) rootView, tellaLixAlarmIcon,
          tellaLixGroupStatus, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
