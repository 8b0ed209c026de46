/*
 * Shows a bottom-aligned banner and an interstitial ad over a Cocos2dx activity. The constructor
 * adds a full-width overlay layout and creates a Handler on the constructing thread's Looper. The
 * static showBanner and showInterAd calls only post message codes, so the view work runs on that
 * thread. The constructor must run before either static call, because both use the handler it
 * sets. All state lives in static fields, so the latest instance's activity and views are the ones
 * used.
 */
package org.briritra;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;

public class BaiduAdHelper {


    public static RelativeLayout rlMain;
    public static Cocos2dxActivity mActivity;
    public static AdView adView;
    private static Handler handler;
    private static final int SHOWBANNER = 0;
    private static final int SHOWINTERAD = 1;


    public BaiduAdHelper(Cocos2dxActivity activity) {
        mActivity = activity;
        // A new activity gets its own banner and interstitial; the old ones belong to the one it replaced.
        adView = null;
        interAd = null;
        rlMain = new RelativeLayout(mActivity);
        mActivity.addContentView(rlMain, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The anonymous handler keeps a reference to this instance, which lets the static entry
        // points reach the instance methods realShowBanner and realShowInterAd.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                switch (msg.what) {
                    case SHOWBANNER:
                        realShowBanner();
                        break;
                    case SHOWINTERAD:
                        realShowInterAd();
                        break;
                }

                super.handleMessage(msg);
            }
        };

    }

    public static void showBanner() {
        Message msg = new Message();
        msg.what = SHOWBANNER;
        handler.sendMessage(msg);
    }


    private void realShowBanner() {
        // The banner is created once per activity; later calls change nothing.
        if (adView == null) {
            adView = new AdView(mActivity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            rlMain.addView(adView, layoutParams);
            // When the interstitial is still null, this call only creates it and starts loading
            // it. It is then already loading before the first showInterAd call.
            realShowInterAd();
        }
    }

    private static InterstitialAd interAd;

    /*
    * 初始化插屏广告
    */
    private void initAndLoadInterstitial() {
        interAd = new InterstitialAd(mActivity);
        interAd.setListener(new InterstitialAdListener() {

            //广告加载成功回调
            @Override
            public void onAdReady() {
            }

            //广告开始展示回调
            @Override
            public void onAdPresent() {
            }

            //广告加载失败回调
            @Override
            public void onAdFailed(String error) {
            }

            //广告被点击时回调
            @Override
            public void onAdClick(InterstitialAd ad) {
            }

            //广告结束/关闭时回调
            @Override
            public void onAdDismissed() {
                // Loads again after each close, so a later showInterAd call can find an ad ready.
                interAd.loadAd();
            }
        });
        interAd.loadAd();
    }

    /**
     * The first call only creates the ad and starts loading it. Later calls show the ad if it has
     * loaded, and otherwise start loading again. A call made before loading finishes therefore
     * shows nothing.
     */
    private void realShowInterAd() {
        if (interAd == null)
            initAndLoadInterstitial();
        else {
            if (interAd.isAdReady()) {
                interAd.showAd(mActivity);
            } else {
                interAd.loadAd();
            }
        }
    }


    public static void showInterAd() {
        Message msg = new Message();
        msg.what = SHOWINTERAD;
        handler.sendMessage(msg);
    }


}
