// Stand-in for moe.banana.jsonapi2.ArrayDocument (moshi-jsonapi, which no registry serves): a
// document whose primary data is a list of resources.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArrayDocument<T extends Resource> extends Document {
    private final List<T> data = new ArrayList<>();

    public List<T> get() {
        return Collections.unmodifiableList(data);
    }

    void add(T resource) {
        resource.setContext(this);
        data.add(resource);
    }

    @Override
    @SuppressWarnings("unchecked")
    List<Resource> primary() {
        return (List<Resource>) (List<?>) data;
    }
}
