/*
 * Binds an inflated settings row whose root is a LinearLayout and that has five required children:
 * an arrow image, its containing layout, a list layout, a title and a value text. bind looks them
 * up in a fixed order and passes them to the private constructor. It throws NullPointerException
 * naming the first one that is missing. There is no inflate method, so the caller supplies the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class SettingsValueItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowGlyph;

  @NonNull
  public final LinearLayout arrowGlyphLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AlarmTextView settingsTitle;

  @NonNull
  public final AlarmTextView valueItem;

  private SettingsValueItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowGlyph, @NonNull LinearLayout arrowGlyphLayout,
      @NonNull LinearLayout listLayout, @NonNull AlarmTextView settingsTitle,
      @NonNull AlarmTextView valueItem) {
    this.rootView = rootView;
    this.arrowGlyph = arrowGlyph;
    this.arrowGlyphLayout = arrowGlyphLayout;
    this.listLayout = listLayout;
    this.settingsTitle = settingsTitle;
    this.valueItem = valueItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsValueItemBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the required view that was not found.
    int id;
    // Every lookup here is required, so any missing view ends the bind; there are no nullable
    // fields in this binding.
    missingId: {
      id = ViewIds.arrow_glyph;
      ImageView arrowGlyph = ViewBindings.findChildViewById(rootView, id);
      if (arrowGlyph == null) {
        break missingId;
      }

      id = ViewIds.arrow_glyph_layout;
      LinearLayout arrowGlyphLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrowGlyphLayout == null) {
        break missingId;
      }

      id = ViewIds.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ViewIds.settings_title;
      AlarmTextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      id = ViewIds.value_item;
      AlarmTextView valueItem = ViewBindings.findChildViewById(rootView, id);
      if (valueItem == null) {
        break missingId;
      }

      // Reached only when all five views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SettingsValueItemBinding((LinearLayout) rootView, arrowGlyph, arrowGlyphLayout,
          listLayout, settingsTitle, valueItem);
    }
    // For example, if only value_item is absent, the first four lookups pass, id is left at
    // ViewIds.value_item, and that name appears in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
