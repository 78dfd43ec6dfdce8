/*
 * Gives typed access to the download, share and replay controls of an already inflated layout
 * whose root is a ConstraintLayout. The caller passes that root to bind, which looks up twelve
 * child views by id in a fixed order and also takes the root itself as
 * highlightsDownloadShareLayout. It then hands every view to the private constructor. All fields
 * are final and set once, so a returned holder never changes, and each view it exposes was
 * confirmed present when bind ran.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class DailySummaryDownloadShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton downloadButton;

  @NonNull
  public final LinearLayout downloadContainer;

  @NonNull
  public final AlarmTextView downloadLabel;

  @NonNull
  public final Guideline footerGuideline;

  @NonNull
  public final AlarmTextView getMoreLink;

  /**
   * This is the root view itself, not a child, so it and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout highlightsDownloadShareLayout;

  @NonNull
  public final AppCompatImageButton replayButton;

  @NonNull
  public final LinearLayout replayContainer;

  @NonNull
  public final AlarmTextView replayLabel;

  @NonNull
  public final AppCompatImageButton shareButton;

  @NonNull
  public final LinearLayout shareContainer;

  @NonNull
  public final AlarmTextView shareLabel;

  @NonNull
  public final BrandedProgressBar sharingProgressBar;

  /**
   * Only bind calls this constructor, so every instance holds a non-null reference for each of its
   * fourteen fields.
   */
  private DailySummaryDownloadShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton downloadButton, @NonNull LinearLayout downloadContainer,
      @NonNull AlarmTextView downloadLabel, @NonNull Guideline footerGuideline,
      @NonNull AlarmTextView getMoreLink, @NonNull ConstraintLayout highlightsDownloadShareLayout,
      @NonNull AppCompatImageButton replayButton, @NonNull LinearLayout replayContainer,
      @NonNull AlarmTextView replayLabel, @NonNull AppCompatImageButton shareButton,
      @NonNull LinearLayout shareContainer, @NonNull AlarmTextView shareLabel,
      @NonNull BrandedProgressBar sharingProgressBar) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.downloadLabel = downloadLabel;
    this.footerGuideline = footerGuideline;
    this.getMoreLink = getMoreLink;
    this.highlightsDownloadShareLayout = highlightsDownloadShareLayout;
    this.replayButton = replayButton;
    this.replayContainer = replayContainer;
    this.replayLabel = replayLabel;
    this.shareButton = shareButton;
    this.shareContainer = shareContainer;
    this.shareLabel = shareLabel;
    this.sharingProgressBar = sharingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailySummaryDownloadShareLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw below, and id still holds the lookup that
    // failed.
    missingId: {
      id = R.id.download_button;
      // findChildViewById is generic, so its result is cast to the declared type. A view that has
      // this id but is of another class fails here with ClassCastException, not with the
      // missing-view exception.
      AppCompatImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_container;
      LinearLayout downloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadContainer == null) {
        break missingId;
      }

      id = R.id.download_label;
      AlarmTextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.footer_guideline;
      Guideline footerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (footerGuideline == null) {
        break missingId;
      }

      id = R.id.get_more_link;
      AlarmTextView getMoreLink = ViewBindings.findChildViewById(rootView, id);
      if (getMoreLink == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches below rootView.
      // A root of another type fails here with ClassCastException, before the replay and share
      // lookups run.
      ConstraintLayout highlightsDownloadShareLayout = (ConstraintLayout) rootView;

      id = R.id.replay_button;
      AppCompatImageButton replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.replay_container;
      LinearLayout replayContainer = ViewBindings.findChildViewById(rootView, id);
      if (replayContainer == null) {
        break missingId;
      }

      id = R.id.replay_label;
      AlarmTextView replayLabel = ViewBindings.findChildViewById(rootView, id);
      if (replayLabel == null) {
        break missingId;
      }

      id = R.id.share_button;
      AppCompatImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_container;
      LinearLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_label;
      AlarmTextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.sharing_progress_bar;
      BrandedProgressBar sharingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (sharingProgressBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new DailySummaryDownloadShareLayoutBinding((ConstraintLayout) rootView,
          downloadButton, downloadContainer, downloadLabel, footerGuideline, getMoreLink,
          highlightsDownloadShareLayout, replayButton, replayContainer, replayLabel, shareButton,
          shareContainer, shareLabel, sharingProgressBar);
    }
    // getResourceName turns the numeric id into "package:id/entry". A failure at share_label, for
    // example, produces "Missing required view with ID: <package>:id/share_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
