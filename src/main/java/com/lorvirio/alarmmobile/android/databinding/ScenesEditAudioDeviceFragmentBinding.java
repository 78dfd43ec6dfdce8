/*
 * Holds typed references to the views of the scenes_edit_audio_device_fragment layout, whose root
 * is a ScrollView. A caller either inflates the layout through one of the inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which looks up each of the
 * seven child views by id and only then builds the instance. The fields are final and set once in
 * the private constructor, so a binding never changes which views it points to. If any id is
 * absent from the tree, bind throws a NullPointerException naming that id instead of returning a
 * partial binding.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ScenesEditAudioDeviceFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout audioSelectSourceContainer;

  @NonNull
  public final AlarmTextView audioSelectSourcePrompt;

  @NonNull
  public final LinearLayout audioSelectSourceRow;

  @NonNull
  public final AlarmTextView audioSelectZonePrompt;

  @NonNull
  public final RecyclerView audioSelectZonesRecyclerView;

  @NonNull
  public final ImageView audioSourceGlyph;

  @NonNull
  public final AlarmTextView audioSourceName;

  private ScenesEditAudioDeviceFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout audioSelectSourceContainer,
      @NonNull AlarmTextView audioSelectSourcePrompt, @NonNull LinearLayout audioSelectSourceRow,
      @NonNull AlarmTextView audioSelectZonePrompt,
      @NonNull RecyclerView audioSelectZonesRecyclerView, @NonNull ImageView audioSourceGlyph,
      @NonNull AlarmTextView audioSourceName) {
    this.rootView = rootView;
    this.audioSelectSourceContainer = audioSelectSourceContainer;
    this.audioSelectSourcePrompt = audioSelectSourcePrompt;
    this.audioSelectSourceRow = audioSelectSourceRow;
    this.audioSelectZonePrompt = audioSelectZonePrompt;
    this.audioSelectZonesRecyclerView = audioSelectZonesRecyclerView;
    this.audioSourceGlyph = audioSourceGlyph;
    this.audioSourceName = audioSourceName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScenesEditAudioDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached; the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScenesEditAudioDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view; the add happens below only when asked. parent must be
    // non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.scenes_edit_audio_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScenesEditAudioDeviceFragmentBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id of
    // the first view that was not found.
    int id;
    missingId: {
      id = R.id.audio_select_source_container;
      LinearLayout audioSelectSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourceContainer == null) {
        break missingId;
      }

      id = R.id.audio_select_source_prompt;
      AlarmTextView audioSelectSourcePrompt = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourcePrompt == null) {
        break missingId;
      }

      id = R.id.audio_select_source_row;
      LinearLayout audioSelectSourceRow = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourceRow == null) {
        break missingId;
      }

      id = R.id.audio_select_zone_prompt;
      AlarmTextView audioSelectZonePrompt = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectZonePrompt == null) {
        break missingId;
      }

      id = R.id.audio_select_zones_recycler_view;
      RecyclerView audioSelectZonesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioSelectZonesRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_source_glyph;
      ImageView audioSourceGlyph = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_source_name;
      AlarmTextView audioSourceName = ViewBindings.findChildViewById(rootView, id);
      if (audioSourceName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a root of another type fails here
      // with a ClassCastException.
      return new ScenesEditAudioDeviceFragmentBinding((ScrollView) rootView,
          audioSelectSourceContainer, audioSelectSourcePrompt, audioSelectSourceRow,
          audioSelectZonePrompt, audioSelectZonesRecyclerView, audioSourceGlyph, audioSourceName);
    }
    // Reached only by a break. It turns the numeric id into its resource name, for example the
    // name for audio_source_glyph if that view were missing and all six earlier lookups had
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
