/*
 * Binds an image-preview tree: a ViewPager2 for the images, a RecyclerView, a counter text and a
 * ConstraintLayout plus delete and download buttons. bind finds all six children by id in a fixed
 * order, keeps the root as a plain View and throws a NullPointerException naming the first missing
 * id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.ViewIds;

/**
 * Binding for the root View element.
 */
public final class DocumentImagePreviewBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final LinearLayout deleteButton;

  @NonNull
  public final LinearLayout downloadButton;

  @NonNull
  public final AlarmTextView imageNumberText;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final RecyclerView imagesRecycler;

  /**
   * Parameter order differs from the field declaration order; bind passes its arguments in this
   * order, so reordering either side can silently swap same-typed views such as the two
   * LinearLayout buttons.
   */
  private DocumentImagePreviewBinding(@NonNull View rootView,
      @NonNull LinearLayout deleteButton, @NonNull LinearLayout downloadButton,
      @NonNull ConstraintLayout actionButtons, @NonNull AlarmTextView imageNumberText,
      @NonNull RecyclerView imagesRecycler, @NonNull ViewPager2 imagePager) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.imageNumberText = imageNumberText;
    this.imagePager = imagePager;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImagePreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the message names the earliest
      // one here, e.g. the delete button before the pager.
      id = ViewIds.document_image_preview_delete_button;
      LinearLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = ViewIds.document_image_preview_download_button;
      LinearLayout downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = ViewIds.document_images_preview_action_buttons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = ViewIds.document_images_preview_image_number_text_view;
      AlarmTextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberText == null) {
        break missingId;
      }

      id = ViewIds.document_images_preview_recycler_view;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      id = ViewIds.image_view_pager;
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      // No cast: the root is passed as is, unlike the other bindings in this package that require
      // a specific layout type.
      return new DocumentImagePreviewBinding(rootView, deleteButton, downloadButton, actionButtons,
          imageNumberText, imagesRecycler, imagePager);
    }
    // id still holds the lookup that failed, since each assignment precedes its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
