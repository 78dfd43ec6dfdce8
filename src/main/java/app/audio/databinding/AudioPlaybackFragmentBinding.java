/*
 * Wraps the audio playback screen, whose root is an AlarmSwipeRefreshLayout, in typed references
 * to its sheets, error text, main content, progress bars, selector and sources list. inflate
 * builds the layout without attaching it, adds it to the parent itself when asked, and then hands
 * the root to bind. bind resolves the children by ID in a fixed order and throws with the name of
 * the first ID it cannot find. It wraps four of them in their own nested bindings: the collapsed
 * sheet, the expanded sheet, the no-favorites container and the selector. The root appears twice
 * in the result, as rootView for getRoot and as the public refreshLayout field.
 */
package app.audio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import audiores.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import com.lorvirio.alarmmobile.commonui.view.IndeterminateProgressBarView;

public final class AudioPlaybackFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AudioPlayCollapsedBinding collapsedSheet;

  @NonNull
  public final FrameLayout sheetContainer;

  @NonNull
  public final AudioChangeSourceBinding expandedSheet;

  @NonNull
  public final AlarmTextView errorMessage;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final AudioFavoritesBinding noFavoritesContainer;

  @NonNull
  public final IndeterminateProgressBarView pollingProgressBar;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final AudioSelectorBinding selector;

  @NonNull
  public final RecyclerView sourcesRecyclerView;

  /**
   * Same object as rootView; it is exposed publicly because rootView is private and getRoot is the
   * only other way to reach it.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout refreshLayout;

  private AudioPlaybackFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AudioPlayCollapsedBinding collapsedSheet,
      @NonNull FrameLayout sheetContainer, @NonNull AudioChangeSourceBinding expandedSheet,
      @NonNull AlarmTextView errorMessage, @NonNull LinearLayout mainContent,
      @NonNull AudioFavoritesBinding noFavoritesContainer,
      @NonNull IndeterminateProgressBarView pollingProgressBar,
      @NonNull BrandedProgressBar progressBar, @NonNull AudioSelectorBinding selector,
      @NonNull RecyclerView sourcesRecyclerView,
      @NonNull AlarmSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.collapsedSheet = collapsedSheet;
    this.sheetContainer = sheetContainer;
    this.expandedSheet = expandedSheet;
    this.errorMessage = errorMessage;
    this.mainContent = mainContent;
    this.noFavoritesContainer = noFavoritesContainer;
    this.pollingProgressBar = pollingProgressBar;
    this.progressBar = progressBar;
    this.selector = selector;
    this.sourcesRecyclerView = sourcesRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater so the parent only supplies layout params; attaching is done by
   * addView instead. Either way bind runs on the new root, so a layout missing any required ID
   * fails here.
   */
  @NonNull
  public static AudioPlaybackFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audio_playback_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlaybackFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so a nested layout's root is found by
      // the ID it carries in this layout.
      id = R.id.audio_bottom_sheet_collapsed;
      View collapsedSheet = ViewBindings.findChildViewById(rootView, id);
      if (collapsedSheet == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so any failure inside it surfaces
      // before the remaining IDs here are checked.
      AudioPlayCollapsedBinding binding_collapsedSheet = AudioPlayCollapsedBinding.bind(collapsedSheet);

      id = R.id.audio_bottom_sheet_container;
      FrameLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.audio_bottom_sheet_expanded;
      View expandedSheet = ViewBindings.findChildViewById(rootView, id);
      if (expandedSheet == null) {
        break missingId;
      }
      AudioChangeSourceBinding binding_expandedSheet = AudioChangeSourceBinding.bind(expandedSheet);

      id = R.id.audio_error_message;
      AlarmTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.audio_main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.audio_no_favorites_container;
      View noFavoritesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFavoritesContainer == null) {
        break missingId;
      }
      AudioFavoritesBinding binding_noFavoritesContainer = AudioFavoritesBinding.bind(noFavoritesContainer);

      // This ID name is also used by AudioControllersBinding; each binding searches only under its
      // own root, so the two do not clash.
      id = R.id.audio_polling_progress_bar;
      IndeterminateProgressBarView pollingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pollingProgressBar == null) {
        break missingId;
      }

      id = R.id.audio_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.audio_selector;
      View selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }
      AudioSelectorBinding binding_selector = AudioSelectorBinding.bind(selector);

      id = R.id.audio_sources_recycler_view;
      RecyclerView sourcesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sourcesRecyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is taken by cast instead of lookup;
      // findChildViewById would not return the root.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      // rootView and refreshLayout both receive the same object cast from the argument; the cast
      // throws ClassCastException if the root is some other view type.
      return new AudioPlaybackFragmentBinding((AlarmSwipeRefreshLayout) rootView,
          binding_collapsedSheet, sheetContainer, binding_expandedSheet, errorMessage, mainContent,
          binding_noFavoritesContainer, pollingProgressBar, progressBar, binding_selector,
          sourcesRecyclerView, refreshLayout);
    }
    // Built only after a break, with id still at the failing lookup. For example, if
    // audio_error_message is absent, the message names that entry and the nested bindings already
    // made are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
