package com.DormeDex.zepeto;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import adnetworks.AdNetworks;

/**
 * Ad helper: hands the network named by the remote config the ids that the config gives it.
 * A network not served here, or an empty id, leaves the slot empty and lets navigation go on at
 * once.
 */
public class l2ichharat {

    /**
     * Picks the id of the configured network; Appodeal has one key for every slot.
     */
    private static String adId(String facebook, String admob, String unity) {
        // Names match case-sensitively, and any other name returns null, so its slots stay empty.
        // A null name throws NullPointerException here.
        switch (TheJsonConfig.getAdNetwork()) {
            case "Facebook":
                return facebook;
            case "Admob":
                return admob;
            case "Unity":
                return unity;
            case "Appodeal":
                return TheJsonConfig.getAppodealkey();
            default:
                return null;
        }
    }

    private static void show(Activity activity, LinearLayout container, String format, String id) {
        // A null or empty id loads nothing, so the container gets no child.
        if (!TextUtils.isEmpty(id)) {
            AdNetworks.load(activity, container, TheJsonConfig.getAdNetwork(), format, id);
        }
    }

    public static void initializeAds(Activity activity) {
        String appId = new TheJsonConfig().getAppId();
        // Facebook and Admob both initialize with the app id. Appodeal ignores both and uses its
        // key.
        String key = adId(appId, appId, TheJsonConfig.getTagUnityId());
        if (!TextUtils.isEmpty(key)) {
            AdNetworks.initialize(activity, TheJsonConfig.getAdNetwork(), key);
        }
    }

    public static void showBannerAd(Activity activity, LinearLayout container) {
        show(activity, container, "Banner", adId(TheJsonConfig.getFacebookBanner_id(),
                TheJsonConfig.getAdmobBanner_id(), TheJsonConfig.getTagUnityBanner()));
    }

    /**
     * Unity serves no native ads; Admob's native unit also fills the native banner slot.
     */
    public static void showNativeAd(Activity activity, LinearLayout container, View layout) {
        show(activity, container, "Native", adId(TheJsonConfig.getTagFacebookNative(),
                TheJsonConfig.getTagAdmobNative(), null));
    }

    public static void showNativeBannerAd(Activity activity, LinearLayout container) {
        // Under Admob both native slots get the same native unit id.
        show(activity, container, "Native banner", adId(TheJsonConfig.getTagFacebookNativeBanner(),
                TheJsonConfig.getTagAdmobNative(), null));
    }

    /**
     * Starts intent once the interstitial closes, or at once when none can be shown.
     */
    public static void showInterstitial(final Activity activity, final Intent intent) {
        String id = adId(TheJsonConfig.getTagFacebookInterstitial(),
                TheJsonConfig.getTagAdmobInterstitial(), TheJsonConfig.getTagUnityInterstitial());
        // With no id the ad is skipped and intent starts now, so navigation still happens.
        if (TextUtils.isEmpty(id)) {
            activity.startActivity(intent);
            return;
        }
        // In this branch intent starts only from the close callback. Starting it here as well
        // would open the screen twice.
        AdNetworks.showInterstitial(activity, TheJsonConfig.getAdNetwork(), id, new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }
}
