package unnamed;

public final class JsonNull extends JsonElement {
    /**
     * A singleton to represent the JSON null.
     */
    public static final JsonNull INSTANCE = new JsonNull();

    /**
     * Creates this object. Deprecated, use {@link JsonNull#INSTANCE} instead.
     */
    @Deprecated
    public JsonNull() { }

    @Override
    public boolean equals(Object obj) {
        // All JsonNull instances are equal and share one hash, so separately constructed ones
        // still match.
        return (this == obj) || (obj instanceof JsonNull);
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }
}
