/*
 * Parses a "gbsr" billing summary into GetBillingSummaryResponse. BaseBillingParser supplies the
 * success flag and error message, and this class adds amounts, dates, flags and a reference number
 * from the root's attributes. A "spmi" child becomes the payment method, and any other child name
 * goes to the inherited parseChild.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetBillingSummaryParser extends BaseBillingParser<GetBillingSummaryResponse>
{
    @Override
    protected GetBillingSummaryResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetBillingSummaryResponse response = new GetBillingSummaryResponse();
        parseResponse("gbsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetBillingSummaryResponse response, XmlPullParser parser)
    {
        // The billing base fields ("s", "em") are filled before the summary attributes below.
        super.parseCommonResponseFields(response, parser);

        // Currency is the only string here with a non-empty fallback, "USD". Amounts and dates
        // stay strings and are not converted to numbers, so their text passes through unchanged.
        response.setCurrency(getStringAttribute(parser, null, "cc", "USD"));
        response.setBalance(getStringAttribute(parser, null, "tab", ""));
        response.setDueDate(getStringAttribute(parser, null, "dd", ""));
        response.setAmountDue(getStringAttribute(parser, null, "npa", ""));
        response.setStatementDate(getStringAttribute(parser, null, "npdd", ""));
        response.setLastPayment(getStringAttribute(parser, null, "apd", ""));
        response.setPastDue(getStringAttribute(parser, null, "pdd", ""));
        response.setAutoPay(getBooleanAttribute(parser, "hlpr", false));
        response.setPaymentStatus(getStringAttribute(parser, null, "lpr", ""));
        response.setPaymentNote(getStringAttribute(parser, null, "lprd", ""));
        response.setPaperless(getBooleanAttribute(parser, "ape", false));
        // Unlike the other flags, "mat" has true as its fallback, so a summary without it is
        // marked overdue.
        response.setOverdue(getBooleanAttribute(parser, "mat", true));
        response.setClosed(getBooleanAttribute(parser, "hspmi", false));
        response.setPrepaid(getBooleanAttribute(parser, "mubi", false));
        response.setReferenceNumber(getStringAttribute(parser, null, "mubim", ""));
    }

    @Override
    protected void parseChild(String name, GetBillingSummaryResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch(name)
        {
            case "spmi":
                // A new PaymentMethodInfoParser reads the "spmi" element as a single root, not as
                // a list.
                response.setPaymentMethod(new PaymentMethodInfoParser().parseRoot(parser));
                break;

            default:
                super.parseChild(name, response, parser);
        }
    }
}
