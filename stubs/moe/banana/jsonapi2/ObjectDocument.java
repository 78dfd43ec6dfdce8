// Stand-in for moe.banana.jsonapi2.ObjectDocument (moshi-jsonapi, which no registry serves): a
// document whose primary data is one resource (or null).
package moe.banana.jsonapi2;

import java.util.Collections;
import java.util.List;

public class ObjectDocument<T extends Resource> extends Document {
    private T data;

    public ObjectDocument() {
    }

    public ObjectDocument(T data) {
        set(data);
    }

    public T get() {
        return data;
    }

    void set(T data) {
        this.data = data;
        if (data != null) {
            data.setContext(this);
        }
    }

    @Override
    List<Resource> primary() {
        return data == null ? Collections.emptyList() : Collections.singletonList(data);
    }
}
