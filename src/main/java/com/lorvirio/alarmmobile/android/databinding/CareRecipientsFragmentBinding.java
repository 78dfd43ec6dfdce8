/*
 * Holds typed references to the views of the care_recipients_fragment layout, so callers need no
 * per-view lookups. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, and then hands the root to bind. bind looks up five child views by ID in a fixed order.
 * It either returns a binding holding them all or throws an exception naming the first ID it could
 * not find. Every field is final and set once in the private constructor, so a binding exists only
 * when all five views were found.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;

public final class CareRecipientsFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AlarmButton addCareRecipientButton;

  @NonNull
  public final BrandedProgressBar addCareRecipientProgressBar;

  @NonNull
  public final RecyclerView careRecipientsRecyclerView;

  @NonNull
  public final AlarmTextView noDevicesDetected;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  private CareRecipientsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlarmButton addCareRecipientButton,
      @NonNull BrandedProgressBar addCareRecipientProgressBar,
      @NonNull RecyclerView careRecipientsRecyclerView, @NonNull AlarmTextView noDevicesDetected,
      @NonNull AlarmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addCareRecipientButton = addCareRecipientButton;
    this.addCareRecipientProgressBar = addCareRecipientProgressBar;
    this.careRecipientsRecyclerView = careRecipientsRecyclerView;
    this.noDevicesDetected = noDevicesDetected;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CareRecipientsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while leaving
    // attachment to the next step. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.care_recipients_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CareRecipientsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the first missing view for the message below.
    missingId: {
      id = R.id.add_care_recipient_button;
      AlarmButton addCareRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (addCareRecipientButton == null) {
        break missingId;
      }

      id = R.id.add_care_recipient_progress_bar;
      BrandedProgressBar addCareRecipientProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (addCareRecipientProgressBar == null) {
        break missingId;
      }

      id = R.id.care_recipients_recycler_view;
      RecyclerView careRecipientsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (careRecipientsRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_devices_detected;
      AlarmTextView noDevicesDetected = ViewBindings.findChildViewById(rootView, id);
      if (noDevicesDetected == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      AlarmSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CareRecipientsFragmentBinding((ConstraintLayout) rootView, addCareRecipientButton,
          addCareRecipientProgressBar, careRecipientsRecyclerView, noDevicesDetected,
          swipeRefreshLayout);
    }
    // getResourceName yields the package:type/entry form. For example, a missing progress bar
    // gives "Missing required view with ID: <package>:id/add_care_recipient_progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
