/*
 * Downloads a transaction document through CompressedRequest: the response header is parsed into a
 * GetTransactionPdfResponseWithoutPdf, and parseXml then copies its fields and the binary payload
 * into a GetTransactionPdfResponse. The payload comes from getPayload(), which
 * CompressedRequest.parseResponse fills before it parses the header.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionPdfResponse;
import com.lorvirio.alarmmobile.android.webservice.response.GetTransactionPdfResponseWithoutPdf;

import java.io.IOException;

import app.webservice.parser.TransactionPdfParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetTransactionPdfRequest extends CompressedRequest<GetTransactionPdfResponse> {

  public GetTransactionPdfRequest(int inclusionGroup, int transactionType, String transactionId) {
    super(inclusionGroup);
    addParameter("TransactionType", String.valueOf(transactionType));
    addParameter("TransactionId", transactionId);
  }

  @Override
  protected String getActionName() {
    return "GetTransactionPdf";
  }

  /**
   * Nothing more is done with the raw bytes, since parseXml already attaches the payload to the
   * response.
   */
  @Override
  protected void handlePayload(byte[] rawResponse) {
    // nothing here
  }

  @Override
  protected GetTransactionPdfResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
    TransactionPdfParser responseParser = new TransactionPdfParser();
    GetTransactionPdfResponseWithoutPdf withoutPdf = responseParser.parseRoot(parser);
    // Field-by-field copy: a field added to the parsed header type is dropped unless it is copied
    // here too.
    GetTransactionPdfResponse pdfResponse = new GetTransactionPdfResponse();
    pdfResponse.setPayload(getPayload());
    pdfResponse.setTransactionType(withoutPdf.getTransactionType());
    pdfResponse.setTransactionId(withoutPdf.getTransactionId());
    pdfResponse.setFileName(withoutPdf.getFileName());
    pdfResponse.setContentType(withoutPdf.getContentType());
    pdfResponse.setFileSize(withoutPdf.getFileSize());
    pdfResponse.setPdf(withoutPdf.getPdf());
    return pdfResponse;
  }
}
