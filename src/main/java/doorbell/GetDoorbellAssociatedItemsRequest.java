package doorbell;

import com.lorvirio.alarmmobile.android.feature.doorbell.webservice.response.GetDoorbellAssociatedItemsResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;
import com.lorvirio.alarmmobile.android.feature.doorbell.webservice.parser.DoorbellAssociatedItemsParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDoorbellAssociatedItemsRequest extends BaseSessionRequest<GetDoorbellAssociatedItemsResponse> {
    public GetDoorbellAssociatedItemsRequest(int i) {
        super(i);
    }

    @Override
    protected String getActionName() {
        return "GetDoorbellAssociatedItems";
    }

    /**
     * A fresh DoorbellAssociatedItemsParser is built on every call, so no parser state
     * carries over from one response to the next.
     */
    @Override
    protected GetDoorbellAssociatedItemsResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new DoorbellAssociatedItemsParser().parse(xmlPullParser);
    }
}
