/*
 * Bundles a Range header, a list of children, a ServiceConfigHolder and a name in final fields.
 * The constructor stores each reference as passed, including a list the caller may still change.
 */
package app.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResolvedConfig {

    public static final int DEFAULT_VALUE;
    public final Range header;
    public final List children;
    public final ServiceConfigHolder config;
    public final String name;

    static {
        DEFAULT_VALUE = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public ResolvedConfig(Range header, List children, ServiceConfigHolder config, String name) {
        this.header = header;
        this.children = children;
        this.config = config;
        this.name = name;
    }

}
