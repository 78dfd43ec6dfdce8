/*
 * Binds an already-inflated Wi-Fi info message: an icon, a text and a card, all found under a
 * MaterialCardView root. bind throws NullPointerException naming the first missing view. There is
 * no inflate here, so the caller inflates the layout first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.google.android.material.card.MaterialCardView;

public final class WifiNetworkInfoMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView infoIcon;

  /**
   * A second MaterialCardView, distinct from rootView. findChildViewById searches only the root's
   * descendants, so the card under select_wifi_network_info_message_card can never be the root
   * itself.
   */
  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final AlarmTextView infoText;

  private WifiNetworkInfoMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView infoIcon, @NonNull MaterialCardView infoCard,
      @NonNull AlarmTextView infoText) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.infoCard = infoCard;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiNetworkInfoMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.select_wifi_network_info_message_card;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.select_wifi_network_info_message_text;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root type is not checked until this cast. A root of another type passes every lookup
      // and then fails here with ClassCastException.
      return new WifiNetworkInfoMessageBinding((MaterialCardView) rootView, infoIcon, infoCard,
          infoText);
    }
    // id names the view whose lookup failed. For example, a missing info_icon leaves id =
    // R.id.info_icon, and the message ends with "<package>:id/info_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
