/*
 * Stores header pairs in one mutable list: names at even indexes, values at odd ones.
 */
package common;

import java.util.ArrayList;

/**
 * Call metadata: a flat name, value, name, value ... list of headers.
 */
public class Headers {
    public final ArrayList namesAndValues = new ArrayList();
}
