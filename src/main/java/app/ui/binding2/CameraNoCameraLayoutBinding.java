package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

/**
 * Binding of an included layout that its parent binding binds by id: the no-camera message, a
 * text view (the doorbell screen sets the recovery summary on its root). No code looks up a view
 * inside it, so only its root is bound.
 */
public final class CameraNoCameraLayoutBinding implements ViewBinding {
  @NonNull
  private final AlarmTextView rootView;

  private CameraNoCameraLayoutBinding(@NonNull AlarmTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AlarmTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraNoCameraLayoutBinding bind(@NonNull View rootView) {
    return new CameraNoCameraLayoutBinding((AlarmTextView) rootView);
  }
}
