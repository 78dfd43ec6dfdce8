/*
 * A one-time payment built on AddEditPaymentMethodRequest. The parent constructor first adds the
 * autopay and payment method fields. This constructor then adds currency, amount and saved-method
 * flags. The action name and parser are replaced, so a single call pays, can save the method and
 * can change autopay.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.OneTimePayWithAddEditPayMethAndSetAutoPayResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import java.io.IOException;

import app.webservice.parser.OneTimePayWithAddEditPayMethodParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class OneTimePayRequest extends AddEditPaymentMethodRequest
{
    public OneTimePayRequest(int requestId, PaymentMethodInfo paymentMethod, boolean changeAutopay,
                             boolean isAutopayOn, String currencyCode, String payZeroAmountDue,
                             boolean useSavedPaymentMethod, boolean savePaymentMethodForFutureUse)
    {
        super(requestId, paymentMethod, changeAutopay, isAutopayOn);

        addParameter("CurrencyCode", currencyCode);
        // The amount text is sent exactly as passed; no number parsing or formatting happens here.
        addParameter("AmountToPay", payZeroAmountDue);
        // Both flags are sent as "true" or "false", independent of the payment method fields added
        // by the parent.
        addParameter("UseSavedPaymentMethod", String.valueOf(useSavedPaymentMethod));
        addParameter("SavePaymentMethodForFutureUse", String.valueOf(savePaymentMethodForFutureUse));
    }

    @Override
    protected String getActionName()
    {
        return "OneTimePayWithAddEditPayMethAndSetAutoPay";
    }

    @Override
    protected OneTimePayWithAddEditPayMethAndSetAutoPayResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // The parser returns the combined one-time-pay response type, not the parent's add-edit
        // response.
        return new OneTimePayWithAddEditPayMethodParser().parseRoot(parser);
    }
}
