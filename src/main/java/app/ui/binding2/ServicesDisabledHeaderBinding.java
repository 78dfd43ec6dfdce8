/*
 * Binds a header made of a LinearLayout root and one required info text view. inflate loads
 * places_services_disabled_header and passes the result to bind, which casts the root and then
 * looks up the text.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.R;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;

public final class ServicesDisabledHeaderBinding implements ViewBinding {
  private final LinearLayout rootLayout;

  /**
   * Not looked up by id: it is rootView cast to LinearLayout, so it and getRoot refer to the same
   * view.
   */
  public final LinearLayout headerLayout;

  public final AlarmTextView infoText;

  private ServicesDisabledHeaderBinding(LinearLayout rootLayout, LinearLayout headerLayout,
      AlarmTextView infoText) {
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ServicesDisabledHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.places_services_disabled_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesDisabledHeaderBinding bind(@NonNull View rootView) {
    LinearLayout headerLayout = (LinearLayout) rootView;

    int id = R.id.services_disabled_info_text;
    AlarmTextView infoText = ViewBindings.findChildViewById(rootView, id);
    // A missing info text is reported with its full resource name via getResourceName instead of
    // returning a partly filled binding.
    if (infoText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ServicesDisabledHeaderBinding((LinearLayout) rootView, headerLayout, infoText);
  }
}
