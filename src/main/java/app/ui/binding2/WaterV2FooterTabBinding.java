/*
 * Binds a footer tab with a ConstraintLayout root that holds an open/closed glyph, a count label
 * and a second glyph, each required and found by ID in that order. inflate builds the layout and
 * routes its root through bind. The first absent child ends binding with a NullPointerException
 * naming its ID.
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

import app.R;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WaterV2FooterTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under footer_header_open_closed_glyph, while the other two children use IDs that begin
   * with water_v2_footer_header.
   */
  @NonNull
  public final ImageView openClosedGlyph;

  @NonNull
  public final AlarmTextView footerCount;

  @NonNull
  public final ImageView footerGlyph;

  private WaterV2FooterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView openClosedGlyph, @NonNull AlarmTextView footerCount,
      @NonNull ImageView footerGlyph) {
    this.rootView = rootView;
    this.openClosedGlyph = openClosedGlyph;
    this.footerCount = footerCount;
    this.footerGlyph = footerGlyph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterV2FooterTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported; with every child absent, only
      // footer_header_open_closed_glyph is named.
      id = R.id.footer_header_open_closed_glyph;
      ImageView openClosedGlyph = ViewBindings.findChildViewById(rootView, id);
      if (openClosedGlyph == null) {
        break missingId;
      }

      id = R.id.water_v2_footer_header_count;
      AlarmTextView footerCount = ViewBindings.findChildViewById(rootView, id);
      if (footerCount == null) {
        break missingId;
      }

      id = R.id.water_v2_footer_header_glyph;
      ImageView footerGlyph = ViewBindings.findChildViewById(rootView, id);
      if (footerGlyph == null) {
        break missingId;
      }

      // Reached after all three lookups succeed; throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new WaterV2FooterTabBinding((ConstraintLayout) rootView, openClosedGlyph, footerCount,
          footerGlyph);
    }
    // For example, if only water_v2_footer_header_glyph is missing, the first two lookups succeed
    // and the message names that glyph ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WaterV2FooterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so bind gets the tab root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.card_water_v2_footer_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
