/*
 * Binds the video modal root layout, a ConstraintLayout with three fragment containers and two
 * guidelines. inflate creates the layout without attaching it, optionally adds it to the given
 * parent, then calls bind. bind reads both guidelines first without requiring them, so either
 * field may be null. It then requires the scrubber, timeline history and video player containers
 * in that order and throws, naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.R2;

/**
 * A view binding class for the layout Video Modal Activity Root Fragment.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── video_modal_activity_root_fragment.xml
 * </pre>
 * </p>
 *
 */
public final class VideoModalActivityRootBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Null when the bound layout has no view under the guideline id, so callers must check before
   * use. horizontalGuideline follows the same rule for guideline_horizontal.
   */
  @Nullable
  public final Guideline guideline;

  @Nullable
  public final Guideline horizontalGuideline;

  /**
   * The three container fields are never null after bind, which throws before construction if any
   * container is absent.
   */
  @NonNull
  public final FragmentContainerView scrubberContainer;

  @NonNull
  public final FragmentContainerView timelineHistoryContainer;

  @NonNull
  public final FragmentContainerView videoPlayerContainer;

  private VideoModalActivityRootBinding(
      @NonNull final ConstraintLayout rootView,
      @Nullable final Guideline guideline,
      @Nullable final Guideline horizontalGuideline,
      @NonNull final FragmentContainerView scrubberContainer,
      @NonNull final FragmentContainerView timelineHistoryContainer,
      @NonNull final FragmentContainerView videoPlayerContainer) {
    this.rootView = rootView;

    this.guideline = guideline;

    this.horizontalGuideline = horizontalGuideline;

    this.scrubberContainer = scrubberContainer;

    this.timelineHistoryContainer = timelineHistoryContainer;

    this.videoPlayerContainer = videoPlayerContainer;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoModalActivityRootBinding inflate(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root,
      final boolean attachToRoot)
  {
    final View view = inflater.inflate(
        R2.LayoutIds.video_modal_activity_root_fragment,
        root,
        false);

    // A true attachToRoot needs a non-null root, because addView is called on it directly.
    if(attachToRoot)
    {
      root.addView(view);
    }

    return VideoModalActivityRootBinding.bind(view);
  }

  @NonNull
  public static VideoModalActivityRootBinding bind(@NonNull final View rootView)
  {
    // The guidelines are optional in this layout, so they are not checked for null.
    final Guideline guideline = ViewBindings.findChildViewById(rootView, R2.ViewIds.guideline);

    final Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, R2.ViewIds.guideline_horizontal);

    // id tracks only the required lookups. The guideline lookups above pass their ids directly,
    // since a missing guideline never leads to the exception.
    int id = R2.ViewIds.scrubber_container;

    final FragmentContainerView scrubberContainer = ViewBindings.findChildViewById(rootView, id);

    if(scrubberContainer != null)
    {
      id = R2.ViewIds.timeline_history_container;

      final FragmentContainerView timelineHistoryContainer = ViewBindings.findChildViewById(rootView, id);

      if(timelineHistoryContainer != null)
      {
        id = R2.ViewIds.video_player_container;

        final FragmentContainerView videoPlayerContainer = ViewBindings.findChildViewById(rootView, id);

        if(videoPlayerContainer != null)
        {
          // The root is cast only after the three containers are found. A root that is not a
          // ConstraintLayout throws ClassCastException here.
          return new VideoModalActivityRootBinding(
              (ConstraintLayout) rootView,
              guideline,
              horizontalGuideline,
              scrubberContainer,
              timelineHistoryContainer,
              videoPlayerContainer);
        }
      }
    }

    throw new NullPointerException("Missing required view with ID: ".concat(
        rootView.getResources().getResourceName(id)));
  }

}
