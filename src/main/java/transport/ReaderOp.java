/*
 * A Runnable that casts the owner's helper to MessageReader and closes it. Mode 0 asks for a close
 * once the buffer has drained, and any other mode closes at once and drops the buffered bytes.
 */
package transport;

import app.billing.BillingHelper;

/**
 * Closes the owner's MessageReader (its helper): mode 0 once every message read is delivered,
 * mode 1 at once.
 */
public final class ReaderOp implements Runnable {
    private final BillingHelper owner;
    private final int mode;

    public ReaderOp(BillingHelper owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        MessageReader reader = (MessageReader) owner.helper;
        if (mode == 0) {
            reader.closeWhenComplete();
        } else {
            reader.close();
        }
    }
}
