/*
 * A value type around an encoding name, built through of(). Equality and hashCode both use only
 * the name, so two instances with the same name are interchangeable as map keys.
 */
package transport;

/**
 * The name of an encoding events are stored and sent in, such as "proto".
 */
public final class Encoding {
    public final String name;

    private Encoding(String name) {
        this.name = name;
    }

    public static Encoding of(String name) {
        return new Encoding(name);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Encoding && name.equals(((Encoding) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
