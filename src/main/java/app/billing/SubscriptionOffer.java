/*
 * Keeps only the token from an offer's JSON object.
 */
package app.billing;

import org.json.JSONObject;

/** One offer of a product (a subscription offer, or the one-time purchase offer). */
public final class SubscriptionOffer {
    public final String offerToken;

    public SubscriptionOffer(JSONObject json) {
        // A missing offerIdToken gives an empty string, not null.
        this.offerToken = json.optString("offerIdToken");
    }
}
