/*
 * Binds an existing LinearLayout root that contains two BrandedRadioButtons, a RadioGroup and a
 * ViewPager2. There is no inflate method. bind looks up bankAccRadioButton, creditCardRadioButton,
 * paymentTypeRadioGroup and viewPager in that order, and builds the binding only when all four
 * exist.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lorvirio.alarmmobile.commonui.view.BrandedRadioButton;

import app.resources2.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandedRadioButton bankAccRadioButton;

  @NonNull
  public final BrandedRadioButton creditCardRadioButton;

  @NonNull
  public final RadioGroup paymentTypeRadioGroup;

  @NonNull
  public final ViewPager2 viewPager;

  private PaymentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandedRadioButton bankAccRadioButton,
      @NonNull BrandedRadioButton creditCardRadioButton, @NonNull RadioGroup paymentTypeRadioGroup,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bankAccRadioButton = bankAccRadioButton;
    this.creditCardRadioButton = creditCardRadioButton;
    this.paymentTypeRadioGroup = paymentTypeRadioGroup;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The radio buttons are looked up from rootView rather than from inside the RadioGroup, so they
   * are found anywhere below the root, and this binding records no link between them and the
   * group. Example: with only view_pager absent, the three earlier lookups pass, id ends as
   * view_pager, and the exception names it.
   */
  @NonNull
  public static PaymentTypeBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.bank_acc_radio_button;
      BrandedRadioButton bankAccRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (bankAccRadioButton == null) {
        break missingId;
      }

      id = R.id.credit_card_radio_button;
      BrandedRadioButton creditCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (creditCardRadioButton == null) {
        break missingId;
      }

      id = R.id.payment_type_radio_group;
      RadioGroup paymentTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children are found. A root of another
      // type throws ClassCastException at this point.
      return new PaymentTypeBinding((LinearLayout) rootView, bankAccRadioButton,
          creditCardRadioButton, paymentTypeRadioGroup, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
