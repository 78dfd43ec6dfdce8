/*
 * Binds the svr_timeline_layout layout, rooted at a LinearLayout, to five views: its seek bar, the
 * seek bar's background container, left and right timeline buttons, and a text view. Callers build
 * the binding through inflate, which inflates the layout without attaching it, optionally adds the
 * root to a parent and delegates to bind, or they call bind directly on an inflated view. bind
 * finds the five ids in order and throws a NullPointerException naming the first absent one, so a
 * returned binding always has every field set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.video.svr.view.SVRTimelineButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SvrTimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout seekbarBackgroundLayout;

  @NonNull
  public final SeekBar svrSeekbar;

  /**
   * The left and right buttons have the same SVRTimelineButton type and are told apart only by id.
   */
  @NonNull
  public final SVRTimelineButton svrTimelineLeftButton;

  @NonNull
  public final SVRTimelineButton svrTimelineRightButton;

  @NonNull
  public final AlarmTextView svrTimelineText;

  private SvrTimelineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout seekbarBackgroundLayout, @NonNull SeekBar svrSeekbar,
      @NonNull SVRTimelineButton svrTimelineLeftButton,
      @NonNull SVRTimelineButton svrTimelineRightButton, @NonNull AlarmTextView svrTimelineText) {
    this.rootView = rootView;
    this.seekbarBackgroundLayout = seekbarBackgroundLayout;
    this.svrSeekbar = svrSeekbar;
    this.svrTimelineLeftButton = svrTimelineLeftButton;
    this.svrTimelineRightButton = svrTimelineRightButton;
    this.svrTimelineText = svrTimelineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvrTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The binding wraps the inflated root
    // whether or not it is attached.
    View root = inflater.inflate(R.layout.svr_timeline_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvrTimelineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor, leaving id set
    // to the missing view's id.
    missingId: {
      id = R.id.seekbar_background_layout;
      LinearLayout seekbarBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekbarBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.svr_seekbar;
      SeekBar svrSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (svrSeekbar == null) {
        break missingId;
      }

      id = R.id.svr_timeline_left_button;
      SVRTimelineButton svrTimelineLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (svrTimelineLeftButton == null) {
        break missingId;
      }

      id = R.id.svr_timeline_right_button;
      SVRTimelineButton svrTimelineRightButton = ViewBindings.findChildViewById(rootView, id);
      if (svrTimelineRightButton == null) {
        break missingId;
      }

      id = R.id.svr_timeline_text;
      AlarmTextView svrTimelineText = ViewBindings.findChildViewById(rootView, id);
      if (svrTimelineText == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children are found, so a missing child is
      // reported before a wrong root type.
      return new SvrTimelineLayoutBinding((LinearLayout) rootView, seekbarBackgroundLayout,
          svrSeekbar, svrTimelineLeftButton, svrTimelineRightButton, svrTimelineText);
    }
    // getResourceName gives the package:id/entry name, for example one ending in id/svr_seekbar
    // when the seek bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
