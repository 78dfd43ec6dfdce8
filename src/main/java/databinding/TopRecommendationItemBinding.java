/*
 * Binds top_recommendation_item, a FrameLayout root with two AlarmButton children,
 * cardActionButton and cardDismissButton. The inflate overloads build the tree and pass it to
 * bind, which returns a binding only when both buttons are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

/**
 * Typed views of top_recommendation_item: the views its screen reads, looked up by id.
 */
public final class TopRecommendationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AlarmButton cardActionButton;

  @NonNull
  public final AlarmButton cardDismissButton;

  private TopRecommendationItemBinding(@NonNull FrameLayout rootView, @NonNull AlarmButton cardActionButton,
      @NonNull AlarmButton cardDismissButton) {
    this.rootView = rootView;
    this.cardActionButton = cardActionButton;
    this.cardDismissButton = cardDismissButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRecommendationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRecommendationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_recommendation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRecommendationItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails it still holds that view's id for the
    // message at the end.
    int id = R.id.card_action_button;
    AlarmButton cardActionButton = ViewBindings.findChildViewById(rootView, id);
    if (cardActionButton != null) {
      // Looked up only after the action button was found, so with both missing the error names
      // card_action_button.
      id = R.id.card_dismiss_button;
      AlarmButton cardDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (cardDismissButton != null) {
        return new TopRecommendationItemBinding((FrameLayout) rootView, cardActionButton, cardDismissButton);
      }
    }
    // Reached from either failed check. The nested ifs give the same result as the labelled blocks
    // in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
