/*
 * Mutable holder for a purchase's sku, its package name with a presence flag, items, an offer and
 * attribute cache.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

public final class PurchaseRecord {

    public String sku;

    public String packageName;

    public boolean flag;

    public boolean hasPackageName;

    public ArrayList items;

    public zzai offer;

    public AttributeCache info;
}
