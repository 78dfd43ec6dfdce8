/*
 * Binds a ConstraintLayout-rooted panel with download, replay and share actions, each made of a
 * container, an image button and a label, plus a guideline, a link text and a progress bar. There
 * is no inflate. bind takes an already inflated view, looks up twelve ids in a fixed order, and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * id it could not find. The content and rootView fields hold the same ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DownloadShareBinding implements ViewBinding {
  /**
   * Returned by getRoot. The content field points to this same object.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton downloadButton;

  public final LinearLayout downloadContainer;

  public final AlarmTextView downloadLabel;

  /**
   * A Guideline is looked up like any other view, so the layout must declare it under the
   * footer_guideline id or binding fails.
   */
  public final Guideline footerGuideline;

  public final AlarmTextView getMoreLink;

  public final ConstraintLayout content;

  public final AppCompatImageButton replayButton;

  public final LinearLayout replayContainer;

  public final AlarmTextView replayLabel;

  public final AppCompatImageButton shareButton;

  public final LinearLayout shareContainer;

  public final AlarmTextView shareLabel;

  public final BrandedProgressBar sharingProgressBar;

  private DownloadShareBinding(ConstraintLayout rootView, AppCompatImageButton downloadButton,
      LinearLayout downloadContainer, AlarmTextView downloadLabel, Guideline footerGuideline,
      AlarmTextView getMoreLink, ConstraintLayout content, AppCompatImageButton replayButton,
      LinearLayout replayContainer, AlarmTextView replayLabel, AppCompatImageButton shareButton,
      LinearLayout shareContainer, AlarmTextView shareLabel, BrandedProgressBar sharingProgressBar) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.downloadContainer = downloadContainer;
    this.downloadLabel = downloadLabel;
    this.footerGuideline = footerGuideline;
    this.getMoreLink = getMoreLink;
    this.content = content;
    this.replayButton = replayButton;
    this.replayContainer = replayContainer;
    this.replayLabel = replayLabel;
    this.shareButton = shareButton;
    this.shareContainer = shareContainer;
    this.shareLabel = shareLabel;
    this.sharingProgressBar = sharingProgressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is overwritten just before each lookup and read only after a break, so it names the view
   * that was missing. For example, with the three download views and the guideline present but
   * get_more_link absent, the message names get_more_link and the replay and share views are never
   * searched for.
   */
  public static DownloadShareBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.download_button;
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

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first five views are found rather than the missing-view
      // error. This step leaves id unchanged.
      ConstraintLayout content = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root field, so it and content end up holding the same
      // reference.
      return new DownloadShareBinding((ConstraintLayout) rootView, downloadButton,
          downloadContainer, downloadLabel, footerGuideline, getMoreLink, content, replayButton,
          replayContainer, replayLabel, shareButton, shareContainer, shareLabel,
          sharingProgressBar);
    }
    // Reached only through a break. getResourceName gives the id's full name, so the message
    // states exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
