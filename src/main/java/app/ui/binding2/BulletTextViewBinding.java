/*
 * Binds a LinearLayout-rooted layout that holds two text views, found under bullet_text_view and
 * text. inflate creates the view with the parent's layout params and optionally adds it to the
 * parent. bind throws a NullPointerException naming the first of the two ids it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BulletTextViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView bulletText;

  public final TextView text;

  private BulletTextViewBinding(LinearLayout rootView, TextView bulletText, TextView text) {
    this.rootView = rootView;
    this.bulletText = bulletText;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BulletTextViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. The view is added by hand
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bullet_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BulletTextViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bullet_text_view;
      TextView bulletText = ViewBindings.findChildViewById(rootView, id);
      if (bulletText == null) {
        break missingId;
      }

      // id is reassigned before this lookup, so if bullet_text_view is found but text is not, the
      // error names text rather than bullet_text_view.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type throws
      // ClassCastException only once both children are found.
      return new BulletTextViewBinding((LinearLayout) rootView, bulletText, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
