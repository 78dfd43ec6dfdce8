/*
 * Parses the "gtpwp" response on top of BaseBillingParser and stores the "turl" attribute as the
 * response's pdf value.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionPdfResponseWithoutPdf;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TransactionPdfParser extends BaseBillingParser<GetTransactionPdfResponseWithoutPdf>
{

    @Override
    protected GetTransactionPdfResponseWithoutPdf parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        GetTransactionPdfResponseWithoutPdf response = new GetTransactionPdfResponseWithoutPdf();
        parseResponse("gtpwp", response, parser);

        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetTransactionPdfResponseWithoutPdf response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        // The value is a string read from "turl" with "" as the default. This parser reads no PDF
        // content, only that attribute.
        response.setPdf(getStringAttribute(parser, null, "turl", ""));
    }

}
