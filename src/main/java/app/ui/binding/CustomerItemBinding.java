/*
 * Binds a customer row whose LinearLayout root holds an icon and a name text. The inflate methods
 * inflate safety_button_widget_customer_item and then call bind, so one path covers inflation and
 * lookup, and a missing view fails the same way on both. bind also accepts a view inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.pelrerel.res.IdResources;
import app.pelrerel.res.LayoutResources;

import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.core.view.RtlImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout file safety_button_widget_customer_item
 */
public final class CustomerItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RtlImageView icon;

  @NonNull
  public final AlarmTextView name;

  private CustomerItemBinding(@NonNull LinearLayout rootView, @NonNull RtlImageView icon,
      @NonNull AlarmTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the exception below.
    int id;
    missingId: {
      id = IdResources.customer_icon;
      RtlImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = IdResources.customer_name;
      AlarmTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a LinearLayout.
      return new CustomerItemBinding((LinearLayout) rootView, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passing a null parent means the layout root's layout attributes produce no LayoutParams until
   * a parent is later assigned.
   */
  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false, so LayoutInflater builds LayoutParams
    // from it without adding the view; attaching is done next.
    View root = inflater.inflate(LayoutResources.safety_button_widget_customer_item, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
