/*
 * Binds a screen whose root is itself an AlarmSwipeRefreshLayout and that holds two cards. The
 * logins card has a title and a RecyclerView of profiles; the subscription card has a title, a
 * seats text and a progress bar. bind looks up seven children in a fixed order and stops at the
 * first missing one, throwing with its resource name. The swipe layout is not looked up; it is
 * taken as the root itself.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R2;

public final class LoginsSubscriptionBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Typed as a plain View, so only View members apply to it without a further cast.
   */
  @NonNull
  public final View loginsCard;

  @NonNull
  public final AlarmTextView loginsTitle;

  @NonNull
  public final RecyclerView profilesList;

  @NonNull
  public final View subscriptionCard;

  @NonNull
  public final BrandedProgressBar subscriptionProgressBar;

  @NonNull
  public final AlarmTextView subscriptionSeats;

  @NonNull
  public final AlarmTextView subscriptionTitle;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeLayout;

  private LoginsSubscriptionBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull View loginsCard, @NonNull AlarmTextView loginsTitle,
      @NonNull RecyclerView profilesList, @NonNull View subscriptionCard,
      @NonNull BrandedProgressBar subscriptionProgressBar,
      @NonNull AlarmTextView subscriptionSeats, @NonNull AlarmTextView subscriptionTitle,
      @NonNull AlarmSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.loginsCard = loginsCard;
    this.loginsTitle = loginsTitle;
    this.profilesList = profilesList;
    this.subscriptionCard = subscriptionCard;
    this.subscriptionProgressBar = subscriptionProgressBar;
    this.subscriptionSeats = subscriptionSeats;
    this.subscriptionTitle = subscriptionTitle;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginsSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the ID tried last, so the message after the labeled block names the first missing
    // child. For example, it names subscription_seats when every earlier lookup succeeded.
    int id;
    missingId: {
      id = R2.ViewIds.logins_card;
      View loginsCard = ViewBindings.findChildViewById(rootView, id);
      if (loginsCard == null) {
        break missingId;
      }

      id = R2.ViewIds.logins_title;
      AlarmTextView loginsTitle = ViewBindings.findChildViewById(rootView, id);
      if (loginsTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.profiles_list;
      RecyclerView profilesList = ViewBindings.findChildViewById(rootView, id);
      if (profilesList == null) {
        break missingId;
      }

      id = R2.ViewIds.subscription_card;
      View subscriptionCard = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCard == null) {
        break missingId;
      }

      id = R2.ViewIds.subscription_progress_bar;
      BrandedProgressBar subscriptionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProgressBar == null) {
        break missingId;
      }

      id = R2.ViewIds.subscription_seats;
      AlarmTextView subscriptionSeats = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSeats == null) {
        break missingId;
      }

      id = R2.ViewIds.subscription_title;
      AlarmTextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // The root is not found by a child lookup, so it is cast directly here. This cast and the
      // one below both throw ClassCastException if the layout's root is of another type.
      AlarmSwipeRefreshLayout swipeLayout = (AlarmSwipeRefreshLayout) rootView;

      return new LoginsSubscriptionBinding((AlarmSwipeRefreshLayout) rootView, loginsCard,
          loginsTitle, profilesList, subscriptionCard, subscriptionProgressBar,
          subscriptionSeats, subscriptionTitle, swipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
