/*
 * Inflates or wraps a LinearLayout that holds a RecyclerView list and a description TextView.
 * inflate creates the layout detached, can add it to a parent, and then calls bind. bind looks up
 * the list first and the description second, and builds the binding only if both exist. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

public final class NotificationSubscriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView notificationList;

  @NonNull
  public final TextView description;

  private NotificationSubscriptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView notificationList, @NonNull TextView description) {
    this.rootView = rootView;
    this.notificationList = notificationList;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects. A
    // non-null parent still gives layout params, but attachToParent true needs a non-null parent
    // because addView is called on it.
    View root = inflater.inflate(R.layout.new_user_setup_notification_subscription_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_user_setup_notification_list;
      RecyclerView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // Reached only after the list was found. If both views are missing, the list's id is the one
      // reported.
      id = R.id.user_engagement_page_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed.
      return new NotificationSubscriptionBinding((LinearLayout) rootView, notificationList,
          description);
    }
    // Turns the id left by the failing lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
