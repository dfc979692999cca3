/*
 * There is no equals override, so two symbols with the same name are different. toString wraps the
 * name in angle brackets.
 */
package unnamed;

/**
 * A named marker object, compared by identity.
 */
public final class Symbol {

    private final String name;

    public Symbol(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
