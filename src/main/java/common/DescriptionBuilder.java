/*
 * Renders an object as "ClassName{v1, v2}" by walking a linked chain of BillingHelper holders from
 * an empty head, joining each holder's value with commas.
 */
package common;

import app.billing.BillingHelper;

/**
 * Builds "ClassName{value, value}". The values hang in a chain of mode 5 BillingHelper holders
 * (next, value) after an empty head; tail is the last holder, where the next one is linked.
 */
public final class DescriptionBuilder {
    private final String className;
    /**
     * The head never carries a value and only anchors the chain, so a builder with no holders
     * prints "ClassName{}".
     */
    private final BillingHelper head = new BillingHelper();
    public BillingHelper tail = head;

    public DescriptionBuilder(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(className).append('{');
        // The separator starts empty so that no comma comes before the first value; for example,
        // values 1 and 2 give "Setting{1, 2}".
        String separator = "";
        for (BillingHelper holder = head.next; holder != null; holder = holder.next) {
            builder.append(separator).append(holder.value);
            separator = ", ";
        }
        return builder.append('}').toString();
    }
}
