/*
 * Builds and binds the quick-filter creation screen. inflate creates the layout, adds it to a
 * parent when asked, and then calls bind. bind looks up fourteen child views by id, wraps the two
 * divider views in RootViewBinding, and passes everything with the cast root to the private
 * constructor. The binding only holds these references, and getRoot returns the inflated root. A
 * missing view stops bind at the first absent id and throws with that id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class CreateQuickFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearQuickFilterButton;

  @NonNull
  public final ActionButton saveFilterButton;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ConstraintLayout dialogHeader;

  @NonNull
  public final NestedScrollView dialogScrollView;

  /**
   * Holds the result of RootViewBinding.bind on the filter-type divider rather than the divider
   * view itself.
   */
  @NonNull
  public final RootViewBinding dividerFilterType;

  /**
   * Same wrapping as dividerFilterType, applied to the timeframe divider.
   */
  @NonNull
  public final RootViewBinding dividerTimeframe;

  @NonNull
  public final TextInputEditText quickFilterNameInput;

  @NonNull
  public final TextView labelFilters;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextInputLayout quickFilterNameLayout;

  @NonNull
  public final ImageView poweredByIcon;

  @NonNull
  public final ComposeView timeframeContainer;

  @NonNull
  public final TextView titleCreateQuickFilter;

  private CreateQuickFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearQuickFilterButton, @NonNull ActionButton saveFilterButton,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ConstraintLayout dialogHeader,
      @NonNull NestedScrollView dialogScrollView, @NonNull RootViewBinding dividerFilterType,
      @NonNull RootViewBinding dividerTimeframe, @NonNull TextInputEditText quickFilterNameInput,
      @NonNull TextView labelFilters, @NonNull TextView labelName,
      @NonNull TextInputLayout quickFilterNameLayout, @NonNull ImageView poweredByIcon,
      @NonNull ComposeView timeframeContainer, @NonNull TextView titleCreateQuickFilter) {
    this.rootView = rootView;
    this.clearQuickFilterButton = clearQuickFilterButton;
    this.saveFilterButton = saveFilterButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.dialogHeader = dialogHeader;
    this.dialogScrollView = dialogScrollView;
    this.dividerFilterType = dividerFilterType;
    this.dividerTimeframe = dividerTimeframe;
    this.quickFilterNameInput = quickFilterNameInput;
    this.labelFilters = labelFilters;
    this.labelName = labelName;
    this.quickFilterNameLayout = quickFilterNameLayout;
    this.poweredByIcon = poweredByIcon;
    this.timeframeContainer = timeframeContainer;
    this.titleCreateQuickFilter = titleCreateQuickFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not resolved
   * against any container until it is added somewhere.
   */
  @NonNull
  public static CreateQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root instead of the parent,
    // which is what bind needs. Passing parent still lets layout params be built for that root. A
    // true attachToParent calls addView on parent, so it needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_create_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    } 
    return bind(root);
  }

  /**
   * Lookups follow the order of the fields, from the clear button to the title, and only the first
   * missing id is reported. For example, if the save button and the title are both missing, the
   * message names the save button id.
   */
  @NonNull
  public static CreateQuickFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      id = ViewIds.button_clear_quick_filter;
      ImageButton clearQuickFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (clearQuickFilterButton == null) {
        break missingId;
      }

      id = ViewIds.button_save_filter;
      ActionButton saveFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (saveFilterButton == null) {
        break missingId;
      }

      id = ViewIds.category_recycler_view;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.dialog_header;
      ConstraintLayout dialogHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = ViewIds.dialog_scrollview;
      NestedScrollView dialogScrollView = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollView == null) {
        break missingId;
      }

      id = ViewIds.divider_filter_type;
      // Fetched as a plain View and null-checked before wrapping, so RootViewBinding.bind is
      // reached only once the divider is known to exist.
      View dividerFilterType = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilterType == null) {
        break missingId;
      }
      // Wrapping happens before the later lookups, so it still runs when a view further down turns
      // out to be missing and the whole bind then throws.
      RootViewBinding binding_dividerFilterType = RootViewBinding.bind(dividerFilterType);

      id = ViewIds.divider_timeframe;
      View dividerTimeframe = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeframe == null) {
        break missingId;
      }
      RootViewBinding binding_dividerTimeframe = RootViewBinding.bind(dividerTimeframe);

      id = ViewIds.edit_text_quick_filter_name;
      TextInputEditText quickFilterNameInput = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterNameInput == null) {
        break missingId;
      }

      id = ViewIds.label_filters;
      TextView labelFilters = ViewBindings.findChildViewById(rootView, id);
      if (labelFilters == null) {
        break missingId;
      }

      id = ViewIds.label_name;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = ViewIds.layout_quick_filter_name;
      TextInputLayout quickFilterNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterNameLayout == null) {
        break missingId;
      }

      id = ViewIds.powered_by_icon;
      ImageView poweredByIcon = ViewBindings.findChildViewById(rootView, id);
      if (poweredByIcon == null) {
        break missingId;
      }

      id = ViewIds.timeframe_container;
      ComposeView timeframeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeframeContainer == null) {
        break missingId;
      }

      id = ViewIds.title_create_quick_filter;
      TextView titleCreateQuickFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleCreateQuickFilter == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a non-ConstraintLayout root
      // throws ClassCastException instead of the missing-view error.
      return new CreateQuickFilterBinding((ConstraintLayout) rootView, clearQuickFilterButton,
          saveFilterButton, categoryRecyclerView, dialogHeader, dialogScrollView,
          binding_dividerFilterType, binding_dividerTimeframe, quickFilterNameInput, labelFilters,
          labelName, quickFilterNameLayout, poweredByIcon, timeframeContainer,
          titleCreateQuickFilter);
    }
    // Reached only through a break, with id holding the first missing view; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
