/*
 * Builds a DataSpec for one chunk: its URI resolved against the representation's base URL, its
 * start and length as the byte range, the representation's cache key, and type as the flags.
 */
package media.timeline;

import com.google.android.exoplayer2.upstream.DataSpec;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

public final class LoadDataFactory {
    public static DataSpec createLoadSpec(Representation data, RangedUri chunk, int type) {
        return new DataSpec.Builder().setUri(chunk.resolveUri(data.baseUrl))
                .setPosition(chunk.start).setLength(chunk.length).setKey(data.getCacheKey())
                .setFlags(type).build();
    }
}
