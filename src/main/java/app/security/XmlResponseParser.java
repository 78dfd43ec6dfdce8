/*
 * Turns a web response body into a typed result. parse may unwrap gzip, then builds an
 * XmlPullParser over the stream and hands it to the WebRequest's parseXml. One pull-parser factory
 * is shared by the whole class and is created in a static initializer, so class loading fails if
 * it cannot be made. In a debug build, for a request marked loggable, the whole body is first read
 * into a string and logged, and parsing then runs from that copy.
 */
package app.security;

import app.util4.DebugConfig;
import app.util4.Logger2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlResponseParser<T> {

    private static XmlPullParserFactory factory;

    static {
        try {
            factory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            throw new IllegalStateException("Could not create a factory");
        }
    }

    private final WebRequest<T> reader;

    /**
     * Defaults to true, so bodies are treated as gzip unless the two-argument constructor turns
     * this off.
     */
    private boolean gzipEnabled = true;

    public XmlResponseParser(WebRequest<T> reader) {
        this.reader = reader;
    }

    private XmlPullParser createParser(final InputStream is, DebugConfig debugConfig, boolean loggable) {
        try {
            XmlPullParser parser = factory.newPullParser();
            // Buffering happens only when both conditions hold. Otherwise the parser reads
            // straight from the stream without copying it.
            if (debugConfig.isDebug() && loggable) {
                InputStream resp = is;
                InputStreamReader inputStreamReader = new InputStreamReader(resp, Charset.forName("UTF-8"));
                BufferedReader bis = new BufferedReader(inputStreamReader);

                //Read the whole XML so it can be logged.
                StringBuilder sb = new StringBuilder();
                int read;
                while ((read = bis.read()) >= 0) {
                    sb.append((char) read);
                }

                // The streams can be closed here because the full content now lives in the
                // StringBuilder.
                is.close();
                inputStreamReader.close();
                bis.close();

                String response = sb.toString();
                Logger2.logInfoPii(response);

                //Create a new StringReader because we had to read all the characters from the stream.
                parser.setInput(new StringReader(response));
            } else {
                parser.setInput(is, "UTF-8");
            }
            return parser;
        } catch (XmlPullParserException | IOException e) {
            // Setup failures are rethrown as an unchecked exception, so callers of parse do not
            // see them as IOException or XmlPullParserException.
            throw new IllegalArgumentException();
        }
    }

    public T parse(InputStream is) throws IOException, XmlPullParserException {
        // Creating the GZIPInputStream reads the gzip header at once, so a body that is not gzip
        // fails here with an IOException when gzipEnabled is true.
        XmlPullParser parser = createParser(gzipEnabled ? new GZIPInputStream(is) : is, reader.getBuildConfigHelper(), reader.isLoggable());
        return reader.parseXml(parser);
    }

    public XmlResponseParser(WebRequest<T> reader, boolean gzipEnabled) {
        this(reader);
        this.gzipEnabled = gzipEnabled;
    }
}
