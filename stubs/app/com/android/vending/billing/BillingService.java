package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for the store's billing service: every purchase is answered unpaid. Only a test's own
 * call to setPaidForTest makes it answer paid.
 */
public class BillingService {

    public interface PurchaseListener {
        void onPurchaseFinished(boolean paid);
    }

    private static final BillingService instance = new BillingService();

    private boolean paid;

    public static BillingService getInstance() {
        return instance;
    }

    public void purchase(Activity activity, String sku, PurchaseListener listener) {
        listener.onPurchaseFinished(paid);
    }

    /**
     * For tests only.
     */
    public void setPaidForTest(boolean paid) {
        this.paid = paid;
    }
}
