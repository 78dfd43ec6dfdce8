/*
 * Holds the two children of a tip row rooted in a ConstraintLayout, a dot view and its text. bind
 * resolves both or throws NullPointerException naming the first id not found.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TipBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View dot;

  public final AlarmTextView text;

  private TipBinding(ConstraintLayout root, View dot, AlarmTextView text) {
    this.root = root;
    this.dot = dot;
    this.text = text;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static TipBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.tip_dot;
      // dot is kept as a plain View, so no cast can fail for it; only the text lookup below can
      // raise ClassCastException on a type mismatch.
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = ViewIds.tip_text;
      AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new TipBinding((ConstraintLayout) rootView, dot, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
