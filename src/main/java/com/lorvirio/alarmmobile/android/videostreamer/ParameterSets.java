package com.lorvirio.alarmmobile.android.videostreamer;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Keeps the last SPS and PPS handed to the codec so identical parameter sets are not queued again.
 */
public class ParameterSets {

    protected ByteBuffer mSpsByteBuffer;
    protected ByteBuffer mPpsByteBuffer;

    /**
     * Determine whether or not the new bytes should be submitted to the codec.
     * @param newBytes source bytes received
     * @param existing existing parameters, if they exist in the codec
     * @return whether or not to queue the parameter to the codec
     */
    private boolean shouldConsumeParams(final byte[] newBytes, ByteBuffer existing) {
        if (existing == null) return true;
        return differentContents(existing, newBytes);
    }

    /**
     * Check the different contents between the suggested byte array and the existing ByteBuffer.
     * @param bufferOfPrevious BB of previously submitted parameter
     * @param newBytes new suggested parameters
     * @return whether or not they contain different contents
     */
    private boolean differentContents(ByteBuffer bufferOfPrevious, byte[] newBytes) {

        // Buffers stored here come from ByteBuffer.wrap, so array() is the full source array from
        // the earlier call.
        byte[] existingBytes = bufferOfPrevious.hasArray()
                ? bufferOfPrevious.array()
                : new byte[bufferOfPrevious.remaining()];

        return !Arrays.equals(existingBytes, newBytes);
    }

    /**
     * Clearing both makes searchForSpsAndPps true and lets the next SPS and PPS through even if
     * unchanged.
     */
    synchronized void nullifyParams() {
        mSpsByteBuffer = null;
        mPpsByteBuffer = null;
    }

    /**
     * Returns the wrapped bytes when they are new or differ from the stored SPS, else null; null
     * means there is nothing to queue.
     */
    synchronized ByteBuffer onSpsObtained(final byte[] source) {
        ByteBuffer buffer = null;
        if (shouldConsumeParams(source, mSpsByteBuffer)) {
            mSpsByteBuffer = buffer = ByteBuffer.wrap(source);
        }
        return buffer;
    }

    synchronized ByteBuffer onPpsObtained(final byte[] source) {
        ByteBuffer buffer = null;
        if (shouldConsumeParams(source, mPpsByteBuffer)) {
            mPpsByteBuffer = buffer = ByteBuffer.wrap(source);
        }
        return buffer;
    }

    /**
     * Synchronize search for the parameters sets. Return true if they need to be searched for.
     * @return whether or not the parameter sets need to be found
     */
    synchronized boolean searchForSpsAndPps() {
        return mSpsByteBuffer == null || mPpsByteBuffer == null;
    }
}
