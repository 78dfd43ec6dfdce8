// Stand-in for moe.banana.jsonapi2.Document (moshi-jsonapi, which no registry serves): a JSON:API
// top-level document, its primary data and the included resources.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class Document {
    final List<Resource> included = new ArrayList<>();

    abstract List<Resource> primary();

    /** Adds a related resource to the included ones and makes this document its context. */
    void addInclude(Resource resource) {
        resource.setContext(this);
        included.add(resource);
    }

    Resource find(String type, String id) {
        for (List<Resource> list : Arrays.asList(primary(), included)) {
            for (Resource resource : list) {
                if (id.equals(resource.getId()) && (type == null || type.equals(resource.getType()))) {
                    return resource;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public <T extends Resource> ObjectDocument<T> asObjectDocument() {
        if (!(this instanceof ObjectDocument)) {
            throw new IllegalStateException("The document's primary data is not a single resource");
        }
        return (ObjectDocument<T>) this;
    }
}
