/*
 * Field names match the keys of a purchase's JSON, so Gson fills them by name and skips any other
 * key.
 */
package com.wellalix.dailysciencenews.model;

/**
 * The purchase of the subscription as AppPreferences stores it: the JSON that Play Billing gives for
 * a purchase, read back by Gson.
 */
public class SubscriptionModel {

    public String orderId;
    public String productId;
    public long purchaseTime;
    public String purchaseToken;
    public boolean autoRenewing;
}
