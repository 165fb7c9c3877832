/*
 * Pairs an address list with attributes and defines equality and hashing over both, so equal
 * groups hash alike.
 */
package rpc;

import java.util.List;

/**
 * A list of addresses that count as one endpoint, with their attributes. Used as a map key, so
 * equality compares both.
 */
public final class AddressGroup {
    public final List addresses;
    public final Attributes attributes;

    public AddressGroup(List addresses, Attributes attributes) {
        this.addresses = addresses;
        this.attributes = attributes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AddressGroup)) {
            return false;
        }
        AddressGroup other = (AddressGroup) o;
        return addresses.equals(other.addresses) && attributes.equals(other.attributes);
    }

    @Override
    public int hashCode() {
        // Example: under List.equals, the lists [a, b] and [b, a] differ, so the same addresses in
        // another order make a different key. A null list or null attributes throws here and in
        // equals.
        return 31 * addresses.hashCode() + attributes.hashCode();
    }
}
