package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of auto_paging_view_pager_overlay: the views its screen reads, looked up by id.
 */
public final class AutoPagingViewPagerOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager2 imagePager;

  @NonNull
  public final ImageView imageViewerPlayPauseGlyph;

  @NonNull
  public final View playPause;

  private AutoPagingViewPagerOverlayBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 imagePager, @NonNull ImageView imageViewerPlayPauseGlyph, @NonNull View playPause) {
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
      ViewPager2 imagePager = ViewBindings.findChildViewById(rootView, id);
      if (imagePager == null) {
        break missingId;
      }

      id = R.id.image_viewer_play_pause_glyph;
      ImageView imageViewerPlayPauseGlyph = ViewBindings.findChildViewById(rootView, id);
      if (imageViewerPlayPauseGlyph == null) {
        break missingId;
      }

      id = R.id.play_pause;
      View playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      return new AutoPagingViewPagerOverlayBinding((FrameLayout) rootView, imagePager, imageViewerPlayPauseGlyph, playPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
