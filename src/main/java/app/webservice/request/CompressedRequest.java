package app.webservice.request;

import okhttp3.Response;
import okhttp3.ResponseBody;
import app.security.XmlResponseParser;
import app.util2.ByteReader;
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;
import teldezo.request.BaseSessionRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Supports web services whose response is a length-prefixed header followed by a binary payload.
 */
public abstract class CompressedRequest<T extends BaseMwsResponse> extends BaseSessionRequest<T> {
  /**
   * Holds the bytes that follow the header. It is null until a response with a body has been
   * parsed.
   */
  private byte[] mPayload;

  public CompressedRequest(int inclusionGroup) {
    super(inclusionGroup);
  }

  /**
   * Applied only on the JSON path, to the result of parseStream. Its return value replaces the
   * parsed response.
   */
  protected T transformResponse(T response) {
    return null;
  }

  @Override
  public T parseResponse(Response response) throws IOException, XmlPullParserException {
    T mwsResponse = null;

    // Read the entire input stream into a byte[]
    ResponseBody body = response.body();
    if (body != null) {
      InputStream inputStream = body.byteStream();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      byte[] buff = new byte[8192];
      int nRead = 0;
      // read returns -1 only at end of stream, so a zero-byte read just loops again.
      while ((nRead = inputStream.read(buff)) > -1) {
        bos.write(buff, 0, nRead);
      }
      inputStream.close();
      byte[] rawResponse = bos.toByteArray();

      // Get the length of the header: the little-endian int that starts the response, as
      // BinaryResponseRequest reads it
      int headerLength = new ByteReader(new ByteArrayInputStream(rawResponse)).readIntLittleEndian(0);

      // Get payload
      int payloadLength = rawResponse.length - headerLength - 4;

      // Create a subarray
      if (payloadLength < 0) {
        // This happens when the length prefix claims more header bytes than the response holds.
        throw new IOException("Response results in negative array size.");
      }
      // The payload is filled before the header is parsed because subclass parseXml
      // implementations read getPayload(). Example: a 100-byte response with header length 20
      // gives a 76-byte payload copied from offset 24, after the 4-byte prefix and the header.
      mPayload = new byte[payloadLength];
      System.arraycopy(rawResponse, 4 + headerLength, mPayload, 0, mPayload.length);

      // Get the response header
      InputStream serverResp = new ByteArrayInputStream(rawResponse, 4, headerLength);
      if (isJsonRequest()) {
        mwsResponse = parseStream(serverResp);
        mwsResponse = transformResponse(mwsResponse);
      } else {
        mwsResponse = new XmlResponseParser<T>(this, false).parse(serverResp);
      }

      // handlePayload runs only when a response was parsed, its token status is 0 and the payload
      // is non-empty.
      if (mwsResponse != null && mwsResponse.getTokenStatus() == 0 && mPayload.length > 0) {
        handlePayload(rawResponse);
      }
    }

    // Returns null when the HTTP response has no body.
    return mwsResponse;
  }

  public byte[] getPayload() {
    return mPayload;
  }

  /**
   * Handles the raw response once its header has been parsed and a payload is present
   *
   * @param rawResponse An array of bytes containing the entire response
   */
  protected abstract void handlePayload(byte[] rawResponse);
}
