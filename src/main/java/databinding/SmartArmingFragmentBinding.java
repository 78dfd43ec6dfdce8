/*
 * Wraps an inflated smart_arming_fragment tree with direct, final references to its root and
 * twelve id'd views. Callers get an instance from an inflate overload, which inflates the layout
 * and hands its root to bind, or by calling bind on a tree they already have. bind resolves each
 * view in a fixed order and either builds the binding or throws an exception naming the first id
 * it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of smart_arming_fragment: the views its screen reads, looked up by id.
 */
public final class SmartArmingFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the view it is given to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Bound as plain View, like legacySmartRulesScrollview and wakeUpRule, so users get only View's
   * methods unless they cast.
   */
  @NonNull
  public final View goodnightRule;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final View legacySmartRulesScrollview;

  @NonNull
  public final RecyclerView raldeToRulesRecyclerView;

  @NonNull
  public final FrameLayout refreshLayout;

  @NonNull
  public final TextView ruleDescription;

  @NonNull
  public final ImageView ruleIcon;

  @NonNull
  public final TextView ruleTitle;

  @NonNull
  public final FrameLayout scheduledViewsGroup;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final View wakeUpRule;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private SmartArmingFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView description, @NonNull View goodnightRule, @NonNull FrameLayout layout, @NonNull View legacySmartRulesScrollview, @NonNull RecyclerView raldeToRulesRecyclerView, @NonNull FrameLayout refreshLayout, @NonNull TextView ruleDescription, @NonNull ImageView ruleIcon, @NonNull TextView ruleTitle, @NonNull FrameLayout scheduledViewsGroup, @NonNull SwitchCompat switchButton, @NonNull View wakeUpRule) {
    this.rootView = rootView;
    this.description = description;
    this.goodnightRule = goodnightRule;
    this.layout = layout;
    this.legacySmartRulesScrollview = legacySmartRulesScrollview;
    this.raldeToRulesRecyclerView = raldeToRulesRecyclerView;
    this.refreshLayout = refreshLayout;
    this.ruleDescription = ruleDescription;
    this.ruleIcon = ruleIcon;
    this.ruleTitle = ruleTitle;
    this.scheduledViewsGroup = scheduledViewsGroup;
    this.switchButton = switchButton;
    this.wakeUpRule = wakeUpRule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartArmingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartArmingFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout parameters while bind receives the layout's own
    // root rather than the parent. Attaching is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.smart_arming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartArmingFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after an early exit it names the view that was
    // not found.
    int id;
    // A break skips the constructor and falls through to the error below. Reaching the return
    // means all twelve lookups succeeded.
    missingId: {
      id = R.id.description;
      // findChildViewById searches below rootView, not rootView itself. A view with this id but a
      // different class fails the assignment with ClassCastException.
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.goodnight_rule;
      View goodnightRule = ViewBindings.findChildViewById(rootView, id);
      if (goodnightRule == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.legacy_smart_rules_scrollview;
      View legacySmartRulesScrollview = ViewBindings.findChildViewById(rootView, id);
      if (legacySmartRulesScrollview == null) {
        break missingId;
      }

      id = R.id.ralde_to_rules_recycler_view;
      RecyclerView raldeToRulesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (raldeToRulesRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      FrameLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rule_description;
      TextView ruleDescription = ViewBindings.findChildViewById(rootView, id);
      if (ruleDescription == null) {
        break missingId;
      }

      id = R.id.rule_icon;
      ImageView ruleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ruleIcon == null) {
        break missingId;
      }

      id = R.id.rule_title;
      TextView ruleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitle == null) {
        break missingId;
      }

      id = R.id.scheduled_views_group;
      FrameLayout scheduledViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (scheduledViewsGroup == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.wake_up_rule;
      View wakeUpRule = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpRule == null) {
        break missingId;
      }

      return new SmartArmingFragmentBinding((FrameLayout) rootView, description, goodnightRule, layout, legacySmartRulesScrollview, raldeToRulesRecyclerView, refreshLayout, ruleDescription, ruleIcon, ruleTitle, scheduledViewsGroup, switchButton, wakeUpRule);
    }
    // Example: if rule_icon is absent, id stays R.id.rule_icon and getResourceName yields a name
    // ending in id/rule_icon. The message names that view even though the later lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
