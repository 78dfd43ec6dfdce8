/*
 * Reads a MaxiCode symbol from a bitmap's black matrix. decode takes the four-int rectangle from
 * the matrix, samples it into a grid 30 wide and 33 high, passes that grid and the hints to
 * decoder.b, and builds a MAXICODE Result from the values it returns. No result points are
 * reported, and an error-correction level is attached as metadata only when one is present. A null
 * rectangle array ends the call with NotFoundException before any decoding.
 */
package app.barcode.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

public final class MaxiCodeReader implements Reader {
    private static final int MATRIX_HEIGHT = 33;
    private static final int MATRIX_WIDTH = 30;
    /**
     * Shared empty array, so each Result carries no corner points without a fresh allocation.
     */
    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    private final Decoder decoder = new Decoder();

    @Override
    public void reset() {
    }

    @Override
    public Result decode(BinaryBitmap binaryBitmap) throws ChecksumException, FormatException, NotFoundException {
        // Delegates with null hints, which are passed on unchanged to the decoder.
        return decode(binaryBitmap, null);
    }

    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws ChecksumException, FormatException, NotFoundException {
        DecoderResult decoderResult = this.decoder.b(sampleBitMatrix(image.getBlackMatrix()), hints);
        Result result = new Result(decoderResult.h(), decoderResult.e(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.b();
        // Metadata is attached only for a non-null level, so results without one carry no
        // ERROR_CORRECTION_LEVEL entry.
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    // Samples the symbol's enclosing rectangle into a fixed grid; odd rows are shifted by half a module.
    private static BitMatrix sampleBitMatrix(BitMatrix image) throws NotFoundException {
        int[] enclosingRectangle = image.g();
        if (enclosingRectangle != null) {
            // The array is read as left, top, width and height in pixels of the source matrix.
            int left = enclosingRectangle[0];
            int top = enclosingRectangle[1];
            int width = enclosingRectangle[2];
            int height = enclosingRectangle[3];
            BitMatrix bits = new BitMatrix(MATRIX_WIDTH, MATRIX_HEIGHT);
            for (int y = 0; y < MATRIX_HEIGHT; y++) {
                // Row centre: for height 330, row 0 maps to (0 + 165) / 33 = 5 pixels below top
                // and row 1 maps to 15, so each row is sampled at its middle.
                int iy = (((y * height) + (height / 2)) / MATRIX_HEIGHT) + top;
                for (int x = 0; x < MATRIX_WIDTH; x++) {
                    // Column centre: for width 300, x 0 maps to (0 + 150) / 30 = 5 pixels right of
                    // left in an even row, and to (0 + 150 + 150) / 30 = 10 in an odd row.
                    if (image.e(((((x * width) + (width / 2)) + (((y & 1) * width) / 2)) / MATRIX_WIDTH) + left, iy)) {
                        bits.m(x, y);
                    }
                }
            }
            return bits;
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
