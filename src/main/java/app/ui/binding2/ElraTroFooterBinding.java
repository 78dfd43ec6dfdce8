/*
 * Wraps a footer layout that needs no child lookups: bind only rejects a null root and stores it,
 * and inflate builds the layout and passes its root through bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class ElraTroFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ElraTroFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ElraTroFooterBinding bind(@NonNull View rootView) {
    // The explicit check is needed here because no lookup or cast would otherwise touch the root
    // and expose a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ElraTroFooterBinding(rootView);
  }

  @NonNull
  public static ElraTroFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the footer root; a true flag with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.car_issue_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
