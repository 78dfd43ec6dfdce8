/*
 * Variant of ParameterSets that skips the duplicate check: each SPS or PPS array is wrapped,
 * stored and returned, never null, so every set received is passed on.
 */
package com.lorvirio.alarmmobile.android.videostreamer;

import java.nio.ByteBuffer;

class ParameterSetsPassthrough extends ParameterSets {

    @Override
    synchronized ByteBuffer onSpsObtained(final byte[] source) {
        mSpsByteBuffer = ByteBuffer.wrap(source);
        return mSpsByteBuffer;
    }

    @Override
    synchronized ByteBuffer onPpsObtained(final byte[] source) {
        mPpsByteBuffer = ByteBuffer.wrap(source);
        return mPpsByteBuffer;
    }

}
