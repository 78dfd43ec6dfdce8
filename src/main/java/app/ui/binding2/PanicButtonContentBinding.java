/*
 * Holds typed references into the panic_button_content_layout layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up five children by id and wraps
 * the custom_arrange_table_layout section in an ArrangeTableBinding. bind throws a
 * NullPointerException naming the first required view that is absent. The container field is not
 * looked up at all: it is the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanicButtonContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView pressHoldText;

  /**
   * Holds the ArrangeTableBinding built from the custom_arrange_table_layout view, not that view.
   */
  @NonNull
  public final ArrangeTableBinding customArrangeTable;

  @NonNull
  public final View footerContentSeparator;

  /**
   * Same object as the one getRoot returns, since bind fills it with rootView cast to LinearLayout
   * rather than with a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Guideline topGuideline;

  private PanicButtonContentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView pressHoldText,
      @NonNull ArrangeTableBinding customArrangeTable, @NonNull View footerContentSeparator,
      @NonNull LinearLayout container, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.pressHoldText = pressHoldText;
    this.customArrangeTable = customArrangeTable;
    this.footerContentSeparator = footerContentSeparator;
    this.container = container;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached view: with no parent, the root gets no parent-specific
   * layout params and is never attached.
   */
  @NonNull
  public static PanicButtonContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanicButtonContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.panic_button_content_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanicButtonContentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = ViewIds.card_security_panic_button_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.card_security_press_hold_text;
      TextView pressHoldText = ViewBindings.findChildViewById(rootView, id);
      if (pressHoldText == null) {
        break missingId;
      }

      id = ViewIds.custom_arrange_table_layout;
      View customArrangeTable = ViewBindings.findChildViewById(rootView, id);
      if (customArrangeTable == null) {
        break missingId;
      }
      // Runs only after the null check, so ArrangeTableBinding.bind always gets an existing view.
      ArrangeTableBinding binding_customArrangeTable = ArrangeTableBinding.bind(customArrangeTable);

      id = ViewIds.footer_content_separator;
      View footerContentSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerContentSeparator == null) {
        break missingId;
      }

      // The cast comes before the topGuideline lookup, so a root that is not a LinearLayout fails
      // here with a ClassCastException even if top_guideline is also missing.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.top_guideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      return new PanicButtonContentBinding((LinearLayout) rootView, progressBar, pressHoldText,
          binding_customArrangeTable, footerContentSeparator, container, topGuideline);
    }
    // id still holds the last required id tried; the container step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
