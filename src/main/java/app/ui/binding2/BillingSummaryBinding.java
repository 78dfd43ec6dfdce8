/*
 * Wraps the billing summary layout's root FrameLayout and 28 child views in one object, so callers
 * reach each view through a final field instead of their own lookups. Creation always runs through
 * bind: inflate builds the layout, optionally adds it to a parent, then hands the root to bind.
 * bind looks up every child by id in a fixed order and builds the binding only when all of them
 * are found. The first id that fails is turned into a resource name and thrown, so no partly
 * filled binding ever exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvirio.alarmmobile.commonui.view.AlarmSwipeRefreshLayout;
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView;
import com.lorvirio.alarmmobile.commonui.view.BrandedProgressBar;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;

public final class BillingSummaryBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot; bind fills it with the same cast root object it
   * stores in frameRoot, so the two fields are always identical.
   */
  private final FrameLayout rootView;

  public final AlarmTextView autoPaymentText;

  public final AlarmTextView autoPaymentDateText;

  public final ImageView autoPaymentGlyph;

  public final AlarmTextView autoPaymentToggleText;

  public final AlarmTextView balanceDueAmountText;

  public final AlarmTextView balanceDueDateText;

  public final ImageView balanceDueGlyph;

  public final AlarmTextView balanceDueTitle;

  public final LinearLayout containerView;

  /**
   * Not found by an id search: bind assigns the root view itself here, so this is always the same
   * object as rootView and getRoot.
   */
  public final FrameLayout frameRoot;

  public final AlarmTextView nextPaymentText;

  public final CardView noPaymentMethodButton;

  public final AlarmTextView noPaymentMethodText;

  public final ImageView noPaymentMethodGlyph;

  public final CardView payButton;

  public final AlarmTextView payText;

  public final CardView paymentMethodButton;

  public final ImageView paymentMethodGlyph;

  public final RelativeLayout paymentMethodLayout;

  public final AlarmTextView paymentMethodNumberText;

  public final AlarmTextView paymentMethodText;

  public final AlarmTextView paymentSettingsText;

  public final AlarmTextView paymentsText;

  public final ImageView paymentsGlyph;

  public final BrandedProgressBar progressBar;

  public final ScrollView scrollView;

  public final CardView transactionHistoryButton;

  /**
   * Looked up through an id without the billing_summary prefix the other lookups share, but it is
   * just as required: bind throws if it is absent.
   */
  public final AlarmSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind, which passes views already checked non-null; the
   * constructor just stores them and checks nothing itself.
   */
  private BillingSummaryBinding(FrameLayout rootView,
      AlarmTextView autoPaymentText, AlarmTextView autoPaymentDateText,
      ImageView autoPaymentGlyph, AlarmTextView autoPaymentToggleText,
      AlarmTextView balanceDueAmountText, AlarmTextView balanceDueDateText,
      ImageView balanceDueGlyph, AlarmTextView balanceDueTitle,
      LinearLayout containerView, FrameLayout frameRoot,
      AlarmTextView nextPaymentText, CardView noPaymentMethodButton,
      AlarmTextView noPaymentMethodText, ImageView noPaymentMethodGlyph,
      CardView payButton, AlarmTextView payText,
      CardView paymentMethodButton, ImageView paymentMethodGlyph,
      RelativeLayout paymentMethodLayout, AlarmTextView paymentMethodNumberText,
      AlarmTextView paymentMethodText, AlarmTextView paymentSettingsText,
      AlarmTextView paymentsText, ImageView paymentsGlyph,
      BrandedProgressBar progressBar, ScrollView scrollView,
      CardView transactionHistoryButton,
      AlarmSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.autoPaymentText = autoPaymentText;
    this.autoPaymentDateText = autoPaymentDateText;
    this.autoPaymentGlyph = autoPaymentGlyph;
    this.autoPaymentToggleText = autoPaymentToggleText;
    this.balanceDueAmountText = balanceDueAmountText;
    this.balanceDueDateText = balanceDueDateText;
    this.balanceDueGlyph = balanceDueGlyph;
    this.balanceDueTitle = balanceDueTitle;
    this.containerView = containerView;
    this.frameRoot = frameRoot;
    this.nextPaymentText = nextPaymentText;
    this.noPaymentMethodButton = noPaymentMethodButton;
    this.noPaymentMethodText = noPaymentMethodText;
    this.noPaymentMethodGlyph = noPaymentMethodGlyph;
    this.payButton = payButton;
    this.payText = payText;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodGlyph = paymentMethodGlyph;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentMethodNumberText = paymentMethodNumberText;
    this.paymentMethodText = paymentMethodText;
    this.paymentSettingsText = paymentSettingsText;
    this.paymentsText = paymentsText;
    this.paymentsGlyph = paymentsGlyph;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.transactionHistoryButton = transactionHistoryButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the billing summary layout and binds it; a missing child view makes this throw from
   * bind, and the layout is added to parent before that check runs when attachToParent is true.
   */
  public static BillingSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching and makes it return the layout's own root rather
    // than parent, which is what bind needs; parent, if non-null, still supplies layout
    // parameters.
    View root = inflater.inflate(LayoutIds.billing_summary_fragment, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated view tree; rootView must be a FrameLayout and must contain every
   * listed child id, or this throws instead of returning.
   */
  public static BillingSummaryBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit: a null breaks out to the throw below,
    // and a full pass returns from inside, so the throw runs only on failure and id then names the
    // view that was missing.
    missingId: {
      id = ViewIds.billing_summary_auto_payment_const;
      // findChildViewById searches the views below rootView, not rootView itself; its result is
      // assigned to the declared type, so a view with the right id but another class throws
      // ClassCastException here rather than reaching the null check.
      AlarmTextView autoPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_auto_payment_date_text;
      AlarmTextView autoPaymentDateText = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentDateText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_auto_payment_glyph;
      ImageView autoPaymentGlyph = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentGlyph == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_auto_payment_toggle_text;
      AlarmTextView autoPaymentToggleText = ViewBindings.findChildViewById(rootView, id);
      if (autoPaymentToggleText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_balance_due_amount_text;
      AlarmTextView balanceDueAmountText = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueAmountText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_balance_due_date_text;
      AlarmTextView balanceDueDateText = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueDateText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_balance_due_glyph;
      ImageView balanceDueGlyph = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueGlyph == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_balance_due_title;
      AlarmTextView balanceDueTitle = ViewBindings.findChildViewById(rootView, id);
      if (balanceDueTitle == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_container_view;
      LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      // Taken by a cast instead of a search because findChildViewById never matches rootView
      // itself; a root that is not a FrameLayout throws ClassCastException at this point, before
      // the remaining lookups run.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = ViewIds.billing_summary_next_payment_const;
      AlarmTextView nextPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_no_payment_method_button;
      CardView noPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodButton == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_no_payment_method_const;
      AlarmTextView noPaymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_no_payment_method_const_glyph;
      ImageView noPaymentMethodGlyph = ViewBindings.findChildViewById(rootView, id);
      if (noPaymentMethodGlyph == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_pay_button;
      CardView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_pay_const;
      AlarmTextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_method_button;
      CardView paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_method_glyph;
      ImageView paymentMethodGlyph = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodGlyph == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_method_layout;
      RelativeLayout paymentMethodLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLayout == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_method_number_text;
      AlarmTextView paymentMethodNumberText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodNumberText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_method_text;
      AlarmTextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payment_settings_const;
      AlarmTextView paymentSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (paymentSettingsText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payments_const;
      AlarmTextView paymentsText = ViewBindings.findChildViewById(rootView, id);
      if (paymentsText == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_payments_const_glyph;
      ImageView paymentsGlyph = ViewBindings.findChildViewById(rootView, id);
      if (paymentsGlyph == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_progress_bar;
      BrandedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.billing_summary_transaction_history_button;
      CardView transactionHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (transactionHistoryButton == null) {
        break missingId;
      }

      id = ViewIds.swipe_refresh_layout;
      AlarmSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The second cast cannot fail: the frameRoot cast above already proved the root is a
      // FrameLayout.
      return new BillingSummaryBinding((FrameLayout) rootView, autoPaymentText, autoPaymentDateText,
          autoPaymentGlyph, autoPaymentToggleText, balanceDueAmountText, balanceDueDateText,
          balanceDueGlyph, balanceDueTitle, containerView, frameRoot, nextPaymentText,
          noPaymentMethodButton, noPaymentMethodText, noPaymentMethodGlyph, payButton, payText,
          paymentMethodButton, paymentMethodGlyph, paymentMethodLayout, paymentMethodNumberText,
          paymentMethodText, paymentSettingsText, paymentsText, paymentsGlyph, progressBar,
          scrollView, transactionHistoryButton, swipeRefreshLayout);
    }
    // Example: if every view up to the payment method button exists but the payment method glyph
    // does not, id still holds billing_summary_payment_method_glyph, and getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so a layout that lacks several
    // views needs one failing run per view to see them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
