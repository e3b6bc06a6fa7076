package com.renbeto.universal.tv.remote.all.ui.activities.brandsab;

/**
 * Injects the fields of BrandsActivityAB; the activity component implements it and Hilt_BrandsActivityAB calls it.
 */
public interface BrandsActivityABInjector {
    void inject(BrandsActivityAB activity);
}
