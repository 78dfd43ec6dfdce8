/*
 * Inflates or wraps the add/edit payment method layout. Its one required child is handed on to
 * PaymentTypeBinding, so screens get a typed nested binding rather than a raw view. Calls flow
 * from either inflate overload into bind, which builds the only instances.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding2.PaymentTypeBinding;
import com.lorvirio.alarmmobile.android.R;

/**
 * Typed views of add_edit_payment_method: the views its screen reads, looked up by id.
 */
public final class AddEditPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PaymentTypeBinding paymentMethods;

  private AddEditPaymentMethodBinding(@NonNull FrameLayout rootView, @NonNull PaymentTypeBinding paymentMethods) {
    this.rootView = rootView;
    this.paymentMethods = paymentMethods;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddEditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditPaymentMethodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_edit_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_methods;
      View paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }

      // The found view becomes the root of the nested binding. Any exception
      // PaymentTypeBinding.bind throws for its own views propagates unchanged out of this method.
      PaymentTypeBinding binding_paymentMethods = PaymentTypeBinding.bind(paymentMethods);
      return new AddEditPaymentMethodBinding((FrameLayout) rootView, binding_paymentMethods);
    }
    // This is reached only through break, so id still holds the id whose lookup failed.
    // getResourceName turns that id into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
