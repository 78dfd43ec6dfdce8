/*
 * Binds a ConstraintLayout-rooted header made of three TextViews, an ImageView, a progress bar and
 * a RelativeLayout. bind resolves them by id in a fixed order and passes them to the private
 * constructor. There is no inflate, so the caller supplies an existing view tree. The first id
 * found absent raises NullPointerException with that id's resource name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TorriDexHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field except cardEndLayout is filled from an id beginning camera_installations_header,
   * not from an id matching the field's name.
   */
  @NonNull
  public final TextView torriDexHeaderDesc;

  @NonNull
  public final TextView torriDexHeaderEndText;

  @NonNull
  public final ImageView torriDexHeaderIcon;

  @NonNull
  public final BrandedProgressBar torriDexHeaderLoadingSpinner;

  @NonNull
  public final TextView torriDexHeaderTitle;

  @NonNull
  public final RelativeLayout cardEndLayout;

  /**
   * Private, so a binding exists only after bind has found all six views; the three TextView
   * parameters are told apart only by position, so the call in bind must list them in this same
   * order.
   */
  private TorriDexHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView torriDexHeaderDesc,
      @NonNull TextView torriDexHeaderEndText,
      @NonNull ImageView torriDexHeaderIcon,
      @NonNull BrandedProgressBar torriDexHeaderLoadingSpinner,
      @NonNull TextView torriDexHeaderTitle, @NonNull RelativeLayout cardEndLayout) {
    this.rootView = rootView;
    this.torriDexHeaderDesc = torriDexHeaderDesc;
    this.torriDexHeaderEndText = torriDexHeaderEndText;
    this.torriDexHeaderIcon = torriDexHeaderIcon;
    this.torriDexHeaderLoadingSpinner = torriDexHeaderLoadingSpinner;
    this.torriDexHeaderTitle = torriDexHeaderTitle;
    this.cardEndLayout = cardEndLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TorriDexHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break from this block leaves id holding the
    // lookup that failed, which the code after the block reports.
    missingId: {
      id = R.id.camera_installations_header_desc;
      TextView torriDexHeaderDesc = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeaderDesc == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_end_text;
      TextView torriDexHeaderEndText = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeaderEndText == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_icon;
      ImageView torriDexHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeaderIcon == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_loading_spinner;
      // The search result is cast to BrandedProgressBar; a view of another class here fails with
      // ClassCastException instead of reaching the missing-view path.
      BrandedProgressBar torriDexHeaderLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeaderLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.camera_installations_header_title;
      TextView torriDexHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (torriDexHeaderTitle == null) {
        break missingId;
      }

      id = R.id.card_end_layout;
      RelativeLayout cardEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardEndLayout == null) {
        break missingId;
      }

      return new TorriDexHeaderBinding((ConstraintLayout) rootView,
          torriDexHeaderDesc, torriDexHeaderEndText,
          torriDexHeaderIcon, torriDexHeaderLoadingSpinner,
          torriDexHeaderTitle, cardEndLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
