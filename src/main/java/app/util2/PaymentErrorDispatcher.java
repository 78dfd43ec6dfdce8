package app.util2;

import android.os.Bundle;

import com.lorvirio.alarmmobile.android.fragment.FragmentCallbacks;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches form validation errors for adding payment methods.
 */
public class PaymentErrorDispatcher {


    /**
     * Dispatches ACH payment information validation errors.
     *
     * @param callbacks  {@link FragmentCallbacks} callbacks
     * @param achPaymentBundle {@link Bundle} The bundle to validate
     * @return True if there was an error and false if no errors.
     */
    private static boolean dispatchAchErrors(final FragmentCallbacks callbacks, final Bundle achPaymentBundle)
    {
        // Fresh list per call: the validator reports success by the list being empty, so a reused
        // list would turn valid input into errors.
        final List<Integer> errorList = new ArrayList<>();
        final boolean noErrors = PaymentFormValidation.validateAchPayment(achPaymentBundle, errorList);
        if (!noErrors)
        {
            // Every reported error fires its own callback, in the order the validator added them,
            // so one form can fire several callbacks.
            for (final Integer error : errorList)
            {
                // Integer == compares references. This holds because the validator adds these same
                // constant objects, and all codes lie in the -128..127 range that Integer.valueOf
                // caches.
                if (error == PaymentFormValidation.NICKNAME_EMPTY)
                {
                    callbacks.onHostReady();
                }
                else if (error == PaymentFormValidation.NAME_EMPTY)
                {
                    callbacks.onHostPaused();
                }
                else if (error == PaymentFormValidation.ROUTING_EMPTY)
                {
                    callbacks.onHostRefresh();
                }
                else if (error == PaymentFormValidation.ACCOUNT_EMPTY)
                {
                    callbacks.onHostResumed();
                }
                else if (error == PaymentFormValidation.ROUTING_INVALID)
                {
                    callbacks.onHostError();
                }
                else if (error == PaymentFormValidation.ROUTING_MISMATCH)
                {
                    callbacks.onHostClose();
                }
                else if (error == PaymentFormValidation.ACCOUNT_MISMATCH)
                {
                    callbacks.onHostStopped();
                }
            }
        }

        // True means at least one error, the inverse of the validator's result.
        return !noErrors;
    }

    /**
     * Dispatches CARD payment information validation errors.
     *
     * @param callbacks  {@link FragmentCallbacks} callbacks
     * @param cardPaymentBundle {@link Bundle} The bundle to validate
     * @return True if there was an error, and false if no errors.
     */
    private static boolean dispatchCardErrors(final FragmentCallbacks callbacks, final Bundle cardPaymentBundle)
    {
        final List<Integer> errorList = new ArrayList<>();
        final boolean noErrors = PaymentFormValidation.validateCardPayment(cardPaymentBundle, errorList);
        if (!noErrors)
        {
            for (final Integer error : errorList)
            {
                if (error == PaymentFormValidation.NICKNAME_EMPTY)
                {
                    callbacks.onHostCreated();
                }
                else if (error == PaymentFormValidation.NAME_EMPTY)
                {
                    callbacks.onHostDestroyed();
                }
                else if (error == PaymentFormValidation.CARD_NUMBER_EMPTY
                        || error == PaymentFormValidation.EXP_DATE_INVALID
                        || error == PaymentFormValidation.CVV_INVALID
                        || error == PaymentFormValidation.ZIP_INVALID)
                {
                    // The four card-field errors share one callback, so the caller cannot tell
                    // them apart from it.
                    callbacks.onHostStarted();
                }
            }
        }
        return !noErrors;
    }

    /**
     * Verifies that the values entered were correct and dispatches any errors to the callbacks.
     */
    public static boolean dispatchErrors(FragmentCallbacks callbacks, final Bundle paymentBundle)
    {
        // Bundle.getInt returns 0 for a missing key, so a bundle without payment_method_type is
        // validated as ACH.
        final int paymentType = paymentBundle.getInt("payment_method_type");

        if (paymentType == 0)
        {
            return dispatchAchErrors(callbacks, paymentBundle);
        }
        else if (paymentType == 1)
        {
            return dispatchCardErrors(callbacks, paymentBundle);
        }

        // Any other type counts as an error but fires no callback.
        return true;
    }
}
