/*
 * Inflates or binds the wifi network card layout, a LinearLayout whose single required descendant
 * is a RecyclerView. Both inflate overloads end in bind, so inflating a layout without
 * recycler_view throws at once, naming that id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardWifiNetworkBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private CardWifiNetworkBinding(LinearLayout rootView,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root gets no parent-derived layout params and stays detached.
   */
  public static CardWifiNetworkBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardWifiNetworkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.card_wifi_network_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one lookup, so any failure message always names recycler_view.
   */
  public static CardWifiNetworkBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds; a non-LinearLayout root throws
      // ClassCastException here.
      return new CardWifiNetworkBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
