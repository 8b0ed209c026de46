/*
 * Runs the game activity under Robolectric and checks banner and interstitial ads through the
 * helper's static fields and the most recently shown dialog. Each test starts from a freshly
 * set-up activity. Ad effects only become visible after the main looper is idled. A first
 * interstitial request only loads the ad, so a dialog appears on the second request, unless a
 * banner request has already loaded it.
 */
package org.briritra.game76;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;

import org.briritra.BaiduAdHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(AppActivity.class);
    }

    /**
     * Requests an interstitial, drains the main looper so posted work runs, and returns the latest
     * shown dialog, which is null while none has been shown.
     */
    private static Dialog showInterAd() {
        BaiduAdHelper.showInterAd();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void startsWithTheAdOverlay() {
        assertSame(activity, BaiduAdHelper.mActivity);
        assertSame(activity.getWindow().getDecorView(), BaiduAdHelper.rlMain.getRootView());
        assertEquals("Game76", activity.getString(R.string.app_name));
    }

    @Test
    public void bannerFromAnotherThreadIsAddedOnceAndLoadsTheInterstitial() throws Exception {
        // Two calls, each from its own thread that is joined before the main looper is drained,
        // check that the banner is added only once.
        for (int i = 0; i < 2; i++) {
            Thread engine = new Thread(BaiduAdHelper::showBanner);
            engine.start();
            engine.join();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, BaiduAdHelper.rlMain.getChildCount());
        AdView banner = (AdView) BaiduAdHelper.rlMain.getChildAt(0);
        assertSame(BaiduAdHelper.adView, banner);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The banner alone shows no dialog, yet the first interstitial request then shows one, so
        // the banner call had already loaded it.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(showInterAd());
    }

    @Test
    public void aRecreatedActivityGetsItsOwnBannerAndInterstitial() {
        BaiduAdHelper.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation, the banner must be rebuilt with the new activity as its context.
        activity.finish();
        activity = Robolectric.setupActivity(AppActivity.class);
        BaiduAdHelper.showBanner();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(BaiduAdHelper.adView, BaiduAdHelper.rlMain.getChildAt(0));
        assertSame(activity, BaiduAdHelper.adView.getContext());
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(showInterAd());
    }

    @Test
    public void interAdLoadsFirstThenShowsOnlyWhenReady() {
        assertNull(showInterAd());
        Dialog shown = showInterAd();
        assertTrue(shown.isShowing());
        // A third request adds no dialog, and a fourth shows a new one.
        assertSame(shown, showInterAd());
        assertNotSame(shown, showInterAd());
    }

    @Test
    public void closingTheInterAdReloadsIt() {
        showInterAd();
        Dialog shown = showInterAd();
        // Once the dialog is dismissed, the next request shows a new dialog at once, so closing
        // reloaded the ad.
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(shown, showInterAd());
    }
}
