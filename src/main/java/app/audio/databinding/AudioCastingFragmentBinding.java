/*
 * Wraps an inflated casting screen layout in an object that holds its ConstraintLayout root and
 * typed references to thirteen required child views. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order and wraps the two polling overlay views in
 * their own AudioPollingOverlayBinding. It calls the private constructor only when every lookup
 * has succeeded. The first absent id stops the lookups and is reported in a NullPointerException,
 * so callers get either a fully populated binding or an exception, never a partial one.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.audio.res.IdRes;
import app.audio.res.LayoutRes;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;
import com.lorvirio.alarmmobile.commonui.view.viewpager.ViewPagerIconsLayout;
import com.lorvirio.alarmmobile.feature.audio.ui.view.InactivityTrackingFrameLayout;

public final class AudioCastingFragmentBinding implements ViewBinding {

  /**
   * getRoot returns this field. It is the view given to bind, cast to ConstraintLayout, so the
   * layout's root must be of that type.
   */
  @NonNull 
  private final ConstraintLayout rootView;

  @NonNull
  public final Button audioDeselectAllButton;

  @NonNull
  public final FrameLayout audioFooter;

  @NonNull
  public final LinearLayout audioFooterButtons;

  @NonNull
  public final InactivityTrackingFrameLayout audioInactivityTrackingContainer;

  @NonNull
  public final ViewPagerIconsLayout audioPagerIconsLayout;

  /**
   * This field and audioPollingOverlay share one binding class, but each wraps a different
   * included view found under its own id, so the two overlays are separate objects.
   */
  @NonNull
  public final AudioPollingOverlayBinding audioPollingButtonsOverlay;

  @NonNull
  public final AudioPollingOverlayBinding audioPollingOverlay;

  @NonNull
  public final IndeterminateProgressBarView audioPollingProgressBar;

  @NonNull
  public final Button audioSelectAllButton;

  @NonNull
  public final ViewPager2 audioSourcesViewPager;

  @NonNull
  public final CardView audioSourcesViewPagerContainer;

  @NonNull
  public final RecyclerView audioZonesRecyclerView;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * fields are final and public, so callers read the views directly.
   */
  private AudioCastingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button audioDeselectAllButton, @NonNull FrameLayout audioFooter,
      @NonNull LinearLayout audioFooterButtons,
      @NonNull InactivityTrackingFrameLayout audioInactivityTrackingContainer,
      @NonNull ViewPagerIconsLayout audioPagerIconsLayout,
      @NonNull AudioPollingOverlayBinding audioPollingButtonsOverlay,
      @NonNull AudioPollingOverlayBinding audioPollingOverlay,
      @NonNull IndeterminateProgressBarView audioPollingProgressBar,
      @NonNull Button audioSelectAllButton, @NonNull ViewPager2 audioSourcesViewPager,
      @NonNull CardView audioSourcesViewPagerContainer,
      @NonNull RecyclerView audioZonesRecyclerView, @NonNull View divider) {
    this.rootView = rootView;
    this.audioDeselectAllButton = audioDeselectAllButton;
    this.audioFooter = audioFooter;
    this.audioFooterButtons = audioFooterButtons;
    this.audioInactivityTrackingContainer = audioInactivityTrackingContainer;
    this.audioPagerIconsLayout = audioPagerIconsLayout;
    this.audioPollingButtonsOverlay = audioPollingButtonsOverlay;
    this.audioPollingOverlay = audioPollingOverlay;
    this.audioPollingProgressBar = audioPollingProgressBar;
    this.audioSelectAllButton = audioSelectAllButton;
    this.audioSourcesViewPager = audioSourcesViewPager;
    this.audioSourcesViewPagerContainer = audioSourcesViewPagerContainer;
    this.audioZonesRecyclerView = audioZonesRecyclerView;
    this.divider = divider;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
   * throws NullPointerException. With a null parent, the inflater has no parent to derive layout
   * params from.
   */
  @NonNull
  public static AudioCastingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // That way bind always receives the layout root. Passing parent still lets the inflater create
    // matching layout params, which the manual addView below then uses.
    View root = inflater.inflate(LayoutRes.audio_casting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated view and fails fast rather than returning a binding with missing
   * views.
   */
  @NonNull
  public static AudioCastingFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each step stores the id before searching, so after a break, id names the view that was not
    // found. Example: if the deselect button is found but audio_footer is not, id equals
    // IdRes.audio_footer when the block exits. The message names audio_footer, and the later ids
    // are never looked up.
    missingId: {
      id = IdRes.audio_deselect_all_button;
      Button audioDeselectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (audioDeselectAllButton == null) {
        break missingId;
      }

      id = IdRes.audio_footer;
      FrameLayout audioFooter = ViewBindings.findChildViewById(rootView, id);
      if (audioFooter == null) {
        break missingId;
      }

      id = IdRes.audio_footer_buttons;
      LinearLayout audioFooterButtons = ViewBindings.findChildViewById(rootView, id);
      if (audioFooterButtons == null) {
        break missingId;
      }

      id = IdRes.audio_inactivity_tracking_container;
      InactivityTrackingFrameLayout audioInactivityTrackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioInactivityTrackingContainer == null) {
        break missingId;
      }

      id = IdRes.audio_pager_icons_layout;
      ViewPagerIconsLayout audioPagerIconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioPagerIconsLayout == null) {
        break missingId;
      }

      id = IdRes.audio_polling_buttons_overlay;
      View audioPollingButtonsOverlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingButtonsOverlay == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so the nested bind never receives
      // null.
      AudioPollingOverlayBinding binding_audioPollingButtonsOverlay = AudioPollingOverlayBinding.bind(audioPollingButtonsOverlay);

      id = IdRes.audio_polling_overlay;
      View audioPollingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingOverlay == null) {
        break missingId;
      }
      AudioPollingOverlayBinding binding_audioPollingOverlay = AudioPollingOverlayBinding.bind(audioPollingOverlay);

      id = IdRes.audio_polling_progress_bar;
      IndeterminateProgressBarView audioPollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioPollingProgressBar == null) {
        break missingId;
      }

      id = IdRes.audio_select_all_button;
      Button audioSelectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectAllButton == null) {
        break missingId;
      }

      id = IdRes.audio_sources_view_pager;
      ViewPager2 audioSourcesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (audioSourcesViewPager == null) {
        break missingId;
      }

      id = IdRes.audio_sources_view_pager_container;
      CardView audioSourcesViewPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSourcesViewPagerContainer == null) {
        break missingId;
      }

      id = IdRes.audio_zones_recycler_view;
      RecyclerView audioZonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioZonesRecyclerView == null) {
        break missingId;
      }

      id = IdRes.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new AudioCastingFragmentBinding((ConstraintLayout) rootView, audioDeselectAllButton,
          audioFooter, audioFooterButtons, audioInactivityTrackingContainer, audioPagerIconsLayout,
          binding_audioPollingButtonsOverlay, binding_audioPollingOverlay, audioPollingProgressBar,
          audioSelectAllButton, audioSourcesViewPager, audioSourcesViewPagerContainer,
          audioZonesRecyclerView, divider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. For an id with no resource name, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
