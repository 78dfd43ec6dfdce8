/*
 * Holds typed references to the views of the mvtu_filtering_groups_view layout so callers reach
 * them without their own lookups. inflate builds the view tree from that layout, optionally adds
 * it to a parent, and hands the root to bind. bind looks up each child by id and throws a
 * NullPointerException naming the first required view it cannot find; otherwise it passes
 * everything to the private constructor. Three views (branded_footer, divider, extraSpace) are
 * optional and may be null. Two included sections are stored as their own binding objects instead
 * of raw views.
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

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.android.feature.video.live.mvtu.view.galdalix.ui.FadingEdgeRecyclerViewLight;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GaldaLixBinding2 implements ViewBinding {
  /**
   * Set only through bind, which casts the root to ConstraintLayout when it builds the instance; a
   * root of another type therefore fails with a ClassCastException, and only after every required
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View background;

  /**
   * Null when the layout has no branded_footer view. No TintableImageBinding2 is created in that case.
   */
  @Nullable
  public final TintableImageBinding2 brandedFooter;

  @NonNull
  public final AlarmButton btnApply;

  @NonNull
  public final AlarmButton btnNewGroup;

  @NonNull
  public final FadingEdgeRecyclerViewLight camerasRecycler;

  @NonNull
  public final AlarmTextView camerasTitle;

  @NonNull
  public final AlarmTextView clearSelection;

  /**
   * May be null, because bind looks this Guideline up but never breaks when it is absent, so
   * callers must check it before use.
   */
  @Nullable
  public final Guideline divider;

  /**
   * Optional like divider, and null when the layout has no extraSpace view.
   */
  @Nullable
  public final View extraSpace;

  @NonNull
  public final AlarmTextView filterCameraStreamsTitle;

  @NonNull
  public final FadingEdgeRecyclerViewLight groupsRecycler;

  @NonNull
  public final AlarmTextView groupsTitle;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final BrandedProgressBar loadingBar;

  /**
   * Holds the binding that SearchBarBinding2.bind built from the view with id mvtu_search_bar, not
   * that view itself.
   */
  @NonNull
  public final SearchBarBinding2 mvtuSearchBar;

  @NonNull
  public final ConstraintLayout mvtuSearchBarContainer;

  @NonNull
  public final AlarmTextView noCamerasText;

  /**
   * Private, so bind is the only way to get an instance, and every instance it returns has each
   * required reference set to a found view.
   */
  private GaldaLixBinding2(@NonNull ConstraintLayout rootView, @NonNull View background,
      @Nullable TintableImageBinding2 brandedFooter, @NonNull AlarmButton btnApply,
      @NonNull AlarmButton btnNewGroup, @NonNull FadingEdgeRecyclerViewLight camerasRecycler,
      @NonNull AlarmTextView camerasTitle, @NonNull AlarmTextView clearSelection,
      @Nullable Guideline divider, @Nullable View extraSpace,
      @NonNull AlarmTextView filterCameraStreamsTitle,
      @NonNull FadingEdgeRecyclerViewLight groupsRecycler, @NonNull AlarmTextView groupsTitle,
      @NonNull ImageView imgCancel, @NonNull BrandedProgressBar loadingBar,
      @NonNull SearchBarBinding2 mvtuSearchBar, @NonNull ConstraintLayout mvtuSearchBarContainer,
      @NonNull AlarmTextView noCamerasText) {
    this.rootView = rootView;
    this.background = background;
    this.brandedFooter = brandedFooter;
    this.btnApply = btnApply;
    this.btnNewGroup = btnNewGroup;
    this.camerasRecycler = camerasRecycler;
    this.camerasTitle = camerasTitle;
    this.clearSelection = clearSelection;
    this.divider = divider;
    this.extraSpace = extraSpace;
    this.filterCameraStreamsTitle = filterCameraStreamsTitle;
    this.groupsRecycler = groupsRecycler;
    this.groupsTitle = groupsTitle;
    this.imgCancel = imgCancel;
    this.loadingBar = loadingBar;
    this.mvtuSearchBar = mvtuSearchBar;
    this.mvtuSearchBarContainer = mvtuSearchBarContainer;
    this.noCamerasText = noCamerasText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaldaLixBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit
    // that parent without adding the view; the adding happens separately just below.
    View root = inflater.inflate(LayoutIds.mvtu_filtering_groups_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaldaLixBinding2 bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Every required lookup breaks out of this block on null. Falling out skips the return and
    // reaches the throw below, with id still holding the id of the lookup that failed; because
    // optional lookups never break, that id always names a required view.
    missingId: {
      id = ViewIds.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = ViewIds.branded_footer;
      View brandedFooter = ViewBindings.findChildViewById(rootView, id);
      // Optional view, so there is no break. A missing footer yields a null binding instead of an
      // error, and TintableImageBinding2.bind runs only on a view that exists.
      TintableImageBinding2 binding_brandedFooter = brandedFooter == null ? null : TintableImageBinding2.bind(brandedFooter);

      // Lookups run in declaration order, so when several required views are absent the error
      // names the earliest. For example, with background present and both btn_apply and
      // loading_bar absent, the break happens here with id = ViewIds.btn_apply.
      id = ViewIds.btn_apply;
      AlarmButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = ViewIds.btn_new_group;
      AlarmButton btnNewGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnNewGroup == null) {
        break missingId;
      }

      id = ViewIds.cameras_recycler;
      FadingEdgeRecyclerViewLight camerasRecycler = ViewBindings.findChildViewById(rootView, id);
      if (camerasRecycler == null) {
        break missingId;
      }

      id = ViewIds.cameras_title;
      AlarmTextView camerasTitle = ViewBindings.findChildViewById(rootView, id);
      if (camerasTitle == null) {
        break missingId;
      }

      id = ViewIds.clear_selection;
      AlarmTextView clearSelection = ViewBindings.findChildViewById(rootView, id);
      if (clearSelection == null) {
        break missingId;
      }

      // divider and extraSpace are optional: a null result is kept and passed on as a nullable
      // field instead of ending the block.
      id = ViewIds.divider;
      Guideline divider = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.extraSpace;
      View extraSpace = ViewBindings.findChildViewById(rootView, id);

      id = ViewIds.filter_camera_streams_title;
      AlarmTextView filterCameraStreamsTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCameraStreamsTitle == null) {
        break missingId;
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
      if (loadingBar == null) {
        break missingId;
      }

      id = ViewIds.mvtu_search_bar;
      View mvtuSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (mvtuSearchBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so SearchBarBinding2.bind never receives null;
      // unlike the footer, this included section is required.
      SearchBarBinding2 binding_mvtuSearchBar = SearchBarBinding2.bind(mvtuSearchBar);

      id = ViewIds.mvtu_search_bar_container;
      ConstraintLayout mvtuSearchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (mvtuSearchBarContainer == null) {
        break missingId;
      }

      id = ViewIds.no_cameras_text;
      AlarmTextView noCamerasText = ViewBindings.findChildViewById(rootView, id);
      if (noCamerasText == null) {
        break missingId;
      }

      // Several AlarmTextView and FadingEdgeRecyclerViewLight arguments sit next to each other, so
      // a reordering here still compiles; the order must match the parameter list exactly.
      return new GaldaLixBinding2((ConstraintLayout) rootView, background,
          binding_brandedFooter, btnApply, btnNewGroup, camerasRecycler, camerasTitle,
          clearSelection, divider, extraSpace, filterCameraStreamsTitle, groupsRecycler, groupsTitle,
          imgCancel, loadingBar, binding_mvtuSearchBar, mvtuSearchBarContainer, noCamerasText);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
