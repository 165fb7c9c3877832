/*
 * A list holding the yearly product ID first and then the monthly one, both taken from
 * PurchaseActivity.
 */
package app.ui;

import com.galvovia.newfreetv.PurchaseActivity;

import java.util.ArrayList;

public final class ProductIdList extends ArrayList {
    public ProductIdList() {
        add(PurchaseActivity.yearlyProductId);
        add(PurchaseActivity.monthlyProductId);
    }
}
