// Stand-in for the Play Billing library's API-failure log event: reason, operation and the result it ended with.
package com.google.android.gms.internal.play_billing;

public final class zzgh {

    public final int reason;
    public final int operation;
    public final int responseCode;
    public final String debugMessage;

    public zzgh(int reason, int operation, int responseCode, String debugMessage) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    @Override
    public String toString() {
        return "apiFailure{reason=" + reason + ", operation=" + operation + ", response=" + responseCode
                + ", debugMessage=" + debugMessage + "}";
    }
}
