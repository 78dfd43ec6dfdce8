/*
 * Parses the "gthr" response with BaseBillingParser handling. It collects the "tl" child into a
 * transaction list of PaymentProfile items through TransactionInfoElementParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionHistoryResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TransactionHistoryParser extends BaseBillingParser<GetTransactionHistoryResponse>
{

    @Override
    protected GetTransactionHistoryResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetTransactionHistoryResponse response = new GetTransactionHistoryResponse();
        parseResponse("gthr", response, parser);
        return response;
    }

    @Override
    protected void parseChild(String name, GetTransactionHistoryResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        super.parseChild(name, response, parser);
        // The "tl" branch hands its subtree to TransactionInfoElementParser, which reads each "ti"
        // entry with TransactionInfoParser.
        switch (name)
        {
            case "tl":
                response.setTransactions(new TransactionInfoElementParser().parseList(parser));
                break;
            default:
                super.parseChild(name, response, parser);
                break;
        }
    }
}
