/*
 * Creates the game activity and, after the base setup, attaches an ad helper to this activity.
 */
package org.briritra.game76;

import android.os.Bundle;

import org.briritra.BaiduAdHelper;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BaiduAdHelper(this);
    }
}
