// Stand-in for moe.banana.jsonapi2.HasOne (moshi-jsonapi, which no registry serves): a to-one
// relationship, kept as the related resource's type and id.
package moe.banana.jsonapi2;

public class HasOne<T extends Resource> {
    final String type;
    final String id;

    public HasOne(String type, String id) {
        this.type = type;
        this.id = id;
    }

    /** The related resource from the document's data or included resources, or null. */
    @SuppressWarnings("unchecked")
    public T get(Document document) {
        return document == null || id == null ? null : (T) document.find(type, id);
    }
}
