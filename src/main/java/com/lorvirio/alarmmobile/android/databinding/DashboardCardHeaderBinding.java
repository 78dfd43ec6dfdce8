/*
 * Binds a dashboard card header whose root is a LinearLayout. It holds an arrow image, a text view
 * and four ViewStub placeholders for optional header content. bind checks six children in order
 * and takes the root itself as cardMainLayer. The first absent id raises a NullPointerException
 * that names it. DashboardCardStubBinding calls this bind on its nested header view.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

public final class DashboardCardHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlImageView cardArrow;

  /**
   * This is the root view itself, so it equals getRoot() and is not looked up by id.
   */
  @NonNull
  public final LinearLayout cardMainLayer;

  @NonNull
  public final AlarmTextView cardText;

  /**
   * Each ViewStub field keeps the stub found at bind time. Inflating a stub replaces it in its
   * parent, so after that the field no longer points at the displayed content.
   */
  @NonNull
  public final ViewStub stubImportExtraText;

  @NonNull
  public final ViewStub stubImportHeaderIcon;

  @NonNull
  public final ViewStub stubImportHeaderImage;

  @NonNull
  public final ViewStub stubImportHeaderText;

  private DashboardCardHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RtlImageView cardArrow, @NonNull LinearLayout cardMainLayer,
      @NonNull AlarmTextView cardText, @NonNull ViewStub stubImportExtraText,
      @NonNull ViewStub stubImportHeaderIcon, @NonNull ViewStub stubImportHeaderImage,
      @NonNull ViewStub stubImportHeaderText) {
    this.rootView = rootView;
    this.cardArrow = cardArrow;
    this.cardMainLayer = cardMainLayer;
    this.cardText = cardText;
    this.stubImportExtraText = stubImportExtraText;
    this.stubImportHeaderIcon = stubImportHeaderIcon;
    this.stubImportHeaderImage = stubImportHeaderImage;
    this.stubImportHeaderText = stubImportHeaderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardCardHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. If card_arrow is absent, for instance, the remaining five
    // ids are never checked.
    missingId: {
      id = R.id.card_arrow;
      RtlImageView cardArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardArrow == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the child lookup only looks below
      // rootView. A non-LinearLayout root throws ClassCastException here.
      LinearLayout cardMainLayer = (LinearLayout) rootView;

      id = R.id.card_text;
      AlarmTextView cardText = ViewBindings.findChildViewById(rootView, id);
      if (cardText == null) {
        break missingId;
      }

      // All four stubs are required, so bind fails if any has already been inflated and replaced.
      id = R.id.stub_import_extra_text;
      ViewStub stubImportExtraText = ViewBindings.findChildViewById(rootView, id);
      if (stubImportExtraText == null) {
        break missingId;
      }

      id = R.id.stub_import_header_icon;
      ViewStub stubImportHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (stubImportHeaderIcon == null) {
        break missingId;
      }

      id = R.id.stub_import_header_image;
      ViewStub stubImportHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (stubImportHeaderImage == null) {
        break missingId;
      }

      id = R.id.stub_import_header_text;
      ViewStub stubImportHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (stubImportHeaderText == null) {
        break missingId;
      }

      return new DashboardCardHeaderBinding((LinearLayout) rootView, cardArrow, cardMainLayer,
          cardText, stubImportExtraText, stubImportHeaderIcon, stubImportHeaderImage,
          stubImportHeaderText);
    }
    // Reports the resource name of the single id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
