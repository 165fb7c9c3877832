/*
 * Immutable pair of ints that identifies a setting and holds its value.
 */
package config;

/**
 * A numbered setting and its value.
 */
public final class Setting {
    public final int id;
    public final int value;

    public Setting(int id, int value) {
        this.id = id;
        this.value = value;
    }
}
