/*
 * Inflates the system_header row and wraps its LinearLayout root, with no child views looked up.
 * inflate passes false to the inflater so the parent only lends layout params, then attaches the
 * row itself when attachToParent is true.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;

/**
 * The row that opens the other locations; only its root is used.
 */
public final class SystemHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    private SystemHeaderBinding(LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    public LinearLayout getRoot() {
      return rootView;
    }

    public static SystemHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.system_header, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SystemHeaderBinding bind(View rootView) {
      // Null is rejected explicitly; any root type other than LinearLayout throws
      // ClassCastException on the next line.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
      return new SystemHeaderBinding((LinearLayout) rootView);
    }
  }
