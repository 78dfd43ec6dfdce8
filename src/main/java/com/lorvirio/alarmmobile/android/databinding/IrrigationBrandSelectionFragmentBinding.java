/*
 * Binds the irrigation_brand_selection_fragment layout to a single RecyclerView field. inflate
 * creates the layout and calls bind. bind returns a binding only when irrigation_brand_recycler
 * exists inside the root, and otherwise throws NullPointerException carrying that id's resource
 * name.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;

public final class IrrigationBrandSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView irrigationBrandRecycler;

  private IrrigationBrandSelectionFragmentBinding(@NonNull View rootView, @NonNull RecyclerView irrigationBrandRecycler) {
    this.rootView = rootView;
    this.irrigationBrandRecycler = irrigationBrandRecycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IrrigationBrandSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrrigationBrandSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When given, parent only supplies layout params here; the view is added to it below only when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.irrigation_brand_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrrigationBrandSelectionFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views inside the root, and its generic result is cast to
      // RecyclerView at this assignment, so a view of another type with this id throws
      // ClassCastException.
      id = R.id.irrigation_brand_recycler;
      RecyclerView irrigationBrandRecycler = ViewBindings.findChildViewById(rootView, id);
      if (irrigationBrandRecycler == null) {
        break missingId;
      }

      return new IrrigationBrandSelectionFragmentBinding((View) rootView, irrigationBrandRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
