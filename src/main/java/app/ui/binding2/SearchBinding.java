/*
 * Wraps a LinearLayout root with one required search EditText. bind takes a root that is already
 * inflated, looks up search_edit_text, and either returns the holder or throws a
 * NullPointerException naming that id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

public final class SearchBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final EditText searchEditText;

    private SearchBinding(LinearLayout rootView, EditText searchEditText) {
      this.rootView = rootView;
      this.searchEditText = searchEditText;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static SearchBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.search_edit_text;
        EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
        if (searchEditText == null) {
          break missingId;
        }

        // The cast comes after the lookup, so a missing edit text is reported even when the root
        // has the wrong type.
        return new SearchBinding((LinearLayout) rootView, searchEditText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
