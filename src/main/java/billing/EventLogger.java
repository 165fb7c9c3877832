package billing;

/** android.support.v4.media.i's name for the billing logger, app.billing.BillingHelper. */
public interface EventLogger {
}
