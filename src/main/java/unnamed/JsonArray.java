/*
 * Ordered list of JSON elements that can be iterated and compared by content. Reading it as a
 * number, string or boolean works only when it holds exactly one element.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class JsonArray extends JsonElement implements Iterable<JsonElement> {
    private final List<JsonElement> elements = new ArrayList<>();

    @Override
    public Number getAsNumber() {
        // With zero or several elements an IllegalStateException is thrown. A single element
        // answers for the whole array.
        if (elements.size() == 1) {
            return elements.get(0).getAsNumber();
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public String getAsString() {
        if (elements.size() == 1) {
            return elements.get(0).getAsString();
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean getAsBoolean() {
        if (elements.size() == 1) {
            return elements.get(0).getAsBoolean();
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another JsonArray whose elements are equal and in the same order.
        return (o == this) || (o instanceof JsonArray
            && ((JsonArray) o).elements.equals(elements));
    }

    @Override
    public int hashCode() {
        return elements.hashCode();
    }

    @Override
    public Iterator<JsonElement> iterator() {
        // Returns the list's own iterator, so calling remove through it changes this array.
        return elements.iterator();
    }
}
