/*
 * A Runnable that feeds its chunk to the owner's reader. owner.helper must be a MessageReader,
 * because run() casts it to one.
 */
package transport;

import app.billing.BillingHelper;

/**
 * Mode 1: feeds the chunk to the owner's MessageReader (its helper).
 */
public final class ChunkOp implements Runnable {
    private final BillingHelper owner;
    private final Chunk chunk;

    public ChunkOp(int mode, BillingHelper owner, Chunk chunk) {
        this.owner = owner;
        this.chunk = chunk;
    }

    @Override
    public void run() {
        ((MessageReader) owner.helper).deframe(chunk);
    }
}
