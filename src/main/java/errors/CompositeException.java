/*
 * Bundles several exceptions into one unchecked exception whose message gives their count.
 */
package errors;

import java.util.ArrayList;
import java.util.List;

/**
 * Several errors thrown as one; exceptions keeps them in order.
 */
public final class CompositeException extends RuntimeException {
    public final List exceptions;

    public CompositeException(List exceptions) {
        super(exceptions.size() + " exceptions occurred.");
        // The list is copied, so later changes to the caller's list do not change it; three errors
        // give the message "3 exceptions occurred.".
        this.exceptions = new ArrayList(exceptions);
    }
}
