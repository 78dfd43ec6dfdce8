/*
 * Binds a layout whose root is a ScrollView to a title, an info text and a WelbenorPanicButton.
 * bind finds the three children by id, text first, then takes the root as the scrollView field,
 * and throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;

import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.customview.WelbenorPanicButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class WelbenorInfoBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final AlarmTextView infoTitle;

  @NonNull
  public final WelbenorPanicButton panicButton;

  /**
   * Holds the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  private WelbenorInfoBinding2(@NonNull ScrollView rootView, @NonNull AlarmTextView infoText,
      @NonNull AlarmTextView infoTitle, @NonNull WelbenorPanicButton panicButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.panicButton = panicButton;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorInfoBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R2.ViewIds.welbenor_info_text;
      AlarmTextView infoText = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_info_title;
      AlarmTextView infoTitle = (AlarmTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R2.ViewIds.welbenor_panic_button;
      // The cast to WelbenorPanicButton fails with ClassCastException if a view of another type
      // carries this id.
      WelbenorPanicButton panicButton = (WelbenorPanicButton) ViewBindings.findChildViewById(rootView, id);
      if (panicButton == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed: with a non-ScrollView root and an
      // absent title, the missing-view error wins; with all children present, ClassCastException
      // is thrown here.
      ScrollView scrollView = (ScrollView) rootView;

      return new WelbenorInfoBinding2((ScrollView) rootView, infoText, infoTitle, panicButton,
          scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
