/*
 * Gives typed access to the page indicator's dots and its next and previous page arrows under a
 * ConstraintLayout root. inflate builds the layout detached, adds it to the parent only when
 * asked, and hands it to bind. bind looks up the three children in a fixed order and throws on the
 * first one missing, naming its resource.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.lorvirio.alarmmobile.android.R;

/**
 * Binds the page indicator of TabMediatorLayout: the dots (a TabLayout) between the previous and
 * next page arrows, all required, under a ConstraintLayout root.
 */
public final class TabMediatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout deviceItemIndicatorLayout;

  @NonNull
  public final ImageButton nextPageButton;

  @NonNull
  public final ImageButton previousPageButton;

  private TabMediatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout deviceItemIndicatorLayout, @NonNull ImageButton nextPageButton,
      @NonNull ImageButton previousPageButton) {
    this.rootView = rootView;
    this.deviceItemIndicatorLayout = deviceItemIndicatorLayout;
    this.nextPageButton = nextPageButton;
    this.previousPageButton = previousPageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMediatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent shapes the root's layout params, even though attaching waits for addView
    // below.
    View root = inflater.inflate(R.layout.tab_mediator_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMediatorLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, and break leaves the labeled block only on a missing child.
    // After the block, id is therefore that child's id, so the lookup order decides the message;
    // for example, missing dots are reported before a missing next arrow.
    int id;
    missingId: {
      id = R.id.device_item_indicator_layout;
      TabLayout deviceItemIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceItemIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.next_page_button;
      ImageButton nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.previous_page_button;
      ImageButton previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout and runs only after all three children were found.
      return new TabMediatorLayoutBinding((ConstraintLayout) rootView, deviceItemIndicatorLayout,
          nextPageButton, previousPageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
