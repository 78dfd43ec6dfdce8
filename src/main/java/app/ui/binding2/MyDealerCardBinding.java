/*
 * Binds an already inflated LinearLayout card that holds a logo image and a text view. There is no
 * inflate method, so callers pass the root to bind. bind requires both ids and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class MyDealerCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AlarmTextView text;

  private MyDealerCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView logo,
      @NonNull LinearLayout container, @NonNull AlarmTextView text) {
    this.rootView = rootView;
    this.logo = logo;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDealerCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.logo_my_dealer;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The cast runs after the logo lookup, so a missing logo is reported before a
      // non-LinearLayout root is detected.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text_my_dealer;
      AlarmTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MyDealerCardBinding((LinearLayout) rootView, logo, container, text);
    }
    // Example: with the logo found but text_my_dealer absent, the message names text_my_dealer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
