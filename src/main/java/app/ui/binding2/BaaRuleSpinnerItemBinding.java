/*
 * Inflates and binds a spinner row laid out as a ConstraintLayout, with a rule-name text and a
 * selection icon. Both inflate overloads end in bind, which looks up the two children and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

public final class BaaRuleSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView ruleName;

  @NonNull
  public final ImageView selectedIcon;

  private BaaRuleSpinnerItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AlarmTextView ruleName, @NonNull final ImageView selectedIcon) {
    this.rootView = rootView;
    this.ruleName = ruleName;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @CheckResult
  public static BaaRuleSpinnerItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent: no parent layout parameters are applied, and the row is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @CheckResult
  public static BaaRuleSpinnerItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.baa_rule_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the row root, because the inflater was told not to attach and so returned the
    // inflated root rather than the parent.
    return bind(root);
  }

  @NonNull
  @CheckResult
  public static BaaRuleSpinnerItemBinding bind(@NonNull final View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rule_name;
      final AlarmTextView ruleName = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      final ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The order of checks decides which id is reported. If rule_name is absent, selected_icon is
      // never looked up, and the message names rule_name.
      return new BaaRuleSpinnerItemBinding((ConstraintLayout) rootView, ruleName, selectedIcon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
