/*
 * Binds a dashboard card whose root is a MaterialCardView. It gathers two plain child views and
 * two nested bindings: a header bound through DashboardCardHeaderBinding and a content panel bound
 * through DashboardCardContentBinding. inflate creates the layout and may attach it to a parent,
 * then delegates to bind. bind walks the ids in order, and each nested bind runs as soon as its
 * view is found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.google.android.material.card.MaterialCardView;

public final class DashboardCardStubBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout cardContainer;

  /**
   * A nested holder. Its own fields reach the views inside the content panel.
   */
  @NonNull
  public final DashboardCardContentBinding cardFragmentParentContainer;

  @NonNull
  public final FrameLayout cardFrameLayout;

  /**
   * A nested holder for the header, whose root is the view with id card_main_layer.
   */
  @NonNull
  public final DashboardCardHeaderBinding cardMainLayer;

  private DashboardCardStubBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout cardContainer,
      @NonNull DashboardCardContentBinding cardFragmentParentContainer,
      @NonNull FrameLayout cardFrameLayout, @NonNull DashboardCardHeaderBinding cardMainLayer) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.cardFragmentParentContainer = cardFragmentParentContainer;
    this.cardFrameLayout = cardFrameLayout;
    this.cardMainLayer = cardMainLayer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout parameters, while false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.dashboard_card_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardCardStubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.card_container;
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_fragment_parent_container;
      // Fetched as a plain View, since the nested bind below does the type check by casting it to
      // FrameLayout.
      View cardFragmentParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardFragmentParentContainer == null) {
        break missingId;
      }
      // A missing child inside the content panel throws from this nested call, naming that child,
      // before card_frame_layout is ever checked.
      DashboardCardContentBinding binding_cardFragmentParentContainer = DashboardCardContentBinding.bind(cardFragmentParentContainer);

      id = R.id.card_frame_layout;
      FrameLayout cardFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardFrameLayout == null) {
        break missingId;
      }

      id = R.id.card_main_layer;
      View cardMainLayer = ViewBindings.findChildViewById(rootView, id);
      if (cardMainLayer == null) {
        break missingId;
      }
      // The nested header bind casts this view to LinearLayout and checks its six required
      // children, throwing on the first that is absent.
      DashboardCardHeaderBinding binding_cardMainLayer = DashboardCardHeaderBinding.bind(cardMainLayer);

      return new DashboardCardStubBinding((MaterialCardView) rootView, cardContainer,
          binding_cardFragmentParentContainer, cardFrameLayout, binding_cardMainLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
