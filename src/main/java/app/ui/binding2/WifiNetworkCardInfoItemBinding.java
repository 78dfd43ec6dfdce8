/*
 * Binds the Wi-Fi network card info item layout, a ConstraintLayout with one required text view.
 * inflate creates the item without attaching it, optionally adds it to the parent, then calls
 * bind. bind throws, naming the text view's id, if that view is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.R2;

/**
 * A view binding class for the layout Wifi Network Card Info Item.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── wifi_network_card_info_item.xml
 * </pre>
 * </p>
 *
 */
public final class WifiNetworkCardInfoItemBinding implements ViewBinding
{
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView wifiNetworkCardInfo;

  private WifiNetworkCardInfoItemBinding(
      @NonNull final ConstraintLayout rootView,
      @NonNull final AlarmTextView wifiNetworkCardInfo)
  {
    this.rootView = rootView;

    this.wifiNetworkCardInfo = wifiNetworkCardInfo;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot()
  {
    return rootView;
  }

  @NonNull
  public static WifiNetworkCardInfoItemBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup root,
      final boolean attachToRoot)
  {
    // attachToRoot is passed as false so the inflater returns the item's own root, which bind
    // expects. root still supplies layout params, and attaching happens separately below.
    final View view = inflater.inflate(
        R2.LayoutIds.wifi_network_card_info_item,
        root,
        false);

    if(attachToRoot)
    {
      root.addView(view);
    }

    return WifiNetworkCardInfoItemBinding.bind(view);
  }

  @NonNull
  public static WifiNetworkCardInfoItemBinding bind(@NonNull final View rootView)
  {
    final int id = R2.ViewIds.wifi_network_card_info;

    final AlarmTextView wifiNetworkCardInfo = ViewBindings.findChildViewById(rootView, id);

    if(wifiNetworkCardInfo == null)
    {
      // Builds the message with the plus operator instead of concat, producing the same text as
      // the other bindings.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    // The ConstraintLayout cast follows the lookup, so a root of a different type fails here with
    // ClassCastException.
    return new WifiNetworkCardInfoItemBinding(
        (ConstraintLayout) rootView,
        wifiNetworkCardInfo);
  }

}
