package com.altenex.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The offer, the first-deposit flag and the user hash, kept in SharedPreferences. */
public final class PreferenceStore {
    private static final String OFFER = "offer";
    private static final String FIRST_DEPOSIT = "first_deposit";
    private static final String USER_HASH = "user_hash";
    private final SharedPreferences prefs;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("preference_store", Context.MODE_PRIVATE);
    }

    public String getOffer() {
        return this.prefs.getString(OFFER, null);
    }

    public void setOffer(String offer) {
        this.prefs.edit().putString(OFFER, offer).apply();
    }

    public boolean isFirstDeposit() {
        return this.prefs.getBoolean(FIRST_DEPOSIT, false);
    }

    public void setFirstDeposit(boolean firstDeposit) {
        this.prefs.edit().putBoolean(FIRST_DEPOSIT, firstDeposit).apply();
    }

    /** Made once, on first use, and kept. */
    public String getUserHashed() {
        String hash = this.prefs.getString(USER_HASH, null);
        if (hash == null) {
            hash = DeviceUtils.Companion.randomString(32);
            this.prefs.edit().putString(USER_HASH, hash).commit();
        }
        return hash;
    }
}
