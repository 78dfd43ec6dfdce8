/*
 * Asks for transaction history between two dates for one transaction group; the dates are sent as
 * the caller's strings and the reply is parsed by a new TransactionHistoryParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionHistoryResponse;

import java.io.IOException;

import app.webservice.parser.TransactionHistoryParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTransactionHistoryRequest extends BaseSessionRequest<GetTransactionHistoryResponse> {
    /**
     * The end date comes before the start date in the argument list; swapping them at a call site
     * still compiles but sends the range backwards.
     */
    public GetTransactionHistoryRequest(int inclusionGroup, String endDate, String startDate, int requestedTransactionGroup) {
        super(inclusionGroup);
        addParameter("EndDate", endDate);
        addParameter("StartDate", startDate);
        addParameter("RequestedTransactionGroup", String.valueOf(requestedTransactionGroup));
    }

    @Override
    protected String getActionName() {
        return "GetTransactionHistory";
    }

    @Override
    protected GetTransactionHistoryResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        TransactionHistoryParser responseParser = new TransactionHistoryParser();
        return responseParser.parseRoot(parser);
    }
}
