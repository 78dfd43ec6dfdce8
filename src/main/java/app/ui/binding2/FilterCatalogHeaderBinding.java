/*
 * Wraps a header layout whose root is a single AlarmTextView. inflate builds it and hands the root
 * to bind, which exposes that same view as both root and text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.LayoutIds;
import androidx.viewbinding.ViewBinding;

public final class FilterCatalogHeaderBinding implements ViewBinding {
  private final AlarmTextView root;

  public final AlarmTextView text;

  private FilterCatalogHeaderBinding(AlarmTextView root, AlarmTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public AlarmTextView getRoot() {
    return root;
  }

  public static FilterCatalogHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated text view is returned rather than the
    // parent; attachment is done manually below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_filter_catalog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilterCatalogHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AlarmTextView text = (AlarmTextView) rootView;

    return new FilterCatalogHeaderBinding((AlarmTextView) rootView, text);
  }
}
