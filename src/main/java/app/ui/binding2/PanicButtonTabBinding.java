/*
 * Binds the panic button footer tab, a LinearLayout root with a glyph, a title text, an icon and a
 * nested group, into final fields. inflate builds the tab layout and calls bind, which looks up
 * the four children by id and throws on the first missing one. The root also appears as the
 * tabLayout field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class PanicButtonTabBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView footerGlyph;

  public final TextView panicTitleText;

  public final LinearLayout panicGroup;

  public final ImageView panicIcon;

  /**
   * Holds the root LinearLayout itself, not a child, so it is always the same object as rootView.
   */
  public final LinearLayout tabLayout;

  private PanicButtonTabBinding(LinearLayout rootView, ImageView footerGlyph,
      TextView panicTitleText, LinearLayout panicGroup,
      ImageView panicIcon, LinearLayout tabLayout) {
    this.rootView = rootView;
    this.footerGlyph = footerGlyph;
    this.panicTitleText = panicTitleText;
    this.panicGroup = panicGroup;
    this.panicIcon = panicIcon;
    this.tabLayout = tabLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PanicButtonTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the tab's root; addView below attaches it only
    // when asked.
    View root = inflater.inflate(LayoutIds.card_security_footer_panic_button_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanicButtonTabBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Four lookups, each setting id first, so the throw after this block names whichever one
    // returned null.
    missingId: {
      id = ViewIds.footer_header_open_closed_glyph;
      ImageView footerGlyph = ViewBindings.findChildViewById(rootView, id);
      if (footerGlyph == null) {
        break missingId;
      }

      id = ViewIds.panic_button_footer_tab_title_text;
      TextView panicTitleText = ViewBindings.findChildViewById(rootView, id);
      if (panicTitleText == null) {
        break missingId;
      }

      id = ViewIds.panic_group;
      LinearLayout panicGroup = ViewBindings.findChildViewById(rootView, id);
      if (panicGroup == null) {
        break missingId;
      }

      id = ViewIds.panic_icon;
      ImageView panicIcon = ViewBindings.findChildViewById(rootView, id);
      if (panicIcon == null) {
        break missingId;
      }

      // A cast rather than a lookup, because findChildViewById never returns rootView itself; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout tabLayout = (LinearLayout) rootView;

      return new PanicButtonTabBinding((LinearLayout) rootView, footerGlyph, panicTitleText,
          panicGroup, panicIcon, tabLayout);
    }
    // Example: if panic_group is absent while the glyph and title exist, id holds panic_group and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
