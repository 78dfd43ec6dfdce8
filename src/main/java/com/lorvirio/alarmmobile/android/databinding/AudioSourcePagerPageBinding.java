/*
 * Binds one page of an audio source pager: a LinearLayout root holding an image, a name text, a
 * content creator text and a text container. inflate produces the page root, optionally adds it to
 * the parent, and hands it to bind. bind checks the four children and either returns the binding
 * or throws, naming the first missing id.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioSourcePagerPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlarmTextView audioSourceContentCreator;

  @NonNull
  public final ImageView audioSourceImage;

  @NonNull
  public final AlarmTextView audioSourceName;

  /**
   * A LinearLayout found by id inside the root; it is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final LinearLayout audioTextContainer;

  private AudioSourcePagerPageBinding(@NonNull LinearLayout rootView,
      @NonNull AlarmTextView audioSourceContentCreator, @NonNull ImageView audioSourceImage,
      @NonNull AlarmTextView audioSourceName, @NonNull LinearLayout audioTextContainer) {
    this.rootView = rootView;
    this.audioSourceContentCreator = audioSourceContentCreator;
    this.audioSourceImage = audioSourceImage;
    this.audioSourceName = audioSourceName;
    this.audioTextContainer = audioTextContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioSourcePagerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the page root. When attachToParent is set,
    // attaching is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.audio_source_pager_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSourcePagerPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For a page that lacks both the image and the text container, the
    // first break happens at audio_source_image, and only that id is named.
    missingId: {
      id = R.id.audio_source_content_creator;
      AlarmTextView audioSourceContentCreator = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceContentCreator == null) {
        break missingId;
      }

      id = R.id.audio_source_image;
      ImageView audioSourceImage = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceImage == null) {
        break missingId;
      }

      id = R.id.audio_source_name;
      AlarmTextView audioSourceName = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceName == null) {
        break missingId;
      }

      id = R.id.audio_text_container;
      LinearLayout audioTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioTextContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // instead of the missing-view exception.
      return new AudioSourcePagerPageBinding((LinearLayout) rootView, audioSourceContentCreator,
          audioSourceImage, audioSourceName, audioTextContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
