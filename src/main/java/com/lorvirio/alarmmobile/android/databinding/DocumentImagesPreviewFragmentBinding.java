/*
 * Provides the document_images_preview_fragment views next to the root: a TextView for the image
 * number, delete and download views, a ViewPager2 and a RecyclerView. bind resolves the five
 * children in that order and builds the binding once all are present. inflate creates the tree,
 * attaches it to parent only on request and then calls bind, so a layout missing any of these ids
 * fails in either path.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.android.R;

public final class DocumentImagesPreviewFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView imageNumberText;

  @NonNull
  public final View deleteButton;

  @NonNull
  public final View downloadButton;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final RecyclerView imagesRecycler;

  /**
   * Private, so bind is the only way to construct an instance, and it passes views it has already
   * checked for null.
   */
  private DocumentImagesPreviewFragmentBinding(@NonNull View rootView, @NonNull TextView imageNumberText, @NonNull View deleteButton, @NonNull View downloadButton, @NonNull ViewPager2 imagePager, @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.imageNumberText = imageNumberText;
    this.deleteButton = deleteButton;
    this.downloadButton = downloadButton;
    this.imagePager = imagePager;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentImagesPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentImagesPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.document_images_preview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentImagesPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first so that, after a break, id still holds the id whose lookup failed.
      id = R.id.image_number_text;
      TextView imageNumberText = ViewBindings.findChildViewById(rootView, id);
      if (imageNumberText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      View deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      View downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.image_pager;
      // The lookup's generic return is cast to ViewPager2 on assignment, so the view with this id
      // must be a ViewPager2 or a ClassCastException follows.
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.images_recycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // If, say, images_recycler were absent, the four earlier lookups would succeed and control
      // would break to the throw instead of reaching this line.
      return new DocumentImagesPreviewFragmentBinding((View) rootView, imageNumberText, deleteButton, downloadButton, imagePager, imagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
