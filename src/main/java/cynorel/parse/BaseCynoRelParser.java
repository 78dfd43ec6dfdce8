/*
 * Routes each child tag of a CynoRel response. A "cai" child is parsed by a new CynoRelInfoParser
 * and stored as the response's verify info. Every other tag goes to the ResponseParser base
 * handling, so subclasses only supply their own root tag and extra fields.
 */
package cynorel.parse;

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.webservice.response.BaseCynoRelResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public abstract class BaseCynoRelParser<T extends BaseCynoRelResponse> extends ResponseParser<T>
{
    @Override
    protected void parseChild(final String tag, final T fillable, final XmlPullParser parser) throws IOException, XmlPullParserException
    {
        switch (tag)
        {
            case "cai":
                final CynoRelInfoParser parser2 = new CynoRelInfoParser();
                fillable.setVerifyInfo(parser2.parseElement(parser));
                break;
            default:
                super.parseChild(tag, fillable, parser);
                break;
        }
    }
}
