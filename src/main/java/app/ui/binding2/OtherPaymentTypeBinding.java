/*
 * Binds a LinearLayout whose included payment-methods subtree is wrapped in its own
 * PaymentTypeBinding. bind finds the included view by id, hands it to PaymentTypeBinding.bind, and
 * stores that nested binding together with the root. inflate creates the layout detached, can add
 * it to a parent, and then calls bind.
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

import resources.R;

public final class OtherPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PaymentTypeBinding paymentMethods;

  /**
   * Holds the same object as the root: bind stores the cast rootView here, so container and
   * getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout container;

  private OtherPaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull PaymentTypeBinding paymentMethods, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.paymentMethods = paymentMethods;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root for bind. attachToParent true
    // requires a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.other_payment_type_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPaymentTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_methods_layout;
      View paymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethods == null) {
        break missingId;
      }
      // The nested bind searches the included view, not this root. Anything it throws is not
      // caught here, so it propagates out of this bind and skips the missing-id message below.
      PaymentTypeBinding binding_paymentMethods = PaymentTypeBinding.bind(paymentMethods);

      // No lookup is done for container, so id is left unchanged and this line cannot cause a
      // break.
      LinearLayout container = (LinearLayout) rootView;

      return new OtherPaymentTypeBinding((LinearLayout) rootView, binding_paymentMethods,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
