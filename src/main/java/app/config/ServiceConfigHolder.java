/*
 * Wraps one ConfigData in a final field, delegate, which the constructor sets once.
 */
package app.config;

import app.ui.MultiEncoder;

public final class ServiceConfigHolder {

    public static final int DEFAULT_SIZE;
    public final ConfigData delegate;

    static {
        DEFAULT_SIZE = 0;
        new MultiEncoder(20);
    }

    public ServiceConfigHolder(ConfigData config) {
        this.delegate = config;
    }

}
