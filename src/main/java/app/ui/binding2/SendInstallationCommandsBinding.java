/*
 * Wraps the send_installation_commands_fragment layout, whose FrameLayout root is exposed both
 * through getRoot() and as frame, the same object. inflate creates the root unattached and adds it
 * to parent only when attachToParent is true.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import app.resources2.R;

public final class SendInstallationCommandsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final FrameLayout frame;

    private SendInstallationCommandsBinding(FrameLayout rootView,
        FrameLayout frame) {
      this.rootView = rootView;
      this.frame = frame;
    }

    @Override
    public FrameLayout getRoot() {
      return rootView;
    }

    public static SendInstallationCommandsBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.send_installation_commands_fragment, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    public static SendInstallationCommandsBinding bind(View rootView) {
      // A null root is rejected here with a NullPointerException named rootView, before the cast;
      // a root of another type throws ClassCastException at the cast.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      FrameLayout frame = (FrameLayout) rootView;

      return new SendInstallationCommandsBinding((FrameLayout) rootView, frame);
    }
  }
