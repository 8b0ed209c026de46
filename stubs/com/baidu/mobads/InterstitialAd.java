// Stand-in for the Baidu ad SDK's interstitial, which cannot be had here: loading readies an ad,
// showing uses it up in a plain Dialog, and closing the dialog tells the listener.
package com.baidu.mobads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ready = true;
        listener.onAdReady();
    }

    public boolean isAdReady() {
        return ready;
    }

    public void showAd(Activity activity) {
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> listener.onAdDismissed());
        dialog.show();
        listener.onAdPresent();
    }
}
