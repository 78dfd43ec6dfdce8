/*
 * Inflates the system_recycler layout, whose root is the RecyclerView itself, and keeps that view
 * as the binding's root. bind has no children to find; it only rejects null and casts the root.
 * With attachToParent true, inflate calls addView on parent, so parent must not be null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;

/**
 * The list of systems; its root is the recycler view.
 */
public final class SystemRecyclerBinding implements ViewBinding {
    private final RecyclerView rootView;

    private SystemRecyclerBinding(RecyclerView rootView) {
      this.rootView = rootView;
    }

    @Override
    public RecyclerView getRoot() {
      return rootView;
    }

    public static SystemRecyclerBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.system_recycler, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SystemRecyclerBinding bind(View rootView) {
      // Null gives a NullPointerException naming rootView; a root that is not a RecyclerView fails
      // the cast below.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }
      return new SystemRecyclerBinding((RecyclerView) rootView);
    }
  }
