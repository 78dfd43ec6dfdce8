/*
 * Binds the passcode lock screen: a ScrollView root holding dots, a keypad, a bounded layout, a
 * login button, a logo frame and a main text. Two inflate overloads lead to bind, and the
 * one-argument form inflates with no parent and never attaches. bind finds six children by id in
 * order and throws a NullPointerException with the name of the first missing id. It reuses the
 * root as scrollView, so that field and getRoot() are the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;

import com.lorvirio.alarmmobile.android.view.BoundedLinearLayout;
import com.lorvirio.alarmmobile.android.view.PasscodeDotsView;
import com.lorvirio.alarmmobile.android.view.PasscodeKeypadView;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class PasscodeLockBinding implements ViewBinding {
  private final ScrollView rootView;

  /**
   * Bound from the id passcode_dots_indicator, whose name differs from the field's.
   */
  public final PasscodeDotsView passcodeDots;

  public final PasscodeKeypadView passcodeKeypad;

  public final BoundedLinearLayout passcodeLayout;

  public final Button passcodeLoginUsername;

  public final FrameLayout passcodeLogo;

  public final AlarmTextView passcodeMainText;

  /**
   * The root view itself, not a child.
   */
  public final ScrollView scrollView;

  private PasscodeLockBinding(ScrollView rootView, PasscodeDotsView passcodeDots,
      PasscodeKeypadView passcodeKeypad, BoundedLinearLayout passcodeLayout,
      Button passcodeLoginUsername, FrameLayout passcodeLogo, AlarmTextView passcodeMainText,
      ScrollView scrollView) {
    this.rootView = rootView;
    this.passcodeDots = passcodeDots;
    this.passcodeKeypad = passcodeKeypad;
    this.passcodeLayout = passcodeLayout;
    this.passcodeLoginUsername = passcodeLoginUsername;
    this.passcodeLogo = passcodeLogo;
    this.passcodeMainText = passcodeMainText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the layout parameters of the layout's root element,
   * and nothing is attached.
   */
  @NonNull
  public static PasscodeLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasscodeLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching happens below, so the inflated view, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.passcode_lock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasscodeLockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Before each lookup id is set to that view's id, so after a break it names the view that was
    // absent.
    missingId: {
      id = R.id.passcode_dots_indicator;
      PasscodeDotsView passcodeDots = ViewBindings.findChildViewById(rootView, id);
      if (passcodeDots == null) {
        break missingId;
      }

      id = R.id.passcode_keypad;
      PasscodeKeypadView passcodeKeypad = ViewBindings.findChildViewById(rootView, id);
      if (passcodeKeypad == null) {
        break missingId;
      }

      id = R.id.passcode_layout;
      BoundedLinearLayout passcodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLayout == null) {
        break missingId;
      }

      id = R.id.passcode_login_username;
      Button passcodeLoginUsername = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLoginUsername == null) {
        break missingId;
      }

      id = R.id.passcode_logo;
      FrameLayout passcodeLogo = ViewBindings.findChildViewById(rootView, id);
      if (passcodeLogo == null) {
        break missingId;
      }

      id = R.id.passcode_main_text;
      AlarmTextView passcodeMainText = ViewBindings.findChildViewById(rootView, id);
      if (passcodeMainText == null) {
        break missingId;
      }

      // The root doubles as scrollView with no lookup. The cast throws ClassCastException if the
      // root is not a ScrollView.
      ScrollView scrollView = (ScrollView) rootView;

      return new PasscodeLockBinding((ScrollView) rootView, passcodeDots, passcodeKeypad,
          passcodeLayout, passcodeLoginUsername, passcodeLogo, passcodeMainText, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
