/*
 * Wraps the disclaimer layout, whose root is itself a TextView, so getRoot and the message field
 * return the same view object. inflate builds the layout and passes its root to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class AiDisclaimerMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same reference as rootView, because bind casts the one root view rather than searching its
   * children.
   */
  @NonNull
  public final TextView message;

  private AiDisclaimerMessageBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AiDisclaimerMessageBinding bind(@NonNull View rootView) {
    // Checks the annotated parameter at runtime, so a null root fails here with the parameter name
    // instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView; no child lookup happens in this
    // binding.
    TextView view = (TextView) rootView;
    return new AiDisclaimerMessageBinding((TextView) rootView, view);
  }

  @NonNull
  public static AiDisclaimerMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, and false keeps inflate returning the layout's
    // own root rather than parent; attaching happens separately below, so a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.ai_disclaimer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
