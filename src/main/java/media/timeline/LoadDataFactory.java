package media.timeline;

import com.google.android.exoplayer2.upstream.DataSpec;

import n21.h;
import n21.i;

public final class LoadDataFactory {
    public static DataSpec createLoadSpec(i data, h chunk, int type) {
        // Every field except type comes from chunk and data. type is passed through as given.
        return new DataSpec.b_3().i(chunk.b(data.c))
                .h(chunk.a).g(chunk.b).f(data.b())
                .b(type).a();
    }
}
