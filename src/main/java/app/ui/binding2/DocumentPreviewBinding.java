/*
 * Binds a preview screen whose root is a ConstraintLayout. It holds a group of delete and share
 * buttons, three preview surfaces (an ImageView, a RecyclerView held as pdfView and a WebView held
 * as textPreview), and a LinearLayout held as noPreviewSetting. bind looks up all seven children
 * in declared order and throws on the first one absent. It builds the binding only when all are
 * present. Which surface to show is left to callers, since this class only holds references.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

public final class DocumentPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout previewButtons;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final RecyclerView pdfView;

  @NonNull
  public final LinearLayout noPreviewSetting;

  @NonNull
  public final WebView textPreview;

  private DocumentPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout previewButtons, @NonNull LinearLayout deleteButton,
      @NonNull LinearLayout shareButton, @NonNull ImageView imagePreview,
      @NonNull RecyclerView pdfView, @NonNull LinearLayout noPreviewSetting,
      @NonNull WebView textPreview) {
    this.rootView = rootView;
    this.previewButtons = previewButtons;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.imagePreview = imagePreview;
    this.pdfView = pdfView;
    this.noPreviewSetting = noPreviewSetting;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentPreviewBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the value it holds when the labeled block is left is the ID
    // reported in the exception. For example, if the share button is absent, the message names
    // document_preview_share_button even though the two lookups before it succeeded.
    int id;
    missingId: {
      id = R2.ViewIds.document_preview_buttons;
      LinearLayout previewButtons = ViewBindings.findChildViewById(rootView, id);
      if (previewButtons == null) {
        break missingId;
      }

      id = R2.ViewIds.document_preview_delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R2.ViewIds.document_preview_share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R2.ViewIds.imagePreview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R2.ViewIds.pdfView;
      RecyclerView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R2.ViewIds.photo_setting_no_preview;
      LinearLayout noPreviewSetting = ViewBindings.findChildViewById(rootView, id);
      if (noPreviewSetting == null) {
        break missingId;
      }

      id = R2.ViewIds.textPreview;
      WebView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      // All seven children are non-null here. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DocumentPreviewBinding((ConstraintLayout) rootView, previewButtons, deleteButton,
          shareButton, imagePreview, pdfView, noPreviewSetting, textPreview);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
