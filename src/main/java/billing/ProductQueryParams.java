/*
 * mode is fixed at construction; productId and productType are plain fields that ProductItem
 * copies when it is built.
 */
package billing;

/** Builder of one product of a product-details query. */
public final class ProductQueryParams {
    public final int mode;
    public String productId;
    public String productType;

    public ProductQueryParams(int mode) {
        this.mode = mode;
    }
}
