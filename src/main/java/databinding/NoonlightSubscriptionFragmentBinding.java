/*
 * Binds the subscription screen layout to typed fields: a RecyclerView for profiles, a text view
 * for seats and a SwipeRefreshLayout. Inflation goes through inflate, which defers to bind. bind
 * fetches the three children in a fixed order and builds the object only when each one is found.
 * getRoot returns the same FrameLayout that bind received.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of noonlight_subscription_fragment: the views its screen reads, looked up by id.
 */
public final class NoonlightSubscriptionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView profilesList;

  @NonNull
  public final TextView subscriptionSeats;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private NoonlightSubscriptionFragmentBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView profilesList, @NonNull TextView subscriptionSeats, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.profilesList = profilesList;
    this.subscriptionSeats = subscriptionSeats;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoonlightSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoonlightSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.noonlight_subscription_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoonlightSubscriptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a failed lookup breaks out with id still set to the
    // id that failed, so the code after the block reports exactly that view. If all three are
    // found, the return inside the block skips the throw.
    missingId: {
      id = R.id.profiles_list;
      RecyclerView profilesList = ViewBindings.findChildViewById(rootView, id);
      if (profilesList == null) {
        break missingId;
      }

      id = R.id.subscription_seats;
      TextView subscriptionSeats = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSeats == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new NoonlightSubscriptionFragmentBinding((FrameLayout) rootView, profilesList, subscriptionSeats, swipeLayout);
    }
    // Example: with profiles_list present but subscription_seats absent, the message ends with the
    // full resource name of subscription_seats, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
