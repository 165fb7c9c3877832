/*
 * When run, it casts owner.helper to MessageReader and requests count messages from it. count is
 * fixed at construction, and a helper of another type throws ClassCastException.
 */
package com.google.android.material.datepicker;

import app.billing.BillingHelper;

import transport.MessageReader;

/**
 * Mode 1: asks the owner's MessageReader (its helper) for count more messages.
 */
public final class g implements Runnable {
    private final int count;
    private final BillingHelper owner;

    public g(int count, int mode, BillingHelper owner) {
        this.count = count;
        this.owner = owner;
    }

    @Override
    public void run() {
        ((MessageReader) owner.helper).request(count);
    }
}
