// Stand-in for an AppLovin SDK internal: a full-screen ad built from its spec, one factory per ad kind.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.ql;

public class b_2 {

    public final ql spec;
    public final String kind;

    public b_2(ql spec, String kind) {
        this.spec = spec;
        this.kind = kind;
    }

    public static b_2 E(ql spec) {
        return new b_2(spec, "E");
    }

    public static b_2 F(ql spec) {
        return new b_2(spec, "F");
    }

    public static b_2 H(ql spec) {
        return new b_2(spec, "H");
    }

    public static b_2 I(ql spec) {
        return new b_2(spec, "I");
    }

    public static b_2 K(ql spec) {
        return new b_2(spec, "K");
    }

    public static b_2 O(ql spec) {
        return new b_2(spec, "O");
    }

    public static b_2 Q(ql spec) {
        return new b_2(spec, "Q");
    }

    public static b_2 U(ql spec) {
        return new b_2(spec, "U");
    }

    public static b_2 x(ql spec) {
        return new b_2(spec, "x");
    }

    public static b_2 y(ql spec) {
        return new b_2(spec, "y");
    }
}
