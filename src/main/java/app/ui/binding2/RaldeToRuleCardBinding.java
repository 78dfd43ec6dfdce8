/*
 * Inflates smart_arming_rule_card and binds a rule card whose MaterialCardView root holds:
 * arm-type icon and text, a configure button, days text, a divider, delete and edit icons, rule
 * name and description texts, and a BrandedSwitch toggle. inflate always inflates detached,
 * optionally adds the root to parent, and passes it to bind. bind looks up the ten children in
 * alphabetical id order and throws a NullPointerException naming the first missing id. The
 * constructor is private and every field is final, so instances come only from these two
 * factories.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedSwitch;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RaldeToRuleCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView armTypeIcon;

  @NonNull
  public final AlarmTextView armTypeText;

  @NonNull
  public final AlarmButton configureButton;

  @NonNull
  public final AlarmTextView daysText;

  @NonNull
  public final MaterialDivider ruleCardDivider;

  @NonNull
  public final ImageView ruleDeleteIcon;

  @NonNull
  public final AlarmTextView ruleDescText;

  @NonNull
  public final ImageView ruleEditIcon;

  @NonNull
  public final AlarmTextView ruleNameText;

  /**
   * The binding attaches no listener to the toggle, icons or button. Click and check handling is
   * wired by whatever code holds the binding.
   */
  @NonNull
  public final BrandedSwitch ruleToggle;

  private RaldeToRuleCardBinding(@NonNull MaterialCardView root, @NonNull ImageView armTypeIcon,
      @NonNull AlarmTextView armTypeText, @NonNull AlarmButton configureButton,
      @NonNull AlarmTextView daysText, @NonNull MaterialDivider ruleCardDivider,
      @NonNull ImageView ruleDeleteIcon, @NonNull AlarmTextView ruleDescText,
      @NonNull ImageView ruleEditIcon, @NonNull AlarmTextView ruleNameText,
      @NonNull BrandedSwitch ruleToggle) {
    this.root = root;
    this.armTypeIcon = armTypeIcon;
    this.armTypeText = armTypeText;
    this.configureButton = configureButton;
    this.daysText = daysText;
    this.ruleCardDivider = ruleCardDivider;
    this.ruleDeleteIcon = ruleDeleteIcon;
    this.ruleDescText = ruleDescText;
    this.ruleEditIcon = ruleEditIcon;
    this.ruleNameText = ruleNameText;
    this.ruleToggle = ruleToggle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * The third argument to inflater.inflate is always false. When attachToParent is true, the view
   * is added afterwards with addView, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static RaldeToRuleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.smart_arming_rule_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldeToRuleCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block acts as a shared exit: each failed lookup breaks to the single throw below
    // with id still set, so all ten checks share one error path.
    missingId: {
      id = ViewIds.arm_type_icon;
      ImageView armTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (armTypeIcon == null) {
        break missingId;
      }

      id = ViewIds.arm_type_text;
      AlarmTextView armTypeText = ViewBindings.findChildViewById(rootView, id);
      if (armTypeText == null) {
        break missingId;
      }

      id = ViewIds.configure_button;
      // Looked up as AlarmButton. A view of another class under configure_button throws
      // ClassCastException through the generic return instead of reaching the null check.
      AlarmButton configureButton = ViewBindings.findChildViewById(rootView, id);
      if (configureButton == null) {
        break missingId;
      }

      id = ViewIds.days_text;
      AlarmTextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = ViewIds.rule_card_divider;
      MaterialDivider ruleCardDivider = ViewBindings.findChildViewById(rootView, id);
      if (ruleCardDivider == null) {
        break missingId;
      }

      id = ViewIds.rule_delete_icon;
      ImageView ruleDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleDeleteIcon == null) {
        break missingId;
      }

      id = ViewIds.rule_desc_text;
      AlarmTextView ruleDescText = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescText == null) {
        break missingId;
      }

      id = ViewIds.rule_edit_icon;
      ImageView ruleEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleEditIcon == null) {
        break missingId;
      }

      id = ViewIds.rule_name_text;
      AlarmTextView ruleNameText = ViewBindings.findChildViewById(rootView, id);
      if (ruleNameText == null) {
        break missingId;
      }

      id = ViewIds.rule_toggle;
      BrandedSwitch ruleToggle = ViewBindings.findChildViewById(rootView, id);
      if (ruleToggle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is then cast to MaterialCardView, so a
      // root of another type fails here with ClassCastException.
      return new RaldeToRuleCardBinding((MaterialCardView) rootView, armTypeIcon, armTypeText,
          configureButton, daysText, ruleCardDivider, ruleDeleteIcon, ruleDescText, ruleEditIcon,
          ruleNameText, ruleToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
