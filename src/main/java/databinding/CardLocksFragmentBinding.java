/*
 * Gives typed, non-null references to the issue icon, page indicator and view pager inside an
 * inflated card_locks_fragment tree. Either inflate overload inflates the layout and passes its
 * root to bind, and bind can also be called directly on a tree that already exists. bind finds all
 * three children before it constructs the object, so an instance never holds a missing view. A
 * failed lookup ends in a NullPointerException naming that view's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.layout.TabMediatorLayout;

/**
 * Typed views of card_locks_fragment: the views its screen reads, looked up by id.
 */
public final class CardLocksFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView issueIcon;

  @NonNull
  public final TabMediatorLayout pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  private CardLocksFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView issueIcon, @NonNull TabMediatorLayout pageIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.issueIcon = issueIcon;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLocksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLocksFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is handed to the inflater only so the root gets layout params suited to it. Attaching
    // happens on the next line, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.card_locks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLocksFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it tried, so the
    // message names the first missing view in the order issue_icon, page_indicator, view_pager.
    missingId: {
      id = R.id.issue_icon;
      ImageView issueIcon = ViewBindings.findChildViewById(rootView, id);
      if (issueIcon == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      TabMediatorLayout pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new CardLocksFragmentBinding((FrameLayout) rootView, issueIcon, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
