/*
 * Gives typed access to the views of one layout so callers need not look them up by id. inflate
 * builds the tree from LayoutIds.mvtu_filtering_groups_groups_view and hands its root to bind.
 * bind finds each child by id in a fixed order and stops with a NullPointerException naming the
 * first required view it cannot find. Otherwise it passes every view to the private constructor.
 * The divider, footer and loadingBar lookups are not checked, so those fields may be null, and a
 * footer that is found is wrapped in its own nested binding.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.FadingEdgeRecyclerViewLight;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class GaldaLixBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final AlarmButton applyButton;

  @NonNull
  public final AlarmButton newGroupButton;

  /**
   * May be null because bind does not stop when the divider lookup fails, so callers must check it
   * before use.
   */
  @Nullable
  public final Guideline divider;

  @NonNull
  public final AlarmTextView filterCameraStreamsTitle;

  /**
   * Nested binding built from the footer view; null when no footer view was found.
   */
  @Nullable
  public final TintableImageBinding2 footer;

  @NonNull
  public final FadingEdgeRecyclerViewLight groupsRecycler;

  @NonNull
  public final AlarmTextView groupsTitle;

  @NonNull
  public final ImageView imgCancel;

  /**
   * May be null for the same reason as divider: bind keeps going when this lookup finds nothing.
   */
  @Nullable
  public final BrandedProgressBar loadingBar;

  @NonNull
  public final AlarmTextView txtDisclaimer;

  private GaldaLixBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull AlarmButton applyButton, @NonNull AlarmButton newGroupButton,
      @Nullable Guideline divider, @NonNull AlarmTextView filterCameraStreamsTitle,
      @Nullable TintableImageBinding2 footer, @NonNull FadingEdgeRecyclerViewLight groupsRecycler,
      @NonNull AlarmTextView groupsTitle, @NonNull ImageView imgCancel,
      @Nullable BrandedProgressBar loadingBar, @NonNull AlarmTextView txtDisclaimer) {
    this.rootView = rootView;
    this.background = background;
    this.applyButton = applyButton;
    this.newGroupButton = newGroupButton;
    this.divider = divider;
    this.filterCameraStreamsTitle = filterCameraStreamsTitle;
    this.footer = footer;
    this.groupsRecycler = groupsRecycler;
    this.groupsTitle = groupsTitle;
    this.imgCancel = imgCancel;
    this.loadingBar = loadingBar;
    this.txtDisclaimer = txtDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaldaLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the returned view is the layout's own root and
    // not the parent; with true, bind would receive the parent and look up children or cast from
    // there.
    View root = inflater.inflate(LayoutIds.mvtu_filtering_groups_groups_view, parent, false);
    // parent is only used when attachToParent is true, so a null parent is acceptable only
    // together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaldaLixBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    // Each failed required lookup breaks out of this labelled block and skips the return, so the
    // code after the block runs only on failure, with id still set to the view that was missing.
    missingId: {
      id = ViewIds.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.btn_apply;
      AlarmButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ViewIds.btn_new_group;
      AlarmButton newGroupButton = ViewBindings.findChildViewById(rootView, id);
      if (newGroupButton == null) {
        break missingId;
      }

      // No null check here: an absent divider is stored as null rather than ending the bind.
      id = ViewIds.divider;
      Guideline divider = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.filter_camera_streams_title;
      AlarmTextView filterCameraStreamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCameraStreamsTitle == null) {
        break missingId;
      }

      // The footer is found as a plain View and, when present, passed to
      // TintableImageBinding2.bind; anything that call throws propagates out of this method.
      id = ViewIds.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      TintableImageBinding2 footer_;
      if (footer == null) {
        footer_ = null;
      } else {
        footer_ = TintableImageBinding2.bind(footer);
      }

      id = ViewIds.groups_recycler;
      FadingEdgeRecyclerViewLight groupsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = ViewIds.groups_title;
      AlarmTextView groupsTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupsTitle == null) {
        break missingId;
      }

      id = ViewIds.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = ViewIds.loading_bar;
      BrandedProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.txt_disclaimer;
      AlarmTextView txtDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (txtDisclaimer == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GaldaLixBinding((ConstraintLayout) rootView, background, applyButton,
          newGroupButton, divider, filterCameraStreamsTitle, footer_, groupsRecycler, groupsTitle,
          imgCancel, loadingBar, txtDisclaimer);
    }
    // Turns the numeric id into its resource name for the message; for example, if btn_new_group
    // is absent, id still holds ViewIds.btn_new_group and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
