// Stand-in for Crashlytics' DataTransportCrashlyticsReportSender: turns a report into the JSON bytes that are sent.
package com.google.firebase.crashlytics.internal.send;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class DataTransportCrashlyticsReportSender {

    private DataTransportCrashlyticsReportSender() {
    }

    /**
     * Only builds UTF-8 JSON; the real sender transmits reports.
     */
    public static byte[] a(CrashlyticsReport report) {
        return new JSONObject(report.fields).toString().getBytes(StandardCharsets.UTF_8);
    }
}
