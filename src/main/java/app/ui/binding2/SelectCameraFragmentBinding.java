/*
 * Binds the camera selection screen. The bind method finds ten children of a ConstraintLayout root
 * in a fixed order, wraps two of them in nested bindings, and passes all of them to the private
 * constructor. On the first null lookup, the id kept in id names the missing resource in the
 * thrown exception. The inflate method creates the layout, optionally adds it to the parent, and
 * then calls bind, so the same missing-view rules apply to freshly inflated views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SelectCameraFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView cameraImage;

  /**
   * Nested binding whose root is the enter_mac_container view. BrandedEditTextBinding.bind casts
   * that view itself to BrandedEditText.
   */
  @NonNull
  public final BrandedEditTextBinding enterMacContainer;

  /**
   * Nested binding over the view with the id include, kept under that same name.
   */
  @NonNull
  public final TorriDexHeaderBinding include;

  @NonNull
  public final CardView macIsSearching;

  @NonNull
  public final LinearLayout macSearchingWrapper;

  @NonNull
  public final AlarmTextView searchingText;

  @NonNull
  public final RecyclerView selectCameraRecyclerView;

  @NonNull
  public final AlarmTextView showAllDevices;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  private SelectCameraFragmentBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView cameraImage,
      @NonNull final BrandedEditTextBinding enterMacContainer,
      @NonNull final TorriDexHeaderBinding include,
      @NonNull final CardView macIsSearching,
      @NonNull final LinearLayout macSearchingWrapper,
      @NonNull final AlarmTextView searchingText,
      @NonNull final RecyclerView selectCameraRecyclerView,
      @NonNull final AlarmTextView showAllDevices,
      @NonNull final TextView messageText,
      @NonNull final TextView statusText) {
    this.root = root;
    this.cameraImage = cameraImage;
    this.enterMacContainer = enterMacContainer;
    this.include = include;
    this.macIsSearching = macIsSearching;
    this.macSearchingWrapper = macSearchingWrapper;
    this.searchingText = searchingText;
    this.selectCameraRecyclerView = selectCameraRecyclerView;
    this.showAllDevices = showAllDevices;
    this.messageText = messageText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SelectCameraFragmentBinding bind(@NonNull final View rootView) {
    // Outlives the labeled block so the failed id can be reported after a break.
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      id = ViewIds.camera_image;
      final ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
      if (cameraImage == null) {
        break missingId;
      }

      id = ViewIds.enter_mac_container;
      final View enterMacContainer = ViewBindings.findChildViewById(rootView, id);
      if (enterMacContainer == null) {
        break missingId;
      }
      // BrandedEditTextBinding.bind casts the container itself, so if that view is not a
      // BrandedEditText it throws ClassCastException here, not the missing-view exception.
      final BrandedEditTextBinding binding_enterMacContainer = BrandedEditTextBinding.bind(enterMacContainer);

      id = ViewIds.include;
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception from the nested header bind propagates directly, before the remaining
      // lookups run.
      final TorriDexHeaderBinding binding_include = TorriDexHeaderBinding.bind(include);

      id = ViewIds.mac_is_searching;
      final CardView macIsSearching = ViewBindings.findChildViewById(rootView, id);
      if (macIsSearching == null) {
        break missingId;
      }

      id = ViewIds.mac_searching_wrapper;
      final LinearLayout macSearchingWrapper = ViewBindings.findChildViewById(rootView, id);
      if (macSearchingWrapper == null) {
        break missingId;
      }

      id = ViewIds.searching_text;
      final AlarmTextView searchingText = ViewBindings.findChildViewById(rootView, id);
      if (searchingText == null) {
        break missingId;
      }

      id = ViewIds.select_camera_recycler_view;
      final RecyclerView selectCameraRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectCameraRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.show_all_devices;
      final AlarmTextView showAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (showAllDevices == null) {
        break missingId;
      }

      id = ViewIds.message_text;
      final TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ViewIds.status_text;
      final TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check, made after all ten lookups and both nested
      // binds succeeded.
      return new SelectCameraFragmentBinding((ConstraintLayout) rootView, cameraImage,
          binding_enterMacContainer, binding_include, macIsSearching, macSearchingWrapper,
          searchingText, selectCameraRecyclerView, showAllDevices, messageText, statusText);
    }
    // Reached only by a break. If both message_text and status_text were absent, only message_text
    // would be named.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectCameraFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutInflater can create layout params from
    // parent without attaching the view. bind then receives the new layout's own root.
    final View root = inflater.inflate(LayoutIds.select_camera_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before binding, so a bind failure leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
