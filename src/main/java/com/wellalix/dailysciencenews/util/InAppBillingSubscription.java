/*
 * Connects to Play Billing and mirrors the active subscription into AppPreferences. inAppBilling
 * must be called first: it sets the context and client every other instance method uses, and once
 * setup reports OK it runs checkSubscription, which queries owned subscriptions and the
 * subscription's product details side by side. Purchases Play pushes later arrive in
 * onPurchasesUpdated; both routes go through storePurchases, which records the status and the JSON
 * and acknowledges a new purchase.
 */
package com.wellalix.dailysciencenews.util;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * Connects the Play Billing client and keeps the stored subscription state in step with the
 * purchases Play reports. Only a connected client is asked; any other answer leaves the stored
 * state as it was, so a device without Play stays unsubscribed.
 */
public class InAppBillingSubscription implements PurchasesUpdatedListener {

    /**
     * The application context, so the long-lived client holds no screen.
     */
    private Context mContext;
    private BillingClient mBillingClient;

    public BillingClient inAppBilling(Context context) {
        mContext = context.getApplicationContext();
        // Pending purchases are enabled, so they can reach storePurchases, which skips them
        // because their state is not PURCHASED.
        mBillingClient = BillingClient.newBuilder(mContext).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Any other setup result, and a later disconnect, leaves the stored status as it
                // was; nothing here retries the connection.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    checkSubscription();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        return mBillingClient;
    }

    private void checkSubscription() {
        // Both queries go out at once and may answer in either order; they write different
        // preferences, so the order does not matter.
        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    storePurchases(mContext, mBillingClient, purchases);
                }
            }
        });
        mBillingClient.querySkuDetailsAsync(subscriptionSkuParams(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    // Only the first entry is kept; the query names a single product, so at most
                    // one is expected.
                    AppPreferences.setSubscriptionDetail(mContext, skuDetailsList.get(0));
                }
            }
        });
    }

    /**
     * The query for the ad-removal subscription, Config.SUBSCRIPTION_ID.
     */
    public static SkuDetailsParams subscriptionSkuParams() {
        return SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(Config.SUBSCRIPTION_ID))
                .setType(BillingClient.SkuType.SUBS)
                .build();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow leaves the stored status untouched; a null list is skipped
        // because storePurchases iterates over it.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            storePurchases(mContext, mBillingClient, purchases);
        }
    }

    /**
     * Stores whether the purchases hold a paid subscription to Config.SUBSCRIPTION_ID, with that
     * purchase's JSON, and acknowledges a purchase Play has not had acknowledged yet (Play refunds
     * those after three days).
     */
    public static void storePurchases(Context context, BillingClient billingClient, List<Purchase> purchases) {
        // If several purchases match, the last one in the list is the one stored.
        Purchase subscription = null;
        for (Purchase purchase : purchases) {
            if (purchase.getSkus().contains(Config.SUBSCRIPTION_ID)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                subscription = purchase;
            }
        }
        // An OK answer with no matching purchase clears the subscription: status false and an
        // empty JSON string.
        AppPreferences.saveSubscriptionStatus(context, subscription != null);
        AppPreferences.setSubscriptionPre(context, subscription != null ? subscription.getOriginalJson() : "");
        if (subscription != null && !subscription.isAcknowledged()) {
            AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(subscription.getPurchaseToken())
                    .build();
            // The result of the acknowledgement is ignored; a purchase still unacknowledged is
            // seen again, and acknowledged again, by the next storePurchases call.
            billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                }
            });
        }
    }
}
