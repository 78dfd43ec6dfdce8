/*
 * Binds the home_document_preview_fragment layout, exposing share and delete buttons, a
 * RecyclerView held as pdfView, a WebView for text, an ImageView and a no-preview view. All six
 * must exist in the inflated tree for a binding to be created. bind checks them in the order the
 * fields are declared and throws on the first id it cannot find.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class JalreRexPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The share and delete buttons are typed as plain View, so only View methods, such as setting
   * click listeners, are available without a cast.
   */
  @NonNull
  public final View documentPreviewShareButton;

  @NonNull
  public final View documentPreviewDeleteButton;

  /**
   * Typed as RecyclerView, so the view under pdf_view must be a RecyclerView or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final RecyclerView pdfView;

  @NonNull
  public final WebView textPreview;

  @NonNull
  public final ImageView imagePreview;

  @NonNull
  public final View photoSettingNoPreview;

  private JalreRexPreviewFragmentBinding(@NonNull View rootView, @NonNull View documentPreviewShareButton, @NonNull View documentPreviewDeleteButton, @NonNull RecyclerView pdfView, @NonNull WebView textPreview, @NonNull ImageView imagePreview, @NonNull View photoSettingNoPreview) {
    this.rootView = rootView;
    this.documentPreviewShareButton = documentPreviewShareButton;
    this.documentPreviewDeleteButton = documentPreviewDeleteButton;
    this.pdfView = pdfView;
    this.textPreview = textPreview;
    this.imagePreview = imagePreview;
    this.photoSettingNoPreview = photoSettingNoPreview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JalreRexPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalreRexPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates home_document_preview_fragment unattached so the returned view is the layout root;
    // a true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.home_document_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalreRexPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the last value assigned, which is the id whose lookup returned null;
    // views after it in the sequence are never looked up.
    missingId: {
      id = R.id.document_preview_share_button;
      View documentPreviewShareButton = ViewBindings.findChildViewById(rootView, id);
      if (documentPreviewShareButton == null) {
        break missingId;
      }

      id = R.id.document_preview_delete_button;
      View documentPreviewDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (documentPreviewDeleteButton == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      RecyclerView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.text_preview;
      WebView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = ViewBindings.findChildViewById(rootView, id);
      if (imagePreview == null) {
        break missingId;
      }

      id = R.id.photo_setting_no_preview;
      View photoSettingNoPreview = ViewBindings.findChildViewById(rootView, id);
      if (photoSettingNoPreview == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so the constructor never receives null.
      return new JalreRexPreviewFragmentBinding((View) rootView, documentPreviewShareButton, documentPreviewDeleteButton, pdfView, textPreview, imagePreview, photoSettingNoPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
