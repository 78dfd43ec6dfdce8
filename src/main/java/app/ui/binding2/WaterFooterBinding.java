/*
 * Creates and binds the water card footer. inflate builds a ConstraintLayout-rooted layout,
 * optionally adds it to a parent, and calls bind. bind requires a heading text, a separator view
 * and a RecyclerView, and passes them with the cast root to the private constructor, which only
 * stores them. A missing child stops bind with an exception naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class WaterFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmTextView headingText;

  /**
   * Held as a plain View, so the lookup accepts any view type that has this id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView recyclerView;

  private WaterFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmTextView headingText, @NonNull View separator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.separator = separator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate keeps returning the footer root rather than parent.
    // Attaching is done below by addView, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(LayoutIds.card_water_v2_footer_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error below.
    int id;
    missingId: {
      // Checked in the order heading, separator, then list. With the heading and the list both
      // missing, only the heading id is reported.
      id = ViewIds.water_v2_footer_content_heading_text;
      AlarmTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = ViewIds.water_v2_footer_content_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ViewIds.water_v2_footer_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root of another type throws ClassCastException
      // here rather than a missing-view error.
      return new WaterFooterBinding((ConstraintLayout) rootView, headingText, separator,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
