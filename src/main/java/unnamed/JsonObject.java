package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

public final class JsonObject extends JsonElement {
    private final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<String, JsonElement>();

    @Override
    public boolean equals(Object o) {
        // Equality compares the member maps, which ignores insertion order, though entrySet
        // iterates in insertion order.
        return (o == this) || (o instanceof JsonObject
            && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    /**
     * Returns a set of members of this object. The set is ordered, and the
     * order is in which the elements were added.
     *
     */
    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return members.entrySet();
    }
}
