/*
 * Starts the pro purchase through the billing service and records each finished purchase's result
 * in a static flag.
 */
package com.garnotra.activity;

import android.view.View;
import android.widget.Toast;

import com.android.vending.billing.BillingService;

/**
 * Holds the pro purchase: HAS_PRO is true once the billing service says the pro item is paid.
 */
public class IABActivity extends BaseActivity {

    public static final String SKU_PRO = "pro";

    /**
     * Static, so all instances share it; an unpaid result also clears an earlier true.
     */
    public static boolean HAS_PRO = false;

    public void buyPro(View view) {
        BillingService.getInstance().purchase(this, SKU_PRO, new BillingService.PurchaseListener() {
            @Override
            public void onPurchaseFinished(boolean paid) {
                HAS_PRO = paid;
                if (!paid) {
                    Toast.makeText(IABActivity.this, "The purchase was not completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
