// Stand-in for moe.banana.jsonapi2.ResourceAdapterFactory (moshi-jsonapi, which no registry serves):
// a Moshi adapter factory that reads and writes JSON:API documents ({"data", "included"}) of the
// registered Resource classes. Attributes go through the Moshi instance's own adapters.
package moe.banana.jsonapi2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResourceAdapterFactory implements JsonAdapter.Factory {
    private final Map<String, Class<? extends Resource>> types;

    private ResourceAdapterFactory(Map<String, Class<? extends Resource>> types) {
        this.types = types;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        if (!annotations.isEmpty()) {
            return null;
        }
        // Only the three document classes get an adapter here; moshi-jsonapi's factory also adapts
        // the registered Resource classes and HasOne and HasMany on their own.
        Class<?> raw = Types.getRawType(type);
        if (raw == ObjectDocument.class || raw == ArrayDocument.class || raw == Document.class) {
            return new DocumentAdapter(moshi, raw == ArrayDocument.class).nullSafe();
        }
        return null;
    }

    public static final class Builder {
        private final Map<String, Class<? extends Resource>> types = new HashMap<>();

        private Builder() {
        }

        public Builder add(Class<? extends Resource> resourceClass) {
            JsonApi jsonApi = resourceClass.getAnnotation(JsonApi.class);
            if (jsonApi == null) {
                throw new IllegalArgumentException(resourceClass + " has no @JsonApi annotation");
            }
            types.put(jsonApi.type(), resourceClass);
            return this;
        }

        public ResourceAdapterFactory build() {
            return new ResourceAdapterFactory(new HashMap<>(types));
        }
    }

    private final class DocumentAdapter extends JsonAdapter<Document> {
        private final Moshi moshi;
        private final boolean array;

        DocumentAdapter(Moshi moshi, boolean array) {
            this.moshi = moshi;
            this.array = array;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Document fromJson(JsonReader reader) throws IOException {
            Object value = reader.readJsonValue();
            if (!(value instanceof Map)) {
                throw new JsonDataException("A JSON:API document must be an object at " + reader.getPath());
            }
            Map<String, Object> json = (Map<String, Object>) value;
            // Only data and included are read: the top-level errors, meta and links that
            // moshi-jsonapi keeps on its Document are dropped here.
            Object data = json.get("data");
            Document document;
            if (data instanceof List || (data == null && array)) {
                ArrayDocument<Resource> arrayDocument = new ArrayDocument<>();
                if (data != null) {
                    for (Object item : (List<Object>) data) {
                        arrayDocument.add(readResource(item));
                    }
                }
                document = arrayDocument;
            } else {
                ObjectDocument<Resource> objectDocument = new ObjectDocument<>();
                objectDocument.set(data == null ? null : readResource(data));
                document = objectDocument;
            }
            Object included = json.get("included");
            if (included instanceof List) {
                for (Object item : (List<Object>) included) {
                    Resource resource = readResourceOrNull(item);
                    if (resource != null) {
                        document.addInclude(resource);
                    }
                }
            }
            return document;
        }

        @Override
        public void toJson(JsonWriter writer, Document document) throws IOException {
            Map<String, Object> json = new LinkedHashMap<>();
            if (document instanceof ArrayDocument) {
                List<Object> data = new ArrayList<>();
                for (Resource resource : document.primary()) {
                    data.add(writeResource(resource));
                }
                json.put("data", data);
            } else {
                List<Resource> primary = document.primary();
                json.put("data", primary.isEmpty() ? null : writeResource(primary.get(0)));
            }
            if (!document.included.isEmpty()) {
                List<Object> included = new ArrayList<>();
                for (Resource resource : document.included) {
                    included.add(writeResource(resource));
                }
                json.put("included", included);
            }
            boolean serializeNulls = writer.getSerializeNulls();
            writer.setSerializeNulls(true);
            writer.jsonValue(json);
            writer.setSerializeNulls(serializeNulls);
        }

        private Resource readResourceOrNull(Object json) {
            Object type = json instanceof Map ? ((Map<?, ?>) json).get("type") : null;
            return types.containsKey(type) ? readResource(json) : null;
        }

        @SuppressWarnings("unchecked")
        private Resource readResource(Object value) {
            if (!(value instanceof Map)) {
                throw new JsonDataException("A JSON:API resource must be an object");
            }
            Map<String, Object> json = (Map<String, Object>) value;
            Class<? extends Resource> resourceClass = types.get(json.get("type"));
            if (resourceClass == null) {
                throw new JsonDataException("Unknown JSON:API type: " + json.get("type"));
            }
            Resource resource;
            try {
                java.lang.reflect.Constructor<? extends Resource> constructor = resourceClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                resource = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new JsonDataException("Cannot create " + resourceClass.getName() + ": it needs a no-argument constructor", e);
            }
            Object id = json.get("id");
            resource.setId(id == null ? null : id.toString());
            // A resource keeps only its id, attributes and relationships here; the meta and links
            // that moshi-jsonapi's Resource holds are not read.
            Map<String, Object> attributes = json.get("attributes") instanceof Map
                    ? (Map<String, Object>) json.get("attributes") : new HashMap<>();
            Map<String, Object> relationships = json.get("relationships") instanceof Map
                    ? (Map<String, Object>) json.get("relationships") : new HashMap<>();
            for (Field field : fields(resourceClass)) {
                try {
                    if (field.getType() == HasOne.class || field.getType() == HasMany.class) {
                        Object relationship = relationships.get(field.getName());
                        Object data = relationship instanceof Map ? ((Map<?, ?>) relationship).get("data") : null;
                        if (field.getType() == HasOne.class && data instanceof Map) {
                            field.set(resource, identifier((Map<?, ?>) data));
                        } else if (field.getType() == HasMany.class && data instanceof List) {
                            HasMany<Resource> hasMany = new HasMany<>();
                            for (Object item : (List<?>) data) {
                                HasOne<Resource> one = identifier((Map<?, ?>) item);
                                hasMany.identifiers.add(one);
                            }
                            field.set(resource, hasMany);
                        }
                    } else {
                        String name = jsonName(field);
                        if (attributes.containsKey(name)) {
                            field.set(resource, adapter(field).fromJsonValue(attributes.get(name)));
                        }
                    }
                } catch (IllegalAccessException e) {
                    throw new JsonDataException("Cannot set " + field, e);
                }
            }
            return resource;
        }

        private HasOne<Resource> identifier(Map<?, ?> json) {
            Object id = json.get("id");
            return new HasOne<>((String) json.get("type"), id == null ? null : id.toString());
        }

        private Map<String, Object> writeResource(Resource resource) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", resource.getType());
            if (resource.getId() != null) {
                json.put("id", resource.getId());
            }
            Map<String, Object> attributes = new LinkedHashMap<>();
            Map<String, Object> relationships = new LinkedHashMap<>();
            for (Field field : fields(resource.getClass())) {
                try {
                    Object value = field.get(resource);
                    if (value instanceof HasOne) {
                        relationships.put(field.getName(), singletonData(writeIdentifier((HasOne<?>) value)));
                    } else if (value instanceof HasMany) {
                        List<Object> data = new ArrayList<>();
                        for (HasOne<?> one : ((HasMany<?>) value).identifiers) {
                            data.add(writeIdentifier(one));
                        }
                        relationships.put(field.getName(), singletonData(data));
                    } else if (value != null) {
                        attributes.put(jsonName(field), adapter(field).toJsonValue(value));
                    }
                } catch (IllegalAccessException e) {
                    throw new JsonDataException("Cannot read " + field, e);
                }
            }
            if (!attributes.isEmpty()) {
                json.put("attributes", attributes);
            }
            if (!relationships.isEmpty()) {
                json.put("relationships", relationships);
            }
            return json;
        }

        private Map<String, Object> writeIdentifier(HasOne<?> one) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("type", one.type);
            json.put("id", one.id);
            return json;
        }

        private Map<String, Object> singletonData(Object data) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("data", data);
            return json;
        }

        @SuppressWarnings("unchecked")
        private JsonAdapter<Object> adapter(Field field) {
            return (JsonAdapter<Object>) moshi.adapter(field.getGenericType(),
                    Types.getFieldJsonQualifierAnnotations(field.getDeclaringClass(), field.getName()));
        }
    }

    private static String jsonName(Field field) {
        Json json = field.getAnnotation(Json.class);
        return json != null ? json.name() : field.getName();
    }

    /** The attribute and relationship fields: instance fields below Resource, not transient or synthetic. */
    private static List<Field> fields(Class<?> resourceClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = resourceClass; c != null && c != Resource.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.getName().contains("$")) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
