/*
 * Parses a product's JSON once in the constructor into plain fields. The JSON object is kept for
 * later lookups such as the one-time offer.
 */
package app.billing;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A product as the Play Store describes it (also named ItemDetails). subscriptionOffers is null for
 * a product that is not a subscription.
 */
public final class ProductDetails {
    public final JSONObject json;
    public final String productId;
    public final String productType;
    /** The details token the buy intent passes back. */
    public final String skuDetailsToken;
    /** The serialized document id the buy intent passes back, if any. */
    public final String serializedDocid;
    public final List<SubscriptionOffer> subscriptionOffers;

    /**
     * Malformed JSON throws JSONException, and no object is created.
     */
    public ProductDetails(String details) throws JSONException {
        json = new JSONObject(details);
        // optString gives "" for a missing key, so these string fields are never null.
        productId = json.optString("productId");
        productType = json.optString("type");
        skuDetailsToken = json.optString("skuDetailsToken");
        serializedDocid = json.optString("serializedDocid");
        JSONArray offers = json.optJSONArray("subscriptionOfferDetails");
        if (offers == null) {
            subscriptionOffers = null;
        } else {
            subscriptionOffers = new ArrayList<>();
            // getJSONObject throws if an element is not an object, which fails the whole
            // constructor.
            for (int i = 0; i < offers.length(); i++) {
                subscriptionOffers.add(new SubscriptionOffer(offers.getJSONObject(i)));
            }
        }
    }

    public final SubscriptionOffer getOneTimePurchaseOfferDetails() {
        // Builds a new SubscriptionOffer on every call, or returns null when the key is absent.
        JSONObject offer = json.optJSONObject("oneTimePurchaseOfferDetails");
        return offer == null ? null : new SubscriptionOffer(offer);
    }
}
