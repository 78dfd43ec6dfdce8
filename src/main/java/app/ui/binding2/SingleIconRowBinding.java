/*
 * Binds single_icon_and_descriptor_row_with_chevron_item, a LinearLayout row with a glyph in a
 * RelativeLayout, a name text and an arrow glyph. inflate creates the row unattached, adds it to
 * parent on request and calls bind. bind finds four children, uses the root itself as container
 * and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

/**
 * This class implements {@link ViewBinding} function.
 * It is used to bind {@code single_icon_and_descriptor_row_with_chevron_item.xml} layout.
 */
public final class SingleIconRowBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final RtlImageView arrowGlyph;

  /**
   * This is the same LinearLayout as rootView, exposed as a public field.
   */
  @NonNull public final LinearLayout container;

  @NonNull public final ImageView singleRowGlyph;

  /**
   * bind finds this layout and singleRowGlyph independently from the root, and the lookup searches
   * all descendants. Binding therefore succeeds wherever the glyph sits in the tree.
   */
  @NonNull public final RelativeLayout singleRowGlyphLayout;

  @NonNull public final AlarmTextView singleRowName;

  private SingleIconRowBinding(@NonNull LinearLayout rootView, @NonNull RtlImageView arrowGlyph,
      @NonNull LinearLayout container, @NonNull ImageView singleRowGlyph,
      @NonNull RelativeLayout singleRowGlyphLayout, @NonNull AlarmTextView singleRowName) {
    this.rootView = rootView;
    this.arrowGlyph = arrowGlyph;
    this.container = container;
    this.singleRowGlyph = singleRowGlyph;
    this.singleRowGlyphLayout = singleRowGlyphLayout;
    this.singleRowName = singleRowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleIconRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.arrow_glyph;
      RtlImageView arrowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (arrowGlyph == null) {
        break missingId;
      }

      // The cast comes right after the first lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the glyph, its layout and the name are checked.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.single_row_glyph;
      ImageView singleRowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (singleRowGlyph == null) {
        break missingId;
      }

      id = ViewIds.single_row_glyph_layout;
      RelativeLayout singleRowGlyphLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleRowGlyphLayout == null) {
        break missingId;
      }

      id = ViewIds.single_row_name;
      AlarmTextView singleRowName = ViewBindings.findChildViewById(rootView, id);
      if (singleRowName == null) {
        break missingId;
      }

      return new SingleIconRowBinding((LinearLayout) rootView, arrowGlyph, container,
          singleRowGlyph, singleRowGlyphLayout, singleRowName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SingleIconRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row itself; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.single_icon_and_descriptor_row_with_chevron_item,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
