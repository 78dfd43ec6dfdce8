/*
 * Binds the saved-clips filter options header layout: a LinearLayout root holding a glyph, a
 * description, a header row and a radio group. inflate builds the view tree from that layout and
 * passes it to bind, and bind can also be called on a tree inflated elsewhere. bind looks up four
 * children by id in order and throws a NullPointerException naming the first missing one.
 * container is simply the root cast to LinearLayout, so container and getRoot() return the same
 * object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ClipsFilterOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView clipsFilterOptionsButtonGlyph;

  public final AlarmTextView clipsFilterOptionsDescription;

  public final LinearLayout clipsFilterOptionsHeader;

  public final RadioGroup clipsFilterOptionsRadioGroup;

  /**
   * Same object as rootView, taken in bind without a lookup.
   */
  public final LinearLayout container;

  private ClipsFilterOptionsBinding(LinearLayout rootView, ImageView clipsFilterOptionsButtonGlyph,
      AlarmTextView clipsFilterOptionsDescription, LinearLayout clipsFilterOptionsHeader,
      RadioGroup clipsFilterOptionsRadioGroup, LinearLayout container) {
    this.rootView = rootView;
    this.clipsFilterOptionsButtonGlyph = clipsFilterOptionsButtonGlyph;
    this.clipsFilterOptionsDescription = clipsFilterOptionsDescription;
    this.clipsFilterOptionsHeader = clipsFilterOptionsHeader;
    this.clipsFilterOptionsRadioGroup = clipsFilterOptionsRadioGroup;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static ClipsFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new view when it attaches itself. parent still supplies the
    // layout parameters.
    View root = inflater.inflate(R.layout.saved_clips_filter_options_header, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so the view handed to bind is the inflated one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipsFilterOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress, so a break leaves it on the view that was
    // not found.
    missingId: {
      id = R.id.clips_filter_options_button_glyph;
      ImageView clipsFilterOptionsButtonGlyph = ViewBindings.findChildViewById(rootView, id);
      if (clipsFilterOptionsButtonGlyph == null) {
        break missingId;
      }

      id = R.id.clips_filter_options_description;
      AlarmTextView clipsFilterOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (clipsFilterOptionsDescription == null) {
        break missingId;
      }

      id = R.id.clips_filter_options_header;
      LinearLayout clipsFilterOptionsHeader = ViewBindings.findChildViewById(rootView, id);
      if (clipsFilterOptionsHeader == null) {
        break missingId;
      }

      id = R.id.clips_filter_options_radio_group;
      RadioGroup clipsFilterOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (clipsFilterOptionsRadioGroup == null) {
        break missingId;
      }

      // No lookup is made for container; the root itself fills that role.
      LinearLayout container = (LinearLayout) rootView;

      return new ClipsFilterOptionsBinding((LinearLayout) rootView, clipsFilterOptionsButtonGlyph,
          clipsFilterOptionsDescription, clipsFilterOptionsHeader, clipsFilterOptionsRadioGroup,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
