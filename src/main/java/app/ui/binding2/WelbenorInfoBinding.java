/*
 * Binds an info screen with a ScrollView root containing a title, a body text, a next button and a
 * header section. bind finds the three direct views by id, then finds the header container under
 * the id toolbar and binds it with its own header binding class. That nested binding is stored
 * rather than the view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.ActionButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

import app.resources2.R;

public final class WelbenorInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ActionButton nextButton;

  @NonNull
  public final AlarmTextView infoText;

  @NonNull
  public final AlarmTextView infoTitle;

  @NonNull
  public final WelbenorHeaderBinding toolbar;

  private WelbenorInfoBinding(@NonNull ScrollView rootView, @NonNull ActionButton nextButton,
      @NonNull AlarmTextView infoText, @NonNull AlarmTextView infoTitle,
      @NonNull WelbenorHeaderBinding toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.infoText = infoText;
    this.infoTitle = infoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static WelbenorInfoBinding bind(@NonNull View rootView) {
    // id holds whichever lookup failed last, so the thrown message names that view; for example, a
    // missing welbenor_info_title after the button and text were found stops the search before
    // toolbar.
    int id;
    missingId: {
      id = R.id.next_button;
      ActionButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.welbenor_info_text;
      AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.welbenor_info_title;
      AlarmTextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      // The id is toolbar, but the stored field is a nested binding for that subtree, not the view
      // itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      WelbenorHeaderBinding binding_toolbar = WelbenorHeaderBinding.bind(toolbar);

      // The root cast runs after all four lookups, so a root that is not a ScrollView fails here
      // with ClassCastException.
      return new WelbenorInfoBinding((ScrollView) rootView, nextButton, infoText, infoTitle,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
