/*
 * Inflates or wraps the auto-paging overlay layout and exposes a RecyclerView used as the image
 * pager, a tintable play/pause glyph and a play/pause FrameLayout. Both inflate overloads reach
 * bind, which finds the three ids in order below the root. It constructs the binding only when all
 * three are found, and otherwise throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.TintableImageView;

/**
 * Typed views of auto_paging_view_pager_overlay: the views its screen reads, looked up by id.
 */
public final class AutoPagingViewPagerOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView imagePager;

  @NonNull
  public final TintableImageView imageViewerPlayPauseGlyph;

  /**
   * This is the same type as the root but a separate child. findChildViewById skips the root, so a
   * root that itself carries this id would not satisfy the lookup.
   */
  @NonNull
  public final FrameLayout playPause;

  private AutoPagingViewPagerOverlayBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView imagePager, @NonNull TintableImageView imageViewerPlayPauseGlyph, @NonNull FrameLayout playPause) {
    this.rootView = rootView;
    this.imagePager = imagePager;
    this.imageViewerPlayPauseGlyph = imageViewerPlayPauseGlyph;
    this.playPause = playPause;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPagingViewPagerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoPagingViewPagerOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, which bind needs to cast to
    // FrameLayout. Passing true would return the parent instead.
    View root = inflater.inflate(R.layout.auto_paging_view_pager_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoPagingViewPagerOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_pager;
      RecyclerView imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_viewer_play_pause_glyph;
      // The assignment casts to TintableImageView, so a view with this id of any class that is not
      // a TintableImageView throws ClassCastException here.
      TintableImageView imageViewerPlayPauseGlyph = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerPlayPauseGlyph == null) {
        break missingId;
      }

      id = R.id.play_pause;
      FrameLayout playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      return new AutoPagingViewPagerOverlayBinding((FrameLayout) rootView, imagePager, imageViewerPlayPauseGlyph, playPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
