// Stand-in for moe.banana.jsonapi2.HasMany (moshi-jsonapi, which no registry serves): a to-many
// relationship, kept as the related resources' types and ids.
package moe.banana.jsonapi2;

import java.util.ArrayList;
import java.util.List;

public class HasMany<T extends Resource> {
    final List<HasOne<T>> identifiers = new ArrayList<>();

    /** The related resources that the document holds, in relationship order. */
    public List<T> get(Document document) {
        List<T> resources = new ArrayList<>();
        for (HasOne<T> identifier : identifiers) {
            T resource = identifier.get(document);
            if (resource != null) {
                resources.add(resource);
            }
        }
        return resources;
    }
}
