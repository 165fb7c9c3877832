/*
 * Copies a product details object and an offer token out of a builder's fields once, when
 * constructed.
 */
package app.billing;

import android.support.v4.media.l_2;

public final class RequestConfig {
	
	public final ProductDetails config;
	public final String offerToken;
	
	public RequestConfig(l_2 builder) {
		config = (ProductDetails) builder.c;
		offerToken = (String) builder.d_3;
	}
}
