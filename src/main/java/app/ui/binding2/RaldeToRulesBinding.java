/*
 * Binds a swipe-refresh root holding two nested rule cards, a scroll view, a description text and
 * a recycler. The two rule card entries are first found as views and then passed to
 * RuleCardBinding2.bind, so each of those fields holds a child binding rather than a view. The
 * root is also exposed as refreshLayout. bind throws with the resource name of the first ID
 * missing from this layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class RaldeToRulesBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout root;

  /**
   * A nested binding; its views are reached through goodnightRule's own fields, and its root is
   * the view found under the goodnight_rule ID.
   */
  @NonNull
  public final RuleCardBinding2 goodnightRule;

  @NonNull
  public final ScrollView rulesScrollView;

  @NonNull
  public final AlarmTextView description;

  @NonNull
  public final RecyclerView rulesRecycler;

  /**
   * The same instance as root, because bind casts rootView once for each.
   */
  @NonNull
  public final AlarmSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RuleCardBinding2 wakeUpRule;

  private RaldeToRulesBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull RuleCardBinding2 goodnightRule, @NonNull ScrollView rulesScrollView,
      @NonNull AlarmTextView description, @NonNull RecyclerView rulesRecycler,
      @NonNull AlarmSwipeRefreshLayout refreshLayout, @NonNull RuleCardBinding2 wakeUpRule) {
    this.root = rootView;
    this.goodnightRule = goodnightRule;
    this.rulesScrollView = rulesScrollView;
    this.description = description;
    this.rulesRecycler = rulesRecycler;
    this.refreshLayout = refreshLayout;
    this.wakeUpRule = wakeUpRule;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static RaldeToRulesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R2.ViewIds.goodnight_rule;
      View goodnightRule = ViewBindings.findChildViewById(rootView, id);
      if (goodnightRule == null) {
        break missingId;
      }
      // The child binding is created before the remaining lookups, so any failure inside
      // RuleCardBinding2.bind surfaces before the later IDs in this layout are checked.
      RuleCardBinding2 binding_goodnightRule = RuleCardBinding2.bind(goodnightRule);

      id = R2.ViewIds.legacy_smart_rules_scrollview;
      ScrollView rulesScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rulesScrollView == null) {
        break missingId;
      }

      id = R2.ViewIds.smart_arming_description;
      AlarmTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R2.ViewIds.smart_arming_rules_recycler_view;
      RecyclerView rulesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rulesRecycler == null) {
        break missingId;
      }

      // Needs no lookup because the refresh layout is the root itself; a root of another type
      // throws ClassCastException here.
      AlarmSwipeRefreshLayout refreshLayout = (AlarmSwipeRefreshLayout) rootView;

      id = R2.ViewIds.wake_up_rule;
      View wakeUpRule = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpRule == null) {
        break missingId;
      }
      RuleCardBinding2 binding_wakeUpRule = RuleCardBinding2.bind(wakeUpRule);

      return new RaldeToRulesBinding((AlarmSwipeRefreshLayout) rootView,
          binding_goodnightRule, rulesScrollView, description, rulesRecycler, refreshLayout,
          binding_wakeUpRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
