/*
 * Binds a LinearLayout card inflated from welbenor_card_get_started_view, exposing its get-started
 * button, its root a second time as layout, and a text view. inflate creates the card under a
 * required parent and hands the root to bind, which resolves two ids and fails on the first one
 * with no view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class EldaNixGetStartedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionButton getStartedButton;

  /**
   * The same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final AlarmTextView eldaNixText;

  private EldaNixGetStartedBinding(@NonNull LinearLayout rootView,
      @NonNull ActionButton getStartedButton, @NonNull LinearLayout layout,
      @NonNull AlarmTextView eldaNixText) {
    this.rootView = rootView;
    this.getStartedButton = getStartedButton;
    this.layout = layout;
    this.eldaNixText = eldaNixText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent supplies the layout parameters and, when attachToParent is true, receives the manual
   * addView.
   */
  @NonNull
  public static EldaNixGetStartedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below so that inflate returns the card's own root, which
    // bind needs.
    View root = inflater.inflate(R.layout.welbenor_card_get_started_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EldaNixGetStartedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.get_started_button;
      ActionButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      // No lookup for this field: the root itself is reused, so it cannot be missing. A root that
      // is not a LinearLayout throws ClassCastException here, before welbenor_card_text is
      // checked.
      LinearLayout layout = (LinearLayout) rootView;

      // The id welbenor_card_text feeds the field eldaNixText; the names differ.
      id = R.id.welbenor_card_text;
      AlarmTextView eldaNixText = ViewBindings.findChildViewById(rootView, id);
      if (eldaNixText == null) {
        break missingId;
      }

      return new EldaNixGetStartedBinding((LinearLayout) rootView, getStartedButton, layout,
          eldaNixText);
    }
    // Reports get_started_button or welbenor_card_text, whichever one came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
