/*
 * Reads a login-style XML response into a BaseLoginResponse subtype by walking the root element
 * with a pull parser. parseBody drives the walk. The start tag whose name matches the given tag
 * name has its attributes copied by readCommonFields, and every other start tag goes to
 * readChildElement, which here acts only on "acr". Subclasses widen both hooks and call super, so
 * the base attributes and child are still read. The parser must be on the root start tag when
 * parseBody is called, since the depth recorded there decides where the walk stops.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.ambient.parser2.AmbientGartaNiaParser;

import engagement.UserEngagementState;

public abstract class BaseLoginResponseParser<T extends BaseLoginResponse> extends AttributeParser<T> {
    /**
     * Copies the root element's attributes into the response. The defaults passed differ per
     * field: 2 for "lr" and true for "hlir", not zero or false.
     */
    protected void readCommonFields(T loginResponse, XmlPullParser parser) {
        loginResponse.setSessionToken(getStringAttribute(parser, null, "st", null));
        loginResponse.setTwoFactorStatus(getIntAttribute(parser, "lr", 2));
        loginResponse.setClientVersionStatus(getIntAttribute(parser, "cvs", 0));
        loginResponse.setNewVersionDownloadUrl(getStringAttribute(parser, null, "nvdu", null));
        loginResponse.setLogTransferId(getIntAttribute(parser, "ltid", 0));


        loginResponse.setLegalAgreementsMessage(getStringAttribute(parser, null, "lam", ""));
        loginResponse.setHasAcceptedLegalAgreements(getBooleanAttribute(parser, "hala", false));

        loginResponse.setHasLoggedInRecently(getBooleanAttribute(parser, "hlir", true));
        // The raw "ms" integer, with 0 as its default, is turned into the enum through
        // UserEngagementState.fromValue.
        loginResponse.setUserEngagementStateEnum(UserEngagementState.fromValue(getIntAttribute(parser, "ms", 0)));

    }

    protected void readChildElement(String name, T loginResponse, XmlPullParser parser) throws IOException, XmlPullParserException {
        if("acr".equals(name)) {
            // The nested parser reads the acr subtree from the current position. parseBody then
            // calls nextTag from wherever that parser leaves the cursor.
            loginResponse.setAmbientGartaNiaData(new AmbientGartaNiaParser().parseRoot(parser));
        }
    }

    /**
     * Read the body/root of the <tag>response.
     */
    protected void parseBody(String tagName, T loginResponse, XmlPullParser parser)
            throws IOException, XmlPullParserException {
        String name;
        // Depth of the root start tag. Only an end tag at this same depth ends the loop. For
        // example, with the root at depth 1, a child's end tag at depth 2 is ignored and the walk
        // goes on, while the root's end tag at depth 1 returns.
        int depth = parser.getDepth();
        while (true) {
            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:
                    name = parser.getName();

                    //Parse the root element attributes manually so derived classes can implement read new fields.

                    if (name.equals(tagName)) {
                        readCommonFields(loginResponse, parser);
                    }
                    else {
                        // Every other start tag reaches readChildElement, including tags nested
                        // inside unrecognised children. Names it does not match are stepped over,
                        // and the walk continues into their contents.
                        readChildElement(name, loginResponse, parser);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getDepth() == depth) return;
            }
            // nextTag skips whitespace-only text and moves to the next start or end tag. Per
            // XmlPullParser it throws on any other content, so an element with text must be
            // consumed by a child parser before control returns here.
            parser.nextTag();

        }

    }


}
