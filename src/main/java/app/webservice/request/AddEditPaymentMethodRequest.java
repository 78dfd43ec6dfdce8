/*
 * Adds the fields of one payment method to the set-autopay request, so a single
 * "AddEditPaymentMethodWithSetAutoPay" call carries both the payment method and the autopay
 * choice. Every card field and every bank field is added from the same PaymentMethodInfo, whatever
 * its type. OneTimePayRequest builds on this class: its parameters are added after these, and it
 * replaces the action name and parser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.AddEditPaymentMethodWithSetAutoPayResponse;
import com.lorvirio.alarmmobile.android.webservice.response.PaymentMethodInfo;

import java.io.IOException;

import app.webservice.parser.AddEditPaymentMethodWithSetAutoPayResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddEditPaymentMethodRequest extends SetAutoPayRequest {
    public AddEditPaymentMethodRequest(int requestId, PaymentMethodInfo paymentMethod, boolean changeAutopay, boolean isAutopayOn) {
        // isAutopayOn is handed to the SetAutoPayRequest constructor, which runs first.
        // ChangeAutoPay is then sent next to it as "true" or "false".
        super(requestId, isAutopayOn);

        addParameter("ChangeAutoPay", String.valueOf(changeAutopay));

        // String.valueOf turns these values into text. All the other fields are sent as the
        // strings their getters return, with no formatting done here.
        addParameter("PaymentMethodType", String.valueOf(paymentMethod.getType()));
        addParameter("AchAccountType", String.valueOf(paymentMethod.getOrder()));
        addParameter("Nickname", paymentMethod.getPaymentMethodId());
        addParameter("NameOnPaymentMethod", paymentMethod.getDescription());
        addParameter("AchRoutingNumber", paymentMethod.getAccountNumber());
        addParameter("AchAccountNumber", paymentMethod.getRoutingNumber());
        addParameter("CreditCardNumber", paymentMethod.getCardNumber());
        addParameter("CreditCardExpMonth", paymentMethod.getExpirationDate());
        addParameter("CreditCardExpYear", paymentMethod.getCardholderName());
        addParameter("Cvv", paymentMethod.getCvv());
        addParameter("CreditCardPostalCode", paymentMethod.getBillingPostalCode());
    }

    @Override
    protected String getActionName() {
        return "AddEditPaymentMethodWithSetAutoPay";
    }

    @Override
    protected AddEditPaymentMethodWithSetAutoPayResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The reply is parsed as the combined add-edit and set-autopay response type.
        return new AddEditPaymentMethodWithSetAutoPayResponseParser().parseRoot(parser);
    }
}
