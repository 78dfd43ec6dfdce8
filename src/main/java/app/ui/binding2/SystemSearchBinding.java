/*
 * Inflates the system_search layout and keeps its SearchView root as the whole binding. bind
 * checks only for null and casts, with no id lookups. inflate never lets the inflater attach; it
 * calls addView on parent itself when attachToParent is true, which needs a non-null parent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.SearchView;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;

/**
 * The search field above the system list; its root is the search view.
 */
public final class SystemSearchBinding implements ViewBinding {
    private final SearchView rootView;

    private SystemSearchBinding(SearchView rootView) {
      this.rootView = rootView;
    }

    @Override
    public SearchView getRoot() {
      return rootView;
    }

    public static SystemSearchBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.system_search, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SystemSearchBinding bind(View rootView) {
      // A null root is refused by name; a root of another type than SearchView throws
      // ClassCastException at the cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
      return new SystemSearchBinding((SearchView) rootView);
    }
  }
