/*
 * Binds the voice call activity layout, a FrameLayout whose only required child is a fragment
 * container. The one-argument inflate delegates to inflateInto with no parent and no attaching.
 * inflateInto inflates the layout without attaching it, optionally adds the view to the parent,
 * and calls bind. bind throws, naming the container's id, when that container is missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources2.R2;

/**
 * A view binding class for the layout Voice Call Activity.
 *
 * <p>The original layout FILE.
 * <pre>
 * layout
 * └── voice_call_activity.xml
 * </pre>
 * </p>
 *
 */
public final class VoiceCallActivityBinding implements ViewBinding {
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private VoiceCallActivityBinding(
      @NonNull final FrameLayout rootView,
      @NonNull final FragmentContainerView fragmentContainer)
  {
    this.rootView = rootView;

    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceCallActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passing null and false adds the view nowhere, leaving the caller to decide where the
    // returned root goes.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static VoiceCallActivityBinding inflateInto(
      @NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root,
      final boolean attachToRoot)
  {
    final View view = inflater.inflate(R2.LayoutIds.voice_call_activity, root, false);

    if (attachToRoot)
    {
      root.addView(view);
    }

    return VoiceCallActivityBinding.bind(view);
  }

  @NonNull
  public static VoiceCallActivityBinding bind(@NonNull final View rootView) {
    // With a single lookup the id can be final, since no other id can end up in the error message.
    final int id = R2.ViewIds.fragment_container;

    final FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);

    if (fragmentContainer == null)
    {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root is cast to FrameLayout only after the container is found. A wrong root type
    // therefore surfaces as ClassCastException rather than as the missing-view error.
    return new VoiceCallActivityBinding((FrameLayout) rootView, fragmentContainer);
  }

}
