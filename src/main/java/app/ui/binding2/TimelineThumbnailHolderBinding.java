/*
 * Binds a timeline thumbnail cell made of an image and a progress bar under a ConstraintLayout
 * root. The bind method finds the two children in order, and a null lookup breaks out of the
 * labeled block so the exception can name that id. The inflate method creates the layout with
 * parent used for layout params, adds it to parent when asked, and then binds it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class TimelineThumbnailHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final BrandedProgressBar thumbnailProgressBar;

  private TimelineThumbnailHolderBinding(@NonNull final ConstraintLayout root,
      @NonNull final ImageView thumbnail,
      @NonNull final BrandedProgressBar thumbnailProgressBar) {
    this.root = root;
    this.thumbnail = thumbnail;
    this.thumbnailProgressBar = thumbnailProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TimelineThumbnailHolderBinding bind(@NonNull final View rootView) {
    int id;
    // Leaves the block with the id of the first missing view.
    missingId: {
      // The thumbnail is checked first, so if both views are absent the message names
      // timeline_event_thumbnail.
      id = ViewIds.timeline_event_thumbnail;
      final ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.timeline_event_thumbnail_progress_bar;
      final BrandedProgressBar thumbnailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailProgressBar == null) {
        break missingId;
      }

      // The root is cast only after both children were found. A root of another class fails here
      // with ClassCastException.
      return new TimelineThumbnailHolderBinding((ConstraintLayout) rootView, thumbnail,
          thumbnailProgressBar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TimelineThumbnailHolderBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root and not parent, which is
    // what bind below expects.
    final View root = inflater.inflate(LayoutIds.timeline_thumbnail_holder, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
