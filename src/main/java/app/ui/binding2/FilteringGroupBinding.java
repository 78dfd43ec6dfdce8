/*
 * Binds a ConstraintLayout holding a background view, an apply button, a title, a name entry
 * field, a cancel image, a progress bar, counter and error texts, and an optional Guideline.
 * inflate creates the layout detached, adds it to the parent when asked, and passes it to bind.
 * bind looks the views up in field order and stops at the first required view that is absent,
 * reporting its id in a NullPointerException. divider is the only view allowed to be missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedEditText;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class FilteringGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlarmButton btnApply;

  /**
   * The only nullable field. bind stores whatever the divider lookup returns, so code that reads
   * it must handle null.
   */
  @Nullable
  public final Guideline divider;

  @NonNull
  public final AlarmTextView filterCameraStreamsTitle;

  @NonNull
  public final BrandedEditText groupName;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final BrandedProgressBar loadingBar;

  @NonNull
  public final AlarmTextView txtCounter;

  @NonNull
  public final AlarmTextView txtError;

  private FilteringGroupBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AlarmButton btnApply, @Nullable Guideline divider,
      @NonNull AlarmTextView filterCameraStreamsTitle, @NonNull BrandedEditText groupName,
      @NonNull ImageView imgCancel, @NonNull BrandedProgressBar loadingBar,
      @NonNull AlarmTextView txtCounter, @NonNull AlarmTextView txtError) {
    this.rootView = rootView;
    this.background = background;
    this.btnApply = btnApply;
    this.divider = divider;
    this.filterCameraStreamsTitle = filterCameraStreamsTitle;
    this.groupName = groupName;
    this.imgCancel = imgCancel;
    this.loadingBar = loadingBar;
    this.txtCounter = txtCounter;
    this.txtError = txtError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilteringGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. A non-null parent
    // still supplies layout params. Adding it to the parent is done by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.mvtu_filtering_groups_new_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilteringGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent required lookup; the break statements rely on it to name the
    // view that failed.
    int id;
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_apply;
      AlarmButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants.
      Guideline divider = ViewBindings.findChildViewById(rootView, R.id.divider);

      // id is set again here. The divider lookup above never assigns id, which does no harm
      // because a null divider never breaks.
      id = R.id.filter_camera_streams_title;
      AlarmTextView filterCameraStreamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCameraStreamsTitle == null) {
        break missingId;
      }

      id = R.id.group_name;
      BrandedEditText groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      BrandedProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.txt_counter;
      AlarmTextView txtCounter = ViewBindings.findChildViewById(rootView, id);
      if (txtCounter == null) {
        break missingId;
      }

      id = R.id.txt_error;
      AlarmTextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // The root is cast only after every required lookup has passed; divider may be null at this
      // point.
      return new FilteringGroupBinding((ConstraintLayout) rootView, background, btnApply, divider,
          filterCameraStreamsTitle, groupName, imgCancel, loadingBar, txtCounter, txtError);
    }
    // Example: if txt_counter is absent, the six required lookups before it pass, id holds
    // txt_counter when the break runs, and the message names it. txt_error is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
