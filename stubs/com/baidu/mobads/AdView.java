// Stand-in for the Baidu ad SDK's banner, which cannot be had here: a plain view.
package com.baidu.mobads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }
}
