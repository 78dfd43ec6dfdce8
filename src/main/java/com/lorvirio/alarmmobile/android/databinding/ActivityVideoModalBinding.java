/*
 * Binds the video modal layout: a ConstraintLayout root holding one FragmentContainerView that
 * hosts the modal's fragment. The one-argument inflate delegates to the three-argument form with
 * no parent and no attach. Both end in bind, which requires the container child and throws a
 * NullPointerException naming its id when it is absent.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.android.R;

public final class ActivityVideoModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentActivityModal;

  private ActivityVideoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentActivityModal) {
    this.rootView = rootView;
    this.fragmentActivityModal = fragmentActivityModal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null together with false means no parent is touched, so the null parent never
    // reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoModalBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.fragment_activity_modal;
      FragmentContainerView fragmentActivityModal = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActivityModal == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a view of another class fails here even when the
      // container was found.
      return new ActivityVideoModalBinding((ConstraintLayout) rootView, fragmentActivityModal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
