/*
 * Inflates or binds the card sensors footer header layout: a LinearLayout root holding a divider,
 * a frame layout, a no-active-sensors text and an open/closed glyph. inflate always passes the
 * fresh root to bind, so a layout lacking any of the four ids fails at inflation time rather than
 * later. Lookups run in field order, and only the first missing id appears in the
 * NullPointerException message.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardSensorsFooterBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as plain View and never cast in bind, so the divider may be any view class in the
   * layout.
   */
  public final View cardFooterViewDivider;

  public final FrameLayout footerHeaderFrameLayout;

  public final AlarmTextView footerHeaderNoActiveSensors;

  public final ImageView footerHeaderOpenClosedGlyph;

  private CardSensorsFooterBinding2(LinearLayout rootView,
      View cardFooterViewDivider, FrameLayout footerHeaderFrameLayout,
      AlarmTextView footerHeaderNoActiveSensors,
      ImageView footerHeaderOpenClosedGlyph) {
    this.rootView = rootView;
    this.cardFooterViewDivider = cardFooterViewDivider;
    this.footerHeaderFrameLayout = footerHeaderFrameLayout;
    this.footerHeaderNoActiveSensors = footerHeaderNoActiveSensors;
    this.footerHeaderOpenClosedGlyph = footerHeaderOpenClosedGlyph;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form; parent must be non-null when attachToParent is true, since it is then
   * used for addView.
   */
  public static CardSensorsFooterBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params
    // matching that parent; the root is attached only by the addView below.
    View root = inflater.inflate(R.layout.card_sensors_footer_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if footer_header_frame_layout is missing, the divider lookup passes, id holds the
   * frame layout's id at the break, and the two later views are never looked up.
   */
  public static CardSensorsFooterBinding2 bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.card_footer_view_divider;
      View cardFooterViewDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterViewDivider == null) {
        break missingId;
      }

      id = R.id.footer_header_frame_layout;
      FrameLayout footerHeaderFrameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerHeaderFrameLayout == null) {
        break missingId;
      }

      id = R.id.footer_header_no_active_sensors;
      AlarmTextView footerHeaderNoActiveSensors = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerHeaderNoActiveSensors == null) {
        break missingId;
      }

      id = R.id.footer_header_open_closed_glyph;
      ImageView footerHeaderOpenClosedGlyph = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerHeaderOpenClosedGlyph == null) {
        break missingId;
      }

      // The root cast follows the four lookups, so a root that is not a LinearLayout passes them
      // and then throws ClassCastException.
      return new CardSensorsFooterBinding2((LinearLayout) rootView, cardFooterViewDivider,
          footerHeaderFrameLayout, footerHeaderNoActiveSensors, footerHeaderOpenClosedGlyph);
    }
    // Resources.NotFoundException replaces this message if the id has no name in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
