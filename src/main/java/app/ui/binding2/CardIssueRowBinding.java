/*
 * Inflates or wraps one issue row whose LinearLayout root holds an arrow and a text view. inflate
 * builds the view tree from card_issue_row and then hands the root to bind. bind resolves the two
 * children and returns a holder whose fields never change.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class CardIssueRowBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RtlImageView arrow;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of looking
   * it up.
   */
  public final LinearLayout container;

  public final AlarmTextView text;

  private CardIssueRowBinding(LinearLayout rootView, RtlImageView arrow,
      LinearLayout container, AlarmTextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.container = container;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CardIssueRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent only supplies layout params; attaching happens
    // explicitly below, and with attachToParent true a null parent fails on addView.
    View root = inflater.inflate(R.layout.card_issue_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardIssueRowBinding bind(View rootView) {
    // Each break leaves with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.card_arrow;
      RtlImageView arrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The root itself cannot be missing, so it needs no null check or id update; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.card_text;
      AlarmTextView text = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CardIssueRowBinding((LinearLayout) rootView, arrow, container, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
