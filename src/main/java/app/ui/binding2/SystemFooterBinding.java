/*
 * Inflates the system_footer layout and wraps its LinearLayout root. There are no child lookups,
 * so bind only checks for null and casts. inflate always passes false to the inflater and, when
 * asked, adds the root to the parent itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;

/**
 * The footer added below the system list; only its root is used.
 */
public final class SystemFooterBinding implements ViewBinding {
    private final LinearLayout rootView;

    private SystemFooterBinding(LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static SystemFooterBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.system_footer, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SystemFooterBinding bind(View rootView) {
      // A null root fails here with a NullPointerException naming rootView; a root that is not a
      // LinearLayout fails the cast instead.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
      return new SystemFooterBinding((LinearLayout) rootView);
    }
  }
