/*
 * Copies the id and type from the params when it is built; later edits to the params do not reach
 * it.
 */
package billing;

/** One product of a product-details query. */
public final class ProductItem {
    public final String productId;
    public final String productType;

    public ProductItem(ProductQueryParams params) {
        this.productId = params.productId;
        this.productType = params.productType;
    }
}
