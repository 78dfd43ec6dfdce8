/*
 * Binds the views of the scenes_edit_audio_device_fragment layout to typed fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which then calls bind, or pass an already inflated root straight to bind.
 * bind looks up seven child views by id in a fixed order and stops at the first one absent, so an
 * instance exists only when every field is non-null. The fields are final and are filled once by
 * the private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import resources.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class AudioSelectSourceBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView root;

  @NonNull
  public final LinearLayout audioSelectSourceContainer;

  @NonNull
  public final AlarmTextView audioSelectSourcePrompt;

  @NonNull
  public final LinearLayout audioSelectSourceRow;

  @NonNull
  public final AlarmTextView audioSelectZonePrompt;

  /**
   * Only the view is held; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView audioSelectZonesRecyclerView;

  @NonNull
  public final ImageView audioSourceGlyph;

  @NonNull
  public final AlarmTextView audioSourceName;

  private AudioSelectSourceBinding(@NonNull ScrollView root,
      @NonNull LinearLayout audioSelectSourceContainer,
      @NonNull AlarmTextView audioSelectSourcePrompt, @NonNull LinearLayout audioSelectSourceRow,
      @NonNull AlarmTextView audioSelectZonePrompt,
      @NonNull RecyclerView audioSelectZonesRecyclerView, @NonNull ImageView audioSourceGlyph,
      @NonNull AlarmTextView audioSourceName) {
    this.root = root;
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
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AudioSelectSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioSelectSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params; attaching is then done only by addView below. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.scenes_edit_audio_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioSelectSourceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a lookup returns null and breaks out of this block, id
    // still holds the id that was not found. For example, if the container and the source prompt
    // exist but audio_select_source_row does not, the third lookup breaks with id set to that
    // row's id.
    missingId: {
      id = R.id.audio_select_source_container;
      LinearLayout audioSelectSourceContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourceContainer == null) {
        break missingId;
      }

      id = R.id.audio_select_source_prompt;
      AlarmTextView audioSelectSourcePrompt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourcePrompt == null) {
        break missingId;
      }

      id = R.id.audio_select_source_row;
      LinearLayout audioSelectSourceRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSelectSourceRow == null) {
        break missingId;
      }

      id = R.id.audio_select_zone_prompt;
      AlarmTextView audioSelectZonePrompt = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSelectZonePrompt == null) {
        break missingId;
      }

      id = R.id.audio_select_zones_recycler_view;
      RecyclerView audioSelectZonesRecyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSelectZonesRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_source_glyph;
      ImageView audioSourceGlyph = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSourceGlyph == null) {
        break missingId;
      }

      id = R.id.audio_source_name;
      AlarmTextView audioSourceName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (audioSourceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // is present.
      return new AudioSelectSourceBinding((ScrollView) rootView, audioSelectSourceContainer,
          audioSelectSourcePrompt, audioSelectSourceRow, audioSelectZonePrompt,
          audioSelectZonesRecyclerView, audioSourceGlyph, audioSourceName);
    }
    // Reached only through a break; getResourceName turns the failing id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
