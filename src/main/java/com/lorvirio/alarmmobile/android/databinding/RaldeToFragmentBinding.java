/*
 * Wraps the smart_arming_fragment layout so callers get its swipe-refresh root, description text,
 * scroll view and two rule rows as typed fields. inflate builds the view tree and hands it
 * straight to bind. bind looks up each child by id in a fixed order and binds each rule row
 * through RaldeToRowBinding.bind before calling the private constructor. A child that is absent
 * ends bind with a NullPointerException naming its id, so a returned object has every field set.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class RaldeToFragmentBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  /**
   * Holds a nested binding rather than a view; its own getRoot() is the row view found under
   * goodnight_rule.
   */
  @NonNull
  public final RaldeToRowBinding goodnightRule;

  @NonNull
  public final AlarmTextView raldeToDescription;

  @NonNull
  public final ScrollView smartRulesScrollview;

  /**
   * Refers to the same object as rootView, since bind takes it from the cast root rather than from
   * an id lookup.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout swipeToRefreshLayout;

  @NonNull
  public final RaldeToRowBinding wakeUpRule;

  private RaldeToFragmentBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull RaldeToRowBinding goodnightRule,
      @NonNull AlarmTextView raldeToDescription, @NonNull ScrollView smartRulesScrollview,
      @NonNull AlarmSwipeRefreshLayout swipeToRefreshLayout,
      @NonNull RaldeToRowBinding wakeUpRule) {
    this.rootView = rootView;
    this.goodnightRule = goodnightRule;
    this.raldeToDescription = raldeToDescription;
    this.smartRulesScrollview = smartRulesScrollview;
    this.swipeToRefreshLayout = swipeToRefreshLayout;
    this.wakeUpRule = wakeUpRule;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaldeToFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from parent
    // without adding the view; the attaching is done on the next lines instead.
    View root = inflater.inflate(R.layout.smart_arming_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaldeToFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.goodnight_rule;
      View goodnightRule = ViewBindings.findChildViewById(rootView, id);
      if (goodnightRule == null) {
        break missingId;
      }
      // A row that lacks one of its own children throws from inside this call, naming the row's
      // child id rather than goodnight_rule, and the lookups after it never run.
      RaldeToRowBinding binding_goodnightRule = RaldeToRowBinding.bind(goodnightRule);

      id = R.id.smart_arming_description;
      AlarmTextView raldeToDescription = ViewBindings.findChildViewById(rootView, id);
      if (raldeToDescription == null) {
        break missingId;
      }

      id = R.id.smart_rules_scrollview;
      ScrollView smartRulesScrollview = ViewBindings.findChildViewById(rootView, id);
      if (smartRulesScrollview == null) {
        break missingId;
      }

      // The root itself fills this field; a root of another class fails here with
      // ClassCastException instead of the missing-view error.
      AlarmSwipeRefreshLayout swipeToRefreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R.id.wake_up_rule;
      View wakeUpRule = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpRule == null) {
        break missingId;
      }
      RaldeToRowBinding binding_wakeUpRule = RaldeToRowBinding.bind(wakeUpRule);

      return new RaldeToFragmentBinding((AlarmSwipeRefreshLayout) rootView, binding_goodnightRule,
          raldeToDescription, smartRulesScrollview, swipeToRefreshLayout, binding_wakeUpRule);
    }
    // When wake_up_rule is the absent view, this yields a full resource name of the form
    // package:id/wake_up_rule, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
