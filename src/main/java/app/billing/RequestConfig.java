package app.billing;

import android.support.v4.media.l_2;

public final class RequestConfig {
	
	public final ProductDetails config;
	public final String key;
	
	/**
	 * Copies two builder values; a value of another type throws ClassCastException.
	 */
	public RequestConfig(l_2 builder) {
		config = (ProductDetails) builder.c;
		key = (String) builder.d_3;
	}
}
