/*
 * Contract for mapping playback times to chunks of segmented media; ChunkIndexSeekMap implements
 * it over a ChunkIndex, and getChunk gives a chunk's byte range.
 */
package media.timeline;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public interface SeekMap {
    boolean isSeekable();
    long getDurationUs(long size, long offset);
    long getSize(long index, long length);
    long getTimeUs(long index);
    long getIndexForTime(long time, long length);
    long getIndexOffset(long time, long length);
    long getCount(long time, long length);
    long getLength(long length);
    long getStartTimeUs();
    RangedUri getChunk(long index);
}
