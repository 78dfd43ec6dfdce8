/*
 * Binds the daily summary card: a ConstraintLayout root with a player, a scrubber and its overlay,
 * error text, two progress indicators, a previous-day card and an included download-and-share
 * section. bind finds nine children in a fixed order. The included section is wrapped in its own
 * binding through DownloadShareBinding.bind before the remaining lookups go on. inflate builds the
 * layout and routes its root through bind, and the first absent child ends binding with a
 * NullPointerException naming its ID.
 */
package app.ui.binding2;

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

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.dailysummary.DSPlayerView;
import com.lorvirio.alarmmobile.dailysummary.DSScrubberView;

public final class DailySummaryCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included section, so callers reach that section's views
   * through this object instead of through a raw View.
   */
  @NonNull
  public final DownloadShareBinding summaryLayout;

  @NonNull
  public final AlarmTextView errorText;

  @NonNull
  public final DSPlayerView player;

  @NonNull
  public final ImageView previousDayImage;

  @NonNull
  public final CardView previousDayCard;

  @NonNull
  public final BrandedProgressBar previousDayLoading;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final DSScrubberView scrubber;

  /**
   * Typed as plain View, so a view of any class with the ID scrubber_overlay satisfies the lookup.
   */
  @NonNull
  public final View scrubberOverlay;

  private DailySummaryCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadShareBinding summaryLayout, @NonNull AlarmTextView errorText,
      @NonNull DSPlayerView player, @NonNull ImageView previousDayImage,
      @NonNull CardView previousDayCard, @NonNull BrandedProgressBar previousDayLoading,
      @NonNull BrandedProgressBar progressBar, @NonNull DSScrubberView scrubber,
      @NonNull View scrubberOverlay) {
    this.rootView = rootView;
    this.summaryLayout = summaryLayout;
    this.errorText = errorText;
    this.player = player;
    this.previousDayImage = previousDayImage;
    this.previousDayCard = previousDayCard;
    this.previousDayLoading = previousDayLoading;
    this.progressBar = progressBar;
    this.scrubber = scrubber;
    this.scrubberOverlay = scrubberOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ds_download_share_layout;
      // Found as a plain View because it is exposed through a nested binding rather than as a
      // widget type of its own.
      View summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }
      // Runs right after the include is found and before the other eight lookups, so an exception
      // from this nested bind propagates from here and the later children are never searched.
      DownloadShareBinding binding_summaryLayout = DownloadShareBinding.bind(summaryLayout);

      id = R.id.ds_error_text_view;
      AlarmTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.ds_player_view;
      DSPlayerView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      // ds_previous_day is the image; the card around it is a separate required lookup under
      // ds_previous_day_card.
      id = R.id.ds_previous_day;
      ImageView previousDayImage = ViewBindings.findChildViewById(rootView, id);
      if (previousDayImage == null) {
        break missingId;
      }

      id = R.id.ds_previous_day_card;
      CardView previousDayCard = ViewBindings.findChildViewById(rootView, id);
      if (previousDayCard == null) {
        break missingId;
      }

      // previousDayLoading and progressBar are two distinct BrandedProgressBar instances from
      // different IDs, and both must be present.
      id = R.id.ds_previous_day_loading;
      BrandedProgressBar previousDayLoading = ViewBindings.findChildViewById(rootView, id);
      if (previousDayLoading == null) {
        break missingId;
      }

      id = R.id.ds_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ds_scrubber_view;
      DSScrubberView scrubber = ViewBindings.findChildViewById(rootView, id);
      if (scrubber == null) {
        break missingId;
      }

      id = R.id.scrubber_overlay;
      View scrubberOverlay = ViewBindings.findChildViewById(rootView, id);
      if (scrubberOverlay == null) {
        break missingId;
      }

      // Reached only when all nine children were found; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DailySummaryCardBinding((ConstraintLayout) rootView, binding_summaryLayout,
          errorText, player, previousDayImage, previousDayCard, previousDayLoading, progressBar,
          scrubber, scrubberOverlay);
    }
    // For example, a missing ds_player_view produces a message naming ds_player_view, and the
    // later IDs are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DailySummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated against parent without attaching, so bind gets the card root; a true
    // flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.card_daily_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
