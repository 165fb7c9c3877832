/*
 * Each run moves to the next page, scrolls the pager there with animation and posts itself again.
 * It keeps running until it is removed from activity.handler.
 */
package billing;

import com.galvovia.newfreetv.PurchaseActivity;

/** Mode 7: turns the purchase screen's promotion slider to its next page, and again in 3 s. */
public final class PromotionSlideRunnable implements Runnable {
    public final PurchaseActivity activity;
    public final int mode;

    public PromotionSlideRunnable(PurchaseActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        int pages = activity.promotionViewPager.getAdapter().getCount();
        // With three pages, page 2 becomes 0; a page count of 0 makes the modulo throw
        // ArithmeticException.
        activity.promotionPage = (activity.promotionPage + 1) % pages;
        activity.promotionViewPager.setCurrentItem(activity.promotionPage, true);
        activity.handler.postDelayed(this, 3000);
    }
}
