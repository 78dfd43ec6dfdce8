/*
 * Binds a row layout rooted at a ConstraintLayout that shows an icon, an option text and a right
 * arrow. inflate builds nami_next_steps_row, optionally attaches it, and forwards it to bind. bind
 * finds the three children in a fixed order and constructs the binding only when all are found, so
 * callers can use every field without null checks. A missing child instead ends in a
 * NullPointerException that names it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NamiNextStepsRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AlarmTextView optionText;

  /**
   * Typed as RtlImageView, so the view with id right_arrow must be that class or bind fails on the
   * cast.
   */
  @NonNull
  public final RtlImageView rightArrow;

  private NamiNextStepsRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull AlarmTextView optionText, @NonNull RtlImageView rightArrow) {
    this.root = root;
    this.icon = icon;
    this.optionText = optionText;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NamiNextStepsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment is left to the explicit
    // addView below, so it depends on attachToParent alone.
    View root = inflater.inflate(R2.LayoutIds.nami_next_steps_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiNextStepsRowBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // For a row missing option_text, icon is found first, then id is still option_text when the
    // break leaves the block, and right_arrow is never searched.
    missingId: {
      id = R2.ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R2.ViewIds.option_text;
      AlarmTextView optionText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R2.ViewIds.right_arrow;
      RtlImageView rightArrow = (RtlImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      return new NamiNextStepsRowBinding((ConstraintLayout) rootView, icon, optionText, rightArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
