/*
 * Immutable pair of a name and a flag for whether it is quoted; toString returns only the name.
 */
package app.query.function;

public final class QuotedName {
    public final String name;
    public final boolean quoted;

    public QuotedName(String name, boolean quoted) {
        this.name = name;
        this.quoted = quoted;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
