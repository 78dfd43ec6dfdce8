/*
 * Gives typed access to the views of the card_daily_summary_fragment layout, including a nested
 * binding for an included download and share section. inflate creates the hierarchy and hands it
 * to bind, and bind can also be given an existing view. bind looks up nine children in a fixed
 * order and wraps the first of them in a DailySummaryDownloadShareLayoutBinding. It returns the
 * finished binding only if every lookup found a view, and otherwise throws a NullPointerException
 * naming the first absent id. The root must be a ConstraintLayout.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.dailysummary.DSPlayerView;
import com.lorvirio.alarmmobile.dailysummary.DSScrubberView;

public final class CardDailySummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored as a binding object rather than a raw view, so callers reach the included section's own
   * views through it.
   */
  @NonNull
  public final DailySummaryDownloadShareLayoutBinding dsDownloadShareLayout;

  @NonNull
  public final AlarmTextView dsErrorTextView;

  @NonNull
  public final DSPlayerView dsPlayerView;

  @NonNull
  public final ImageView dsPreviousDay;

  @NonNull
  public final CardView dsPreviousDayCard;

  @NonNull
  public final BrandedProgressBar dsPreviousDayLoading;

  @NonNull
  public final BrandedProgressBar dsProgressBar;

  @NonNull
  public final DSScrubberView dsScrubberView;

  @NonNull
  public final View scrubberOverlay;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private CardDailySummaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailySummaryDownloadShareLayoutBinding dsDownloadShareLayout,
      @NonNull AlarmTextView dsErrorTextView, @NonNull DSPlayerView dsPlayerView,
      @NonNull ImageView dsPreviousDay, @NonNull CardView dsPreviousDayCard,
      @NonNull BrandedProgressBar dsPreviousDayLoading, @NonNull BrandedProgressBar dsProgressBar,
      @NonNull DSScrubberView dsScrubberView, @NonNull View scrubberOverlay) {
    this.rootView = rootView;
    this.dsDownloadShareLayout = dsDownloadShareLayout;
    this.dsErrorTextView = dsErrorTextView;
    this.dsPlayerView = dsPlayerView;
    this.dsPreviousDay = dsPreviousDay;
    this.dsPreviousDayCard = dsPreviousDayCard;
    this.dsPreviousDayLoading = dsPreviousDayLoading;
    this.dsProgressBar = dsProgressBar;
    this.dsScrubberView = dsScrubberView;
    this.scrubberOverlay = scrubberOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDailySummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. When attachToParent is true
    // the root is added on the next line, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.card_daily_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDailySummaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Labeled block: any failed lookup breaks out with id naming the missing view, and the code
      // after the block builds the error from it.
      id = R.id.ds_download_share_layout;
      View dsDownloadShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (dsDownloadShareLayout == null) {
        break missingId;
      }
      // The included view is wrapped by DailySummaryDownloadShareLayoutBinding.bind before the
      // remaining lookups run. id is not changed by this step.
      DailySummaryDownloadShareLayoutBinding binding_dsDownloadShareLayout = DailySummaryDownloadShareLayoutBinding.bind(dsDownloadShareLayout);

      id = R.id.ds_error_text_view;
      AlarmTextView dsErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (dsErrorTextView == null) {
        break missingId;
      }

      id = R.id.ds_player_view;
      DSPlayerView dsPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (dsPlayerView == null) {
        break missingId;
      }

      id = R.id.ds_previous_day;
      ImageView dsPreviousDay = ViewBindings.findChildViewById(rootView, id);
      if (dsPreviousDay == null) {
        break missingId;
      }

      id = R.id.ds_previous_day_card;
      CardView dsPreviousDayCard = ViewBindings.findChildViewById(rootView, id);
      if (dsPreviousDayCard == null) {
        break missingId;
      }

      id = R.id.ds_previous_day_loading;
      BrandedProgressBar dsPreviousDayLoading = ViewBindings.findChildViewById(rootView, id);
      if (dsPreviousDayLoading == null) {
        break missingId;
      }

      id = R.id.ds_progress_bar;
      BrandedProgressBar dsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dsProgressBar == null) {
        break missingId;
      }

      id = R.id.ds_scrubber_view;
      DSScrubberView dsScrubberView = ViewBindings.findChildViewById(rootView, id);
      if (dsScrubberView == null) {
        break missingId;
      }

      id = R.id.scrubber_overlay;
      View scrubberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scrubberOverlay == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CardDailySummaryFragmentBinding((ConstraintLayout) rootView,
          binding_dsDownloadShareLayout, dsErrorTextView, dsPlayerView, dsPreviousDay,
          dsPreviousDayCard, dsPreviousDayLoading, dsProgressBar, dsScrubberView, scrubberOverlay);
    }
    // getResourceName returns the full package:type/entry form of the last attempted id, so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
