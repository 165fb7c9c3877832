/*
 * Shows a subscription purchase screen. Prices and product ids come from the "doPurchase"
 * preferences and are formatted into the plan views. onCreate binds the views, starts the
 * promotion auto-slide timer and a button animation, logs an analytics view event, and opens a
 * billing connection whose PurchaseLauncher receives results. onResume queries existing "subs"
 * purchases into a PurchaseListener. queryProductDetails and acknowledgePurchase validate their
 * input first; after that, a client that is not ready, an unsupported feature or a task that
 * cannot be scheduled is reported to their callback instead of thrown. Both use billingClient,
 * which is only assigned in onCreate, so they rely on it having run.
 */
package com.galvovia.newfreetv;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.i;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.Purchase;
import com.applovin.exoplayer2.ui.k_2;
import com.applovin.impl.us;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.billing.BillingConnection;
import billing.BillingErrors;
import billing.BillingEventFactory;
import app.billing.BillingHelper;
import billing.BillingLogger;
import billing.BillingRequestParams;
import app.billing.BillingResult;
import billing.BillingTask;
import billing.ProductDetailsRequest;
import billing.ProductItem;
import billing.ProductQueryParams;
import billing.PromotionSlideRunnable;

import app.ui.BillingSetupClickListener;
import app.ui.CloseClickListener;
import ui.ContactUsClickListener;
import app.ui.ContinueSelectListener;
import app.ui.FreeTrialSelectListener;
import app.ui.ImagePagerAdapter;
import ui.InfoClickListener;
import app.ui.MultiEncoder;
import app.ui.PlanSelectClickListener;
import app.ui.ProductIdList;
import ui.PromotionCodeClickListener;
import app.ui.PurchaseLauncher;
import app.ui.PurchaseListener;

import callback.AcknowledgeCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

public class PurchaseActivity extends AppCompatActivity {

    public FirebaseAnalytics analytics;
    public DatabaseReference restoreCodeReference;

    public ImageView closeImageView;
    public ViewPager_WrapContent promotionViewPager;
    public PromotionSlideRunnable promotionSlideRunnable;
    public LinearLayout annualLayout, monthlyLayout, annualCancelLineLayout;
    public AnimatedGradientButton purchaseButton;
    public TextView annualIntervalText, annualKrwText, annualPriceText, annualCanceledPriceText, annualDividedPriceText, monthlyIntervalText, monthlyKrwText, monthlyPriceText, purchaseText, restorePurchaseText, promotionCodeText, contactUsText;
    public LinearLayout infoLayout, infoDetailLayout;
    public SharedPreferences developerRestorePrefs, purchasePrefs, csPrefs;
    /**
     * Raw preference string; purchaseAllowed is derived from it in onCreate and is true only when
     * the string is exactly "true".
     */
    public String purchaseAbleValue = "true";
    public boolean purchaseAllowed = true;
    /**
     * Whole-won amounts; these defaults match the fallbacks passed to getInt in onCreate, so
     * missing preferences give the same values.
     */
    public int yearlyPrice = 18900, monthlyPrice = 1900;
    public String premiumProductId = "yearly";

    /**
     * Static so code outside this instance can read the ids; every onCreate overwrites both from
     * preferences.
     */
    public static String yearlyProductId = "yearly", monthlyProductId = "monthly";

    {
        new ProductIdList();
    }

    // BillingClient
    public BillingConnection billingClient;
    public boolean isReady = true;
    public int promotionPage = 0;

    /**
     * Created with the no-argument constructor on the thread that builds the activity, so posted
     * runnables run on that thread's looper.
     */
    public final Handler handler = new Handler();
    /**
     * One bundle reused for analytics parameters; keys put into it stay for later events.
     */
    public final Bundle eventParams = new Bundle();


    /**
     * Builds a one-item "subs" product query for productId and hands the results to a new
     * PurchaseLauncher bound to this activity. Each failure path after validation calls
     * onProductDetails with an empty list, so the launcher sees no products rather than an
     * exception.
     */
    public final void queryProductDetails(String productId) {
        ArrayList<ProductItem> productList = new ArrayList<>();
        ProductQueryParams productParams = new ProductQueryParams(0);
        productParams.productId = productId;
        productParams.productType = "subs";
        // A null id is rejected with IllegalArgumentException before any billing call is made.
        if (productId == null) {
            throw new IllegalArgumentException("Product id must be provided.");
        }
        productList.add(new ProductItem(productParams));
        MultiEncoder queryBuilder = new MultiEncoder((us) null);
        if (productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        // Collects distinct product types, ignoring "play_pass_subs"; more than one type is
        // rejected. Here the single item is "subs", so the set holds one entry.
        HashSet<String> productTypes = new HashSet<>();
        for (ProductItem item : productList) {
            if (!"play_pass_subs".equals(item.productType)) {
                productTypes.add(item.productType);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        queryBuilder.productList = zzai.zzj(productList);
        ProductDetailsRequest request = new ProductDetailsRequest(queryBuilder);
        BillingConnection client = billingClient;
        PurchaseLauncher launcher = new PurchaseLauncher(this);
        // Checks run in a fixed order: connection readiness, then feature support, then
        // scheduling. The first failure logs an event with its own code (2, 20 or 25, all with 7)
        // and stops there.
        if (!client.isReady()) {
            BillingLogger logger = client.logger;
            zzgh event = BillingEventFactory.createEvent(2, 7, BillingErrors.CLIENT_NOT_READY);
            ((BillingHelper) logger).log(event);
            launcher.onProductDetails(new ArrayList<>());
        } else if (!client.productDetailsSupported) {
            zzb.zzk("BillingClient", "Querying product details is not supported.");
            BillingLogger logger = client.logger;
            zzgh event = BillingEventFactory.createEvent(20, 7, BillingErrors.PRODUCT_DETAILS_NOT_SUPPORTED);
            ((BillingHelper) logger).log(event);
            launcher.onProductDetails(new ArrayList<>());
        } else if (client.executeAsync(new BillingTask(client, request, launcher, 0), 30000L, new i(client, launcher, 2), client.getHandler()) == null) {
            // The query could not be scheduled
            BillingResult result = client.getConnectionResult();
            BillingLogger logger = client.logger;
            zzgh event = BillingEventFactory.createEvent(25, 7, result);
            ((BillingHelper) logger).log(event);
            launcher.onProductDetails(new ArrayList<>());
        }
    }

    /**
     * The "acknowledged" key defaults to true when absent, so only a purchase whose JSON
     * explicitly says false is sent for acknowledgement.
     */
    public final void acknowledgePurchase(Purchase purchase) {

        JSONObject jsonObject = purchase.c;
        boolean acknowledged = jsonObject.optBoolean("acknowledged", true);
        if (!acknowledged) {
            BillingConnection client = billingClient;
            // org.json's optString returns its fallback for a missing key, and the inner call
            // returns "" when absent. A purchase with neither "token" nor "purchaseToken"
            // therefore yields an empty string, which the isEmpty branch below rejects.
            String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            BillingRequestParams params = new BillingRequestParams(1);
            params.value = purchaseToken;
            // The callback receives a result on every path, including each failure, together with
            // this activity and the purchase.
            AcknowledgeCallback callback = new AcknowledgeCallback(9, this, purchase);
            // Same ordering as the product query but logged with operation 3; an empty token gets
            // INVALID_PURCHASE_TOKEN before feature support is checked.
            if (!client.isReady()) {
                BillingLogger logger = client.logger;
                BillingResult result = BillingErrors.CLIENT_NOT_READY;
                zzgh event = BillingEventFactory.createEvent(2, 3, result);
                ((BillingHelper) logger).log(event);
                callback.onResult(result);
            } else if (TextUtils.isEmpty(params.value)) {
                zzb.zzk("BillingClient", "Please provide a valid purchase token.");
                BillingLogger logger = client.logger;
                BillingResult result = BillingErrors.INVALID_PURCHASE_TOKEN;
                zzgh event = BillingEventFactory.createEvent(26, 3, result);
                ((BillingHelper) logger).log(event);
                callback.onResult(result);
            } else if (!client.acknowledgeSupported) {
                BillingLogger logger = client.logger;
                BillingResult result = BillingErrors.ACKNOWLEDGE_NOT_SUPPORTED;
                zzgh event = BillingEventFactory.createEvent(27, 3, result);
                ((BillingHelper) logger).log(event);
                callback.onResult(result);
            } else if (client.executeAsync(new BillingTask(client, params, callback, 3), 30000L, new i(client, callback, 4), client.getHandler()) == null) {
                // The acknowledgement could not be scheduled
                BillingResult result = client.getConnectionResult();
                BillingLogger logger = client.logger;
                zzgh event = BillingEventFactory.createEvent(25, 3, result);
                ((BillingHelper) logger).log(event);
                callback.onResult(result);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Views must be bound before the price texts and listeners below use them; an id missing
        // from the layout would leave the field null.
        closeImageView = findViewById(R.id.imageView_purchase_finishActivity);
        promotionViewPager = findViewById(R.id.purchase_viewpager_promotion);
        annualLayout = findViewById(R.id.linearLayout_purchase_annual);
        monthlyLayout = findViewById(R.id.linearLayout_purchase_monthly);
        annualCancelLineLayout = findViewById(R.id.linearLayout_purchase_annual_cancelLine);
        purchaseButton = findViewById(R.id.button_purchase_purchase);
        annualIntervalText = findViewById(R.id.textView_purchase_annual_interval);
        annualKrwText = findViewById(R.id.textView_purchase_annual_krw);
        annualPriceText = findViewById(R.id.textView_purchase_annual_price);
        annualCanceledPriceText = findViewById(R.id.textView_purchase_annual_canceledPrice);
        annualDividedPriceText = findViewById(R.id.textView_purchase_annual_dividedPrice);
        monthlyIntervalText = findViewById(R.id.textView_purchase_monthly_interval);
        monthlyKrwText = findViewById(R.id.textview_purchase_monthly_krw);
        monthlyPriceText = findViewById(R.id.textView_purchase_monthly_price);
        purchaseText = findViewById(R.id.textView_purchase_purchase);
        restorePurchaseText = findViewById(R.id.textView_purchase_restorePurchase);
        promotionCodeText = findViewById(R.id.textView_purchase_promotionCode);
        contactUsText = findViewById(R.id.textView_purchase_contactUs);
        infoLayout = findViewById(R.id.linearLayout_purchase_info);
        infoDetailLayout = findViewById(R.id.linearLayout_purchase_infodetail);

        // Restore
        developerRestorePrefs = getSharedPreferences("developerRestore", MODE_PRIVATE);

        // Purchase
        purchasePrefs = getSharedPreferences("doPurchase", MODE_PRIVATE);

        csPrefs = getSharedPreferences("cs", MODE_PRIVATE);

        // purchase
        purchaseAbleValue = purchasePrefs.getString("purchaseAble", "true");
        yearlyPrice = purchasePrefs.getInt("yearlyPrice", 18900); // 총 결제금액
        monthlyPrice = purchasePrefs.getInt("monthlyPrice", 1900); // 총 결제금액
        premiumProductId = purchasePrefs.getString("productPremium", "yearly");
        String monthlyProductId = purchasePrefs.getString("productMonthly", "monthly");

        // The yearly id is read from the "productPremium" key, so premiumProductId and the static
        // yearlyProductId always match after onCreate.
        yearlyProductId = premiumProductId;
        PurchaseActivity.monthlyProductId = monthlyProductId;
        // Any stored value other than exactly "true", including "True", disables purchasing.
        purchaseAllowed = purchaseAbleValue.equals("true") ? true : false;

        // "###,###" groups thousands with no decimals, so 18900 becomes "18,900".
        DecimalFormat moneyFormat = new DecimalFormat("###,###");

        String yearlyFormat = moneyFormat.format(yearlyPrice) + " / 년";
        String monthlyFormat = moneyFormat.format(monthlyPrice) + " / 월";
        // Crossed-out yearly price is twelve monthly payments: 1900 * 12 = 22800, shown as
        // "￦22,800".
        String yearlyCanceledFormat = "￦" + moneyFormat.format(monthlyPrice * 12);
        // Integer division truncates: 18900 / 12 = 1575 shows "1,575", while a yearly price of
        // 19000 would show "1,583".
        String yearlyDividedFormat = "12개월 (￦" + moneyFormat.format(yearlyPrice / 12) + "/원)";

        annualPriceText.setText(yearlyFormat);
        monthlyPriceText.setText(monthlyFormat);
        annualCanceledPriceText.setText(yearlyCanceledFormat);
        annualDividedPriceText.setText(yearlyDividedFormat);

        // Promotion Image Slide
        int[] promotionImages = new int[]{R.drawable.img_purchase_promotion_1, R.drawable.img_purchase_promotion_2, R.drawable.img_purchase_promotion_3};
        // The adapter pages through the three promotion drawables, using the activity's fragment
        // manager.
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), promotionImages);
		promotionViewPager.setAdapter(adapter);

        CircleIndicator indicator = findViewById(R.id.indicator_purchase_promotion);
        indicator.setViewPager(promotionViewPager);

        promotionSlideRunnable = new PromotionSlideRunnable(this, 7);
        // The first auto-slide runs after 3000 ms; onDestroy removes the runnable so it does not
        // fire after the activity is gone.
        handler.postDelayed(promotionSlideRunnable, 3000);

        // Log
        analytics = FirebaseAnalytics.getInstance(this);
        eventParams.putString("purchase", "purchaseActivity");
        // Logged once per activity creation, with the "purchase" parameter set just above.
        analytics.logEvent("purchaseActivity_view_total", eventParams);

        // FirebaseDatabase
        restoreCodeReference = FirebaseDatabase.getInstance().getReference("Restore Code");

        // BillingClient Init
        PurchaseListener purchaseListener = new PurchaseListener(this);
        // PurchaseListener receives purchase updates for this connection, while the
        // PurchaseLauncher passed to startConnection receives the setup outcome.
        billingClient = new BillingConnection(this, purchaseListener);
        billingClient.startConnection(new PurchaseLauncher(this));

        // Button Animation
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 2000f);
        valueAnimator.addUpdateListener(new k_2(this, 3));
        valueAnimator.start();

        // Click Listener
        purchaseButton.setOnClickListener(new PlanSelectClickListener(this));
        annualLayout.setOnClickListener(new FreeTrialSelectListener(this));
        monthlyLayout.setOnClickListener(new ContinueSelectListener(this));
        restorePurchaseText.setOnClickListener(new BillingSetupClickListener(this));
        promotionCodeText.setOnClickListener(new PromotionCodeClickListener(this));
        contactUsText.setOnClickListener(new ContactUsClickListener(this));
        infoLayout.setOnClickListener(new InfoClickListener(this));
        closeImageView.setOnClickListener(new CloseClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing pending callbacks stops the handler from holding the runnable, and with it this
        // activity, after destruction.
        handler.removeCallbacks(promotionSlideRunnable);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so billingClient is
        // already set when queryPurchases is called.
        BillingRequestParams params = new BillingRequestParams(2);
        params.value = "subs";
        billingClient.queryPurchases(params.build(), new PurchaseListener(this));
    }
}
