// Stand-in for Crashlytics' CrashlyticsReport: a report's named fields.
package com.google.firebase.crashlytics.internal.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A plain field map here; the real report is an abstract class with typed getters.
 */
public class CrashlyticsReport {

    public final Map<String, Object> fields = new LinkedHashMap<>();

    public CrashlyticsReport(Map<String, ?> fields) {
        this.fields.putAll(fields);
    }
}
