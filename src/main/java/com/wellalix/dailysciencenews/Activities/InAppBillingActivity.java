/*
 * onCreate connects a BillingClient, and once the connection is set up, querySubscription asks
 * Play for the subscription's details. Both answers arrive on callbacks, and the click handler
 * relies on mSkuDetails being assigned before the button is enabled. Results of the purchase flow
 * come back through onPurchasesUpdated, which passes them to InAppBillingSubscription and then
 * reads the stored status from AppPreferences. The connection lasts as long as the activity and is
 * ended in onDestroy.
 */
package com.wellalix.dailysciencenews.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.wellalix.dailysciencenews.R;
import com.wellalix.dailysciencenews.util.AppPreferences;
import com.wellalix.dailysciencenews.util.InAppBillingSubscription;

import java.util.List;

/**
 * Shows the ad-removal subscription with its price from Play Billing and starts the purchase flow.
 * The subscribe button stays disabled until Play has answered with the subscription's details;
 * any other answer is shown in the status line.
 */
public class InAppBillingActivity extends AppCompatActivity implements PurchasesUpdatedListener {

    public Toolbar toolbar;
    public TextView subscriptionTitle, subscriptionPrice, billingStatus;
    public Button subscribeButton;
    private BillingClient mBillingClient;
    /**
     * Stays null until querySubscription succeeds; the subscribe button is enabled only in that
     * same branch.
     */
    private SkuDetails mSkuDetails;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_billing);

        toolbar = findViewById(R.id.billing_toolbar);
        toolbar.setTitle(R.string.billing_screen_title);
        setSupportActionBar(toolbar);

        subscriptionTitle = findViewById(R.id.billing_subscription_title);
        subscriptionPrice = findViewById(R.id.billing_subscription_price);
        billingStatus = findViewById(R.id.billing_status);
        subscribeButton = findViewById(R.id.billing_subscribe_button);
        subscribeButton.setEnabled(false);
        subscribeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mSkuDetails is non-null here, because the button is enabled only after it is
                // assigned.
                BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(mSkuDetails).build();
                mBillingClient.launchBillingFlow(InAppBillingActivity.this, flowParams);
            }
        });

        // This activity is registered as the purchase listener, so the outcome of the flow started
        // by the button reaches onPurchasesUpdated.
        mBillingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any setup result other than OK the details are never queried, so the button
                // stays disabled.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    querySubscription();
                } else {
                    showUnavailable(billingResult);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    private void querySubscription() {
        // InAppBillingSubscription decides which SKU is requested; only the first returned details
        // are used.
        mBillingClient.querySkuDetailsAsync(InAppBillingSubscription.subscriptionSkuParams(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // An OK answer with a null or empty list counts as a failure, so the status line
                // then shows the OK code.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                        && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                    mSkuDetails = skuDetailsList.get(0);
                    subscriptionTitle.setText(mSkuDetails.getTitle());
                    subscriptionPrice.setText(mSkuDetails.getPrice());
                    subscribeButton.setEnabled(true);
                } else {
                    showUnavailable(billingResult);
                }
            }
        });
    }

    private void showUnavailable(BillingResult billingResult) {
        // The numeric response code fills the string's format argument, so the user sees the raw
        // code and not a description.
        billingStatus.setText(getString(R.string.billing_screen_unavailable, billingResult.getResponseCode()));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A cancelled or failed flow, or a null purchase list, changes nothing on screen.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            InAppBillingSubscription.storePurchases(this, mBillingClient, purchases);
            // The button is turned off only when AppPreferences reports a subscription after
            // storePurchases has run; otherwise the screen stays as it was.
            if (AppPreferences.getSubscriptionStatus(this)) {
                billingStatus.setText(R.string.billing_screen_subscribed);
                subscribeButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ends the connection opened in onCreate so the client does not outlive the screen.
        mBillingClient.endConnection();
        super.onDestroy();
    }
}
