package com.appturbo;

/**
 * Stand-in for the promo service: there is no promo unless a test's own call sets one.
 */
public class AppPromoManager {

    private static final AppPromoManager instance = new AppPromoManager();

    private boolean promo;

    public static AppPromoManager getInstance() {
        return instance;
    }

    public boolean hasPromo() {
        return promo;
    }

    /**
     * For tests only.
     */
    public void setPromoForTest(boolean promo) {
        this.promo = promo;
    }
}
