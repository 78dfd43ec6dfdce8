/*
 * Answers SeekMap queries from a ChunkIndex whose times are shifted by timeOffsetUs: getTimeUs
 * subtracts the offset and getIndexForTime adds it back before the lookup. Several methods ignore
 * their arguments and return fixed values.
 */
package media.timeline;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public final class ChunkIndexSeekMap implements SeekMap {
    private final ChunkIndex index;
    private final long timeOffsetUs;

    public ChunkIndexSeekMap(ChunkIndex index, long timeOffsetUs) {
        this.index = index;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getTimeUs(long index) {
        // Example: with timesUs[2] = 4000000 and an offset of 1000000, index 2 maps to 3000000.
        return this.index.timesUs[(int) index] - this.timeOffsetUs;
    }

    @Override
    public long getSize(long index, long length) {
        return this.index.durationsUs[(int) index];
    }

    @Override
    public long getIndexOffset(long time, long length) {
        return 0;
    }

    @Override
    public long getDurationUs(long size, long offset) {
        // Always Long.MIN_VALUE + 1, whatever the arguments.
        return -9223372036854775807L;
    }

    @Override
    public long getIndexForTime(long time, long length) {
        return this.index.getChunkIndex(this.timeOffsetUs + time);
    }

    @Override
    public long getLength(long length) {
        return this.index.length;
    }

    @Override
    public long getStartTimeUs() {
        return 0L;
    }

    @Override
    public RangedUri getChunk(long index) {
        int i = (int) index;
        // The RangedUri has no reference URI, only the chunk's byte offset and size.
        return new RangedUri(null, this.index.offsets[i], this.index.sizes[i]);
    }

    @Override
    public long getCount(long time, long length) {
        return this.index.length;
    }
}
