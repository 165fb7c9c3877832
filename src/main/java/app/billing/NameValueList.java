/*
 * Holds name, value pairs in one untyped list; capacity 20 fits ten pairs before growing.
 */
package app.billing;

import java.util.ArrayList;

/**
 * A flat list of name, value pairs: each name is followed by its value.
 */
public class NameValueList {

    public final ArrayList entries = new ArrayList(20);
}
