/*
 * Wraps the single-view spinner item layout, whose root is itself the AlarmTextView, so getRoot
 * and the text field return the same object. inflate builds the view, optionally adds it to the
 * parent, and then calls bind.
 */
package app.galrenex.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import galrenex.res.GalreNexLayout;

/**
 * A view binding for the {@code /res/layout/spinner_item.xml} binary layout file.
 *
 * @see GalreNexLayout#spinner_item
 */
public final class SpinnerItemBinding implements ViewBinding {

  private final AlarmTextView rootView;

  /**
   * The text view, which is also the root view of the layout.
   */
  @NonNull
  public final AlarmTextView text;

  private SpinnerItemBinding(@NonNull AlarmTextView rootView, @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public AlarmTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // The check is explicit because @NonNull is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child to look up. The cast throws ClassCastException if the view passed in is
    // not an AlarmTextView.
    AlarmTextView text = (AlarmTextView) rootView;

    return new SpinnerItemBinding((AlarmTextView) rootView, text);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView rather than by the inflater, so bind always receives the
    // item view and not the parent.
    View root = inflater.inflate(GalreNexLayout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
