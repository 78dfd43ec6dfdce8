/*
 * Binds the msa_search_bar layout, whose root is itself the SearchView, so no child lookup is
 * needed.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.android.R;

public final class MsaSearchBarBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  /**
   * Same object as rootView; both come from one cast of the root.
   */
  @NonNull
  public final SearchView customerMenuSearchView;

  private MsaSearchBarBinding(@NonNull SearchView rootView,
      @NonNull SearchView customerMenuSearchView) {
    this.rootView = rootView;
    this.customerMenuSearchView = customerMenuSearchView;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static MsaSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.msa_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsaSearchBarBinding bind(@NonNull View rootView) {
    // The only failure check here: a null root throws with the message rootView before the cast,
    // while a non-null root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SearchView customerMenuSearchView = (SearchView) rootView;

    return new MsaSearchBarBinding((SearchView) rootView, customerMenuSearchView);
  }
}
