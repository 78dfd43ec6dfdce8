package dvb.subtitle;

import app.util2.ByteReader;
import java.util.List;

import subtitle.BaseSubtitleDecoder;
import subtitle.SubtitleContent;

/**
 * A {@link BaseSubtitleDecoder} that decodes DVB subtitle data.
 */
public final class DvbSubtitleDecoder extends BaseSubtitleDecoder {

  private final SubtitleDecoder decoder;
  /**
   * Creates a new instance for the given initialization data.
   *
   * @param initializationData The initialization data of the DVB stream.
   */
  public DvbSubtitleDecoder(List<byte[]> initializationData) {
    super("DvbDecoder");
    // The first entry holds the subtitle and page ids.
    ByteReader data = new ByteReader(initializationData.get(0));
    // The values are read in sequence, the subtitle id before the page id.
    int subId = data.readValue();
    int pageId = data.readValue();

    this.decoder = new SubtitleDecoder(subId, pageId);
  }

  @Override
  protected SubtitleContent decode(byte[] data, int size, boolean reset) {
    // On reset, decoder state is cleared before this data is decoded.
    if (reset) {
      decoder.reset();
    }

    return new DecodedSubtitle(decoder.decode(data, size));
  }

}
