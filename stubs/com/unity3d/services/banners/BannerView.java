// Stand-in for the Unity Ads SDK, which no registry here serves: a banner that takes the size it
// was given and stays empty, since no ad server is reached.
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(
                Math.round(size.width * density), Math.round(size.height * density)));
    }

    public void load() {
    }
}
