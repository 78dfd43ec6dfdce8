/*
 * Gives typed access to a ConstraintLayout-rooted subscriber card with an icon and a text view.
 * Both inflate overloads end in bind. bind looks up the two children by ID and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import resources.R;

public final class FamilySubscriberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView subscriberInfo;

  private FamilySubscriberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull AlarmTextView subscriberInfo) {
    this.rootView = rootView;
    this.icon = icon;
    this.subscriberInfo = subscriberInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySubscriberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the addView below is the only attach step. parent still
    // supplies layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.family_circle_notification_subscriber_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySubscriberBinding bind(@NonNull View rootView) {
    int id;
    // If icon is missing, the subscriber_info lookup never runs, so the error always names the
    // earliest missing child.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.subscriber_info;
      AlarmTextView subscriberInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriberInfo == null) {
        break missingId;
      }

      return new FamilySubscriberBinding((ConstraintLayout) rootView, icon, subscriberInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
