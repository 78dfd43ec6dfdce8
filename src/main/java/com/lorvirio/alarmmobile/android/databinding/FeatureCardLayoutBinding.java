/*
 * Binds the feature_card_layout layout, whose root is a MaterialCardView. inflate builds the tree
 * and hands the root to bind. bind looks up five required child views by id: two LinearLayout
 * containers, an overlay FrameLayout, an IndeterminateProgressBarView and an AlarmTextView title.
 * It stores them in final fields of a new instance. A missing id makes bind throw a
 * NullPointerException naming the first one absent in lookup order; getRoot returns the card.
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
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.google.android.material.card.MaterialCardView;

public final class FeatureCardLayoutBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers the card's own methods without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout featureCardContentsContainer;

  @NonNull
  public final LinearLayout featureCardHeaderGlyphsContainer;

  /**
   * A FrameLayout, so children added to it stack on one another rather than being laid out in a
   * row.
   */
  @NonNull
  public final FrameLayout featureCardOverlayContainer;

  /**
   * The view with this id in the layout must be an IndeterminateProgressBarView or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final IndeterminateProgressBarView featureCardProgressBar;

  @NonNull
  public final AlarmTextView featureCardTitle;

  private FeatureCardLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout featureCardContentsContainer,
      @NonNull LinearLayout featureCardHeaderGlyphsContainer,
      @NonNull FrameLayout featureCardOverlayContainer,
      @NonNull IndeterminateProgressBarView featureCardProgressBar,
      @NonNull AlarmTextView featureCardTitle) {
    this.rootView = rootView;
    this.featureCardContentsContainer = featureCardContentsContainer;
    this.featureCardHeaderGlyphsContainer = featureCardHeaderGlyphsContainer;
    this.featureCardOverlayContainer = featureCardOverlayContainer;
    this.featureCardProgressBar = featureCardProgressBar;
    this.featureCardTitle = featureCardTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card itself for bind. When attachToParent is
    // true the card is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.feature_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureCardLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups follow field order. If feature_card_progress_bar and feature_card_title are both
      // absent, the first three succeed, the fourth breaks, and the message names
      // feature_card_progress_bar.
      id = R.id.feature_card_contents_container;
      LinearLayout featureCardContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureCardContentsContainer == null) {
        break missingId;
      }

      id = R.id.feature_card_header_glyphs_container;
      LinearLayout featureCardHeaderGlyphsContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureCardHeaderGlyphsContainer == null) {
        break missingId;
      }

      id = R.id.feature_card_overlay_container;
      FrameLayout featureCardOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureCardOverlayContainer == null) {
        break missingId;
      }

      id = R.id.feature_card_progress_bar;
      IndeterminateProgressBarView featureCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (featureCardProgressBar == null) {
        break missingId;
      }

      id = R.id.feature_card_title;
      AlarmTextView featureCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (featureCardTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // root is not a MaterialCardView.
      return new FeatureCardLayoutBinding((MaterialCardView) rootView,
          featureCardContentsContainer, featureCardHeaderGlyphsContainer,
          featureCardOverlayContainer, featureCardProgressBar, featureCardTitle);
    }
    // getResourceName converts the id left by the break into its resource name; an id unknown to
    // the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
