/*
 * Wraps the nami_select_zone_or_make_new_one_fragment layout with typed fields for its next button
 * and zone RecyclerView. Both inflate overloads end in bind, which looks up each required child
 * under the root and throws if either is absent, so any binding that is returned has every field
 * set.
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

public final class NamiSelectZoneOrMakeNewOneFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View nextButton;

  @NonNull
  public final RecyclerView zoneList;

  private NamiSelectZoneOrMakeNewOneFragmentBinding(@NonNull View rootView, @NonNull View nextButton, @NonNull RecyclerView zoneList) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.zoneList = zoneList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NamiSelectZoneOrMakeNewOneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamiSelectZoneOrMakeNewOneFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the root's layout params come from it; attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nami_select_zone_or_make_new_one_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamiSelectZoneOrMakeNewOneFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so after a break it names the first missing child: with
    // next_button found but zone_list absent, the exception reports zone_list's resource name.
    int id;
    missingId: {
      id = R.id.next_button;
      View nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.zone_list;
      RecyclerView zoneList = ViewBindings.findChildViewById(rootView, id);
      if (zoneList == null) {
        break missingId;
      }

      return new NamiSelectZoneOrMakeNewOneFragmentBinding(rootView, nextButton, zoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
