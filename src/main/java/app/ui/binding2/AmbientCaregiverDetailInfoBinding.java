/*
 * Binds a detail screen whose root is a swipe-refresh layout: a call button, a tile recycler view,
 * a title, background and padding views, and a nested status section. inflate builds the layout
 * and hands its root to bind. bind finds each child by id in a fixed order and wraps the status
 * container in its own WellnessStatusBinding. It returns an instance only when every lookup
 * succeeds; otherwise it throws with the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AmbientCaregiverDetailInfoBinding implements ViewBinding {
  /**
   * Holds the same object as the public swipeRefreshLayout field, because bind passes the root for
   * both.
   */
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final ActionButton startCallButton;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView tilesRecyclerView;

  @NonNull
  public final AlarmTextView titleHeader;

  /**
   * Holds the nested binding built over the user_info_container view, not the raw view itself.
   */
  @NonNull
  public final WellnessStatusBinding userInfoContainer;

  @NonNull
  public final View userInfoContainerBackground;

  @NonNull
  public final View userInfoContainerBottomPadding;

  /**
   * Private, so instances come only from bind. The parameter order must match the bind call, so
   * add any new view to the field, the constructor and bind together.
   */
  private AmbientCaregiverDetailInfoBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull ActionButton startCallButton, @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RecyclerView tilesRecyclerView, @NonNull AlarmTextView titleHeader,
      @NonNull WellnessStatusBinding userInfoContainer,
      @NonNull View userInfoContainerBackground,
      @NonNull View userInfoContainerBottomPadding) {
    this.rootView = rootView;
    this.startCallButton = startCallButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tilesRecyclerView = tilesRecyclerView;
    this.titleHeader = titleHeader;
    this.userInfoContainer = userInfoContainer;
    this.userInfoContainerBackground = userInfoContainerBackground;
    this.userInfoContainerBottomPadding = userInfoContainerBottomPadding;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AmbientCaregiverDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation. With false, parent only supplies layout params.
    View root = inflater.inflate(R.layout.ambient_care_giver_detail_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AmbientCaregiverDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.start_call_button;
      ActionButton startCallButton = ViewBindings.findChildViewById(rootView, id);
      if (startCallButton == null) {
        break missingId;
      }

      // The root doubles as this field. The cast runs after the start_call_button lookup, so a
      // missing button is reported as a NullPointerException even when the root also has the wrong
      // type.
      AlarmSwipeRefreshLayout swipeRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.tiles_recycler_view;
      RecyclerView tilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.title_header;
      AlarmTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      View userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }
      // Runs before the background and padding lookups, so anything WellnessStatusBinding.bind
      // throws for the nested section surfaces here before those two ids are checked.
      WellnessStatusBinding binding_userInfoContainer = WellnessStatusBinding.bind(userInfoContainer);

      id = R.id.user_info_container_background;
      View userInfoContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainerBackground == null) {
        break missingId;
      }

      id = R.id.user_info_container_bottom_padding;
      View userInfoContainerBottomPadding = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainerBottomPadding == null) {
        break missingId;
      }

      return new AmbientCaregiverDetailInfoBinding((AlarmSwipeRefreshLayout) rootView, startCallButton,
          swipeRefreshLayout, tilesRecyclerView, titleHeader, binding_userInfoContainer,
          userInfoContainerBackground, userInfoContainerBottomPadding);
    }
    // getResourceName turns the numeric id into a package:id/name string. Example: when only the
    // header is absent, the message names title_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
