// Stand-in for moe.banana.jsonapi2.Resource (moshi-jsonapi, which no registry serves): a JSON:API
// resource object. Its fields other than HasOne/HasMany are the attributes; the document it was
// read from (or added to) is its context, against which relationships resolve.
package moe.banana.jsonapi2;

import java.util.Objects;

public abstract class Resource {
    private String id;
    private transient Document context;

    public String getId() {
        return id;
    }

    void setId(String id) {
        this.id = id;
    }

    public String getType() {
        JsonApi jsonApi = getClass().getAnnotation(JsonApi.class);
        return jsonApi != null ? jsonApi.type() : null;
    }

    public Document getContext() {
        if (context == null) {
            context = new ObjectDocument<>(this);
        }
        return context;
    }

    void setContext(Document context) {
        this.context = context;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return Objects.equals(id, ((Resource) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), id);
    }
}
