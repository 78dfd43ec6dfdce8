/*
 * Holds references to the welbenor_panic_button layout: a ConstraintLayout root with three
 * RtlImageViews and an AlarmTextView. inflate builds the layout and passes its root to bind. bind
 * looks up welbenor_active_button, welbenor_active_button_border, welbenor_ready_button and
 * welbenor_ready_button_text in that order. It constructs the binding only when all four are
 * found. Every field is final and set once in the private constructor, so callers read the views
 * directly from the fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelbenorPanicButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RtlImageView welbenorActiveButton;

  @NonNull
  public final RtlImageView welbenorActiveButtonBorder;

  @NonNull
  public final RtlImageView welbenorReadyButton;

  @NonNull
  public final AlarmTextView welbenorReadyButtonText;

  private WelbenorPanicButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RtlImageView welbenorActiveButton,
      @NonNull RtlImageView welbenorActiveButtonBorder, @NonNull RtlImageView welbenorReadyButton,
      @NonNull AlarmTextView welbenorReadyButtonText) {
    this.rootView = rootView;
    this.welbenorActiveButton = welbenorActiveButton;
    this.welbenorActiveButtonBorder = welbenorActiveButtonBorder;
    this.welbenorReadyButton = welbenorReadyButton;
    this.welbenorReadyButtonText = welbenorReadyButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only supplies layout parameters, then adds the root
   * itself. parent must be non-null when attachToParent is true. Any missing required child makes
   * this call throw through bind.
   */
  @NonNull
  public static WelbenorPanicButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welbenor_panic_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because id is overwritten before each lookup, a layout lacking only welbenor_ready_button
   * passes the first two checks and breaks with id set to welbenor_ready_button. The text lookup
   * never runs, so its absence would not be reported at the same time.
   */
  @NonNull
  public static WelbenorPanicButtonBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.welbenor_active_button;
      RtlImageView welbenorActiveButton = ViewBindings.findChildViewById(rootView, id);
      if (welbenorActiveButton == null) {
        break missingId;
      }

      id = R.id.welbenor_active_button_border;
      RtlImageView welbenorActiveButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (welbenorActiveButtonBorder == null) {
        break missingId;
      }

      id = R.id.welbenor_ready_button;
      RtlImageView welbenorReadyButton = ViewBindings.findChildViewById(rootView, id);
      if (welbenorReadyButton == null) {
        break missingId;
      }

      id = R.id.welbenor_ready_button_text;
      AlarmTextView welbenorReadyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (welbenorReadyButtonText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the last step. A root of another type fails with
      // ClassCastException only after all four children have been found.
      return new WelbenorPanicButtonBinding((ConstraintLayout) rootView, welbenorActiveButton,
          welbenorActiveButtonBorder, welbenorReadyButton, welbenorReadyButtonText);
    }
    // Reached only by a break. The numeric id left in id is turned into its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
