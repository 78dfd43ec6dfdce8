/*
 * Binds the document images picker layout. The capture, gallery, permission prompt, local image
 * and guideline views are nullable fields, while the selected pictures grid is non-null. inflate
 * builds the hierarchy from document_images_picker_fragment and passes it to bind. bind looks up
 * all eleven children but lets only one absence abort binding. Callers must null-check every
 * nullable field before use, since bind stores null for any child the hierarchy lacks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.android.view.AutofitGridRecyclerView;

public final class DocumentImagesPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available without a cast. It is null when the
   * hierarchy has no capture_images_clickable child.
   */
  @Nullable
  public final View captureImagesClickable;

  @Nullable
  public final ImageView captureImagesGlyph;

  @Nullable
  public final TextView captureImagesTitle;

  @Nullable
  public final AutofitGridRecyclerView localImagesRecyclerView;

  @Nullable
  public final TextView localImagesTitle;

  @Nullable
  public final TextView permissionPromptText;

  @Nullable
  public final TextView permissionPromptTextButton;

  @Nullable
  public final LinearLayout selectCameraImageButton;

  @Nullable
  public final LinearLayout selectGalleryImageButton;

  /**
   * The only non-null child field; bind throws rather than build a binding without it.
   */
  @NonNull
  public final AutofitGridRecyclerView selectedPicturesRecyclerView;

  @Nullable
  public final Guideline verticalGuideline;

  private DocumentImagesPickerBinding(@NonNull ConstraintLayout rootView,
      @Nullable View captureImagesClickable, @Nullable ImageView captureImagesGlyph,
      @Nullable TextView captureImagesTitle,
      @Nullable AutofitGridRecyclerView localImagesRecyclerView,
      @Nullable TextView localImagesTitle, @Nullable TextView permissionPromptText,
      @Nullable TextView permissionPromptTextButton, @Nullable LinearLayout selectCameraImageButton,
      @Nullable LinearLayout selectGalleryImageButton,
      @NonNull AutofitGridRecyclerView selectedPicturesRecyclerView,
      @Nullable Guideline verticalGuideline) {
    this.rootView = rootView;
    this.captureImagesClickable = captureImagesClickable;
    this.captureImagesGlyph = captureImagesGlyph;
    this.captureImagesTitle = captureImagesTitle;
    this.localImagesRecyclerView = localImagesRecyclerView;
    this.localImagesTitle = localImagesTitle;
    this.permissionPromptText = permissionPromptText;
    this.permissionPromptTextButton = permissionPromptTextButton;
    this.selectCameraImageButton = selectCameraImageButton;
    this.selectGalleryImageButton = selectGalleryImageButton;
    this.selectedPicturesRecyclerView = selectedPicturesRecyclerView;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImagesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, the parent supplies layout parameters only and attaching
    // waits on attachToParent. A null parent means no parameters are generated.
    View root = inflater.inflate(R.layout.document_images_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImagesPickerBinding bind(@NonNull View rootView) {
    // Only the selected pictures list is required; the other views may be absent.
    int id;
    // Here id is assigned inside each call's argument list. By the time the required check runs it
    // holds R.id.selected_pictures_recycler_view, which is the only value the exception below can
    // ever report.
    missingId: {
      View captureImagesClickable = ViewBindings.findChildViewById(rootView, id = R.id.capture_images_clickable
      );

      ImageView captureImagesGlyph = ViewBindings.findChildViewById(rootView, id = R.id.capture_images_glyph);

      TextView captureImagesTitle = ViewBindings.findChildViewById(rootView, id = R.id.capture_images_title);

      // A second AutofitGridRecyclerView, for local images. Unlike the selected pictures grid, it
      // may be null.
      AutofitGridRecyclerView localImagesRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.local_images_recycler_view
      );

      TextView localImagesTitle = ViewBindings.findChildViewById(rootView, id = R.id.local_images_title);

      TextView permissionPromptText = ViewBindings.findChildViewById(rootView, id = R.id.permission_prompt_text);

      TextView permissionPromptTextButton = ViewBindings.findChildViewById(rootView, id = R.id.permission_prompt_text_button
      );

      // Both select buttons are LinearLayout containers looked up like any view; a missing one
      // yields a null field, not an exception.
      LinearLayout selectCameraImageButton = ViewBindings.findChildViewById(rootView, id = R.id.select_camera_image_button
      );

      LinearLayout selectGalleryImageButton = ViewBindings.findChildViewById(rootView, id = R.id.select_gallery_image_button
      );

      AutofitGridRecyclerView selectedPicturesRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.selected_pictures_recycler_view
      );
      // The optional lookups above run whatever their results, so their order only affects id.
      // This check is the single exit to the error path.
      if (selectedPicturesRecyclerView == null) {
        break missingId;
      }

      // The guideline is looked up after the required check, so it is never searched when the
      // selected pictures grid is absent.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id = R.id.vertical_guideline);

      // The optional fields are passed through as found, possibly null. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new DocumentImagesPickerBinding((ConstraintLayout) rootView, captureImagesClickable,
          captureImagesGlyph, captureImagesTitle, localImagesRecyclerView, localImagesTitle, permissionPromptText, permissionPromptTextButton, selectCameraImageButton, selectGalleryImageButton, selectedPicturesRecyclerView, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
