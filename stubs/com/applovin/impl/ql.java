// Stand-in for an AppLovin SDK internal: the JSON spec an ad is built from.
package com.applovin.impl;

import org.json.JSONObject;

public class ql {

    public final JSONObject spec;

    public ql(JSONObject spec) {
        this.spec = spec;
    }
}
