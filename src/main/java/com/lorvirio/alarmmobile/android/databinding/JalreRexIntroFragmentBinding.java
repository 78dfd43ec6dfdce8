/*
 * Binds the home_document_intro_fragment layout to its single intro button of type AlarmButton.
 * Both inflate overloads funnel into bind, which either returns the binding with introButton set
 * or throws NullPointerException naming intro_button.
 */
package com.lorvirio.alarmmobile.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;

public final class JalreRexIntroFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AlarmButton introButton;

  private JalreRexIntroFragmentBinding(@NonNull View rootView, @NonNull AlarmButton introButton) {
    this.rootView = rootView;
    this.introButton = introButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JalreRexIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JalreRexIntroFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout resource inflated here is home_document_intro_fragment; with attachToParent true,
    // the root is added to parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.home_document_intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JalreRexIntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.intro_button;
      // The lookup result is cast to AlarmButton at this assignment, so a view with this id of
      // another class fails with ClassCastException rather than the missing-view exception.
      AlarmButton introButton = ViewBindings.findChildViewById(rootView, id);
      if (introButton == null) {
        break missingId;
      }

      return new JalreRexIntroFragmentBinding((View) rootView, introButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
