package shadesparser;

import com.lorvirio.alarmmobile.android.feature.shades.webservice.response.GetShadesListResponse;

import org.xmlpull.v1.XmlPullParser;

import parsers.ResponseParser;

/**
 * Parses the GetShadesList response as the other shades responses are parsed. Its element and
 * attribute names are given by no file, so parsing throws.
 */
public class GetShadesListResponseParser extends ResponseParser<GetShadesListResponse> {
    @Override
    protected GetShadesListResponse parseElement(XmlPullParser parser) {
        throw new UnsupportedOperationException("the elements of the GetShadesList response are given by no file");
    }
}
