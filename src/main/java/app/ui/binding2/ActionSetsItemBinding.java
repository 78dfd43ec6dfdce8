/*
 * Wraps one inflated action-set item row and holds typed references to its views, so callers reach
 * them without repeated lookups. A binding comes either from inflate, which builds the layout and
 * hands its root to bind, or from bind called directly on an existing view. bind resolves each
 * child by ID in a fixed order and passes them all to the private constructor, so every public
 * field is set once and never reassigned. The first ID that cannot be found stops the process with
 * a NullPointerException naming that ID's resource.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * View-binding class for {@link LayoutIds#action_sets_action_item}
 */
public final class ActionSetsItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, reached through a cast in bind rather than an ID lookup, so it can
   * never be the missing view; a root that is not a FrameLayout fails with ClassCastException
   * instead.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout dragHandle;

  @NonNull
  public final ImageView sceneImage;

  @NonNull
  public final RelativeLayout sceneImageLayout;

  @NonNull
  public final RelativeLayout sceneLayout;

  @NonNull
  public final AlarmTextView sceneName;

  private ActionSetsItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull FrameLayout dragHandle, @NonNull ImageView sceneImage,
      @NonNull RelativeLayout sceneImageLayout, @NonNull RelativeLayout sceneLayout,
      @NonNull AlarmTextView sceneName) {
    this.rootView = rootView;
    this.container = container;
    this.dragHandle = dragHandle;
    this.sceneImage = sceneImage;
    this.sceneImageLayout = sceneImageLayout;
    this.sceneLayout = sceneLayout;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSetsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root rather than the parent, so bind
    // receives the right view; the parent is still used for layout parameters.
    View root = inflater.inflate(LayoutIds.action_sets_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSetsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id still holding the lookup that failed, so the code after
    // the block reports the first missing view; only a full pass reaches the return.
    missingId: {
      // The root view doubles as the container.
      FrameLayout container = (FrameLayout) rootView;

      id = ViewIds.drag_handle;
      FrameLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = ViewIds.scene_image;
      ImageView sceneImage = ViewBindings.findChildViewById(rootView, id);
      if (sceneImage == null) {
        break missingId;
      }

      id = ViewIds.scene_image_layout;
      RelativeLayout sceneImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneImageLayout == null) {
        break missingId;
      }

      id = ViewIds.scene_layout;
      RelativeLayout sceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneLayout == null) {
        break missingId;
      }

      id = ViewIds.scene_name;
      AlarmTextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      return new ActionSetsItemBinding((FrameLayout) rootView, container, dragHandle, sceneImage,
          sceneImageLayout, sceneLayout, sceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
