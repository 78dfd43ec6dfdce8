/*
 * Binds a layout that is a single TextView, so the root itself is the only view exposed and no id
 * lookup takes place.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding2 implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView singleText;

  private SingleTextBinding2(@NonNull TextView rootView, @NonNull TextView singleText) {
    this.rootView = rootView;
    this.singleText = singleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // Rejects null explicitly despite the annotation; a root that is not a TextView then fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView singleText = (TextView) rootView;

    return new SingleTextBinding2((TextView) rootView, singleText);
  }
}
