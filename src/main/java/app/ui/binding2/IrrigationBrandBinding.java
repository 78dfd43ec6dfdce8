/*
 * Binds an already inflated ConstraintLayout that contains a TextView and a RecyclerView. There is
 * no inflate method, so the caller must supply a root whose hierarchy contains both ids. bind
 * looks up connect_label and then irrigation_brand_recycler_view, and builds the binding only when
 * both exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IrrigationBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView connectLabel;

  @NonNull
  public final RecyclerView irrigationBrandRecyclerView;

  private IrrigationBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView connectLabel, @NonNull RecyclerView irrigationBrandRecyclerView) {
    this.rootView = rootView;
    this.connectLabel = connectLabel;
    this.irrigationBrandRecyclerView = irrigationBrandRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If both children are absent, the exception names connect_label: id is set before each lookup,
   * and the first failed lookup ends the block before the second runs. The root cast happens only
   * after both lookups succeed.
   */
  @NonNull
  public static IrrigationBrandBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.connect_label;
      TextView connectLabel = ViewBindings.findChildViewById(rootView, id);
      if (connectLabel == null) {
        break missingId;
      }

      id = R.id.irrigation_brand_recycler_view;
      RecyclerView irrigationBrandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (irrigationBrandRecyclerView == null) {
        break missingId;
      }

      return new IrrigationBrandBinding((ConstraintLayout) rootView, connectLabel,
          irrigationBrandRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
