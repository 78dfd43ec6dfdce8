/*
 * Binds the content panel of a dashboard card, whose root is a FrameLayout. It has two required
 * children, the fragment container and the progress bar, and two optional ones. bind treats the
 * root itself as cardFragmentParentContainer. Only the two required views can make bind throw.
 * DashboardCardStubBinding uses this class to bind its nested content view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

/**
 * Content Panel for Dashboard cards
 */
public final class DashboardCardContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardFragmentContainer;

  /**
   * Same object as the root returned by getRoot(), not a separate child.
   */
  @NonNull
  public final FrameLayout cardFragmentParentContainer;

  @NonNull
  public final IndeterminateProgressBarView cardProgressBar;

  /**
   * May be null when the bound layout lacks this view, so callers must check it before use.
   */
  @Nullable
  public final View collapseView;

  @Nullable
  public final View expandButton;

  private DashboardCardContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardFragmentContainer,
      @NonNull FrameLayout cardFragmentParentContainer,
      @NonNull IndeterminateProgressBarView cardProgressBar, @Nullable View collapseView,
      @Nullable View expandButton) {
    this.rootView = rootView;
    this.cardFragmentContainer = cardFragmentContainer;
    this.cardFragmentParentContainer = cardFragmentParentContainer;
    this.cardProgressBar = cardProgressBar;
    this.collapseView = collapseView;
    this.expandButton = expandButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the first two lookups can break out of this block, so the exception can name only
    // card_fragment_container or card_progress_bar.
    missingId: {
      id = R.id.card_fragment_container;
      LinearLayout cardFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFragmentContainer == null) {
        break missingId;
      }

      // Precondition: the root must be a FrameLayout, or this cast throws ClassCastException.
      FrameLayout cardFragmentParentContainer = (FrameLayout) rootView;

      id = R.id.card_progress_bar;
      IndeterminateProgressBarView cardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardProgressBar == null) {
        break missingId;
      }

      // The collapsed state of incremental cards: optional, so a layout without it still binds.
      View collapseView = ViewBindings.findChildViewById(rootView, R.id.collapse_view);
      // Like collapseView, this is stored as null when absent and never causes a throw.
      View expandButton = ViewBindings.findChildViewById(rootView, R.id.expand_button);

      return new DashboardCardContentBinding((FrameLayout) rootView, cardFragmentContainer,
          cardFragmentParentContainer, cardProgressBar, collapseView, expandButton);
    }
    // id holds the required lookup that failed, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
