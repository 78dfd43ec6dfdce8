/*
 * Binds the google_request_access_activity layout: a ConstraintLayout holding two logo images, a
 * logo container, title and body texts, and two AlarmButtons named finish and gotoHomeButton. The
 * no-parent inflate delegates to the three-argument one, which inflates the layout and passes the
 * new root to bind. bind walks the seven ids in declaration order and keeps the current id in a
 * local. On the first null lookup, it leaves the labeled block and throws an exception naming that
 * id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R2;
import com.lorvirio.alarmmobile.commonui.view.AlarmButton;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class GoogleRequestAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adtLogo;

  @NonNull
  public final AlarmTextView body;

  /**
   * A ConstraintLayout child found among the root's descendants. It is a different object from
   * rootView, even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout containerLogo;

  @NonNull
  public final AlarmButton finish;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final AlarmButton gotoHomeButton;

  @NonNull
  public final AlarmTextView title;

  private GoogleRequestAccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adtLogo, @NonNull AlarmTextView body,
      @NonNull ConstraintLayout containerLogo, @NonNull AlarmButton finish,
      @NonNull ImageView googleLogo, @NonNull AlarmButton gotoHomeButton,
      @NonNull AlarmTextView title) {
    this.rootView = rootView;
    this.adtLogo = adtLogo;
    this.body = body;
    this.containerLogo = containerLogo;
    this.finish = finish;
    this.googleLogo = googleLogo;
    this.gotoHomeButton = gotoHomeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleRequestAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached and no parent layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleRequestAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R2.LayoutIds.google_request_access_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleRequestAccessBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R2.ViewIds.adt_logo;;
      ImageView adtLogo = ViewBindings.findChildViewById(rootView, id);
      if (adtLogo == null) {
        break missingId;
      }

      id = R2.ViewIds.body;;
      AlarmTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R2.ViewIds.container_logo;;
      ConstraintLayout containerLogo = ViewBindings.findChildViewById(rootView, id);
      if (containerLogo == null) {
        break missingId;
      }

      id = R2.ViewIds.finish;;
      AlarmButton finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R2.ViewIds.google_logo;;
      ImageView googleLogo = ViewBindings.findChildViewById(rootView, id);
      if (googleLogo == null) {
        break missingId;
      }

      id = R2.ViewIds.goto_home_button;;
      AlarmButton gotoHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (gotoHomeButton == null) {
        break missingId;
      }

      // title is checked last, so a layout missing both body and title reports body.
      id = R2.ViewIds.title;;
      AlarmTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded.
      return new GoogleRequestAccessBinding((ConstraintLayout) rootView, adtLogo, body,
          containerLogo, finish, googleLogo, gotoHomeButton, title);
    }
    // getResourceName turns the int id into a package:type/entry string, such as one ending in
    // id/goto_home_button. It throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
