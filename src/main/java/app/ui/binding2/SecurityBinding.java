/*
 * Wraps the security_fragment layout, whose root is an AlarmSwipeRefreshLayout. inflate builds the
 * layout, and bind stores that one view both as rootView and as the public swipeRefresh field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import app.resources2.R;

public final class SecurityBinding implements ViewBinding {
  @NonNull
  private final AlarmSwipeRefreshLayout rootView;

  @NonNull
  public final AlarmSwipeRefreshLayout swipeRefresh;

  private SecurityBinding(@NonNull AlarmSwipeRefreshLayout rootView,
      @NonNull AlarmSwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public AlarmSwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException whose message is rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the root itself must be an AlarmSwipeRefreshLayout, or this cast
    // throws ClassCastException.
    AlarmSwipeRefreshLayout swipeRefresh = (AlarmSwipeRefreshLayout) rootView;

    return new SecurityBinding((AlarmSwipeRefreshLayout) rootView, swipeRefresh);
  }

  @NonNull
  public static SecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView when
    // requested.
    View root = inflater.inflate(R.layout.security_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
