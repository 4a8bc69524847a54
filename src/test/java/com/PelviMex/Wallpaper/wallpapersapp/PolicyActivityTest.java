/*
 * Robolectric tests of the privacy screen, covering its toolbar, bundled web page, banner,
 * interstitial ad and back navigation. The interstitial test mocks UnityAds statically with
 * CALLS_REAL_METHODS, so any call left unstubbed still runs the class's own code. One activity is
 * built with load left as it is, and a second after load has been stubbed to report success, so
 * the two outcomes can be compared.
 */
package com.PelviMex.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void policyScreenShowsTheBundledPage() throws Exception {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();

        assertEquals("Wallpapers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        WebView webView = activity.findViewById(R.id.webView);
        // A WebViewClient must be set, so that links open inside the WebView.
        assertNotNull(shadowOf(webView).getWebViewClient());
        assertEquals("file:///android_asset/policy.html", shadowOf(webView).getLastLoadedUrl());
        // Reads the asset itself to check that the loaded address points at the privacy page.
        try (InputStream page = activity.getAssets().open("policy.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("Privacy Policy"));
        }
        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void interstitialIsShownOnlyOnceLoaded() {
        // The static mock lasts only until the try block closes, so other tests see the real
        // class.
        try (MockedStatic<UnityAds> ads = mockStatic(UnityAds.class, CALLS_REAL_METHODS)) {
            // The stand-in's load fails with no fill, so nothing may be shown.
            Robolectric.buildActivity(PolicyActivity.class).setup();
            ads.verify(() -> UnityAds.show(any(), any(), any()), never());

            // The answer calls the loaded callback synchronously from inside load, so by the time
            // setup() returns the activity must already have called show.
            ads.when(() -> UnityAds.load(eq("Interstitial_Android"), any())).thenAnswer(call -> {
                ((IUnityAdsLoadListener) call.getArgument(1)).onUnityAdsAdLoaded("Interstitial_Android");
                return null;
            });
            PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();
            // show must receive this very activity and the same placement id that was loaded.
            ads.verify(() -> UnityAds.show(eq(activity), eq("Interstitial_Android"), any()));
        }
    }

    @Test
    public void backStartsTheHomeAndFinishesPolicy() {
        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class).setup().get();

        activity.onBackPressed();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // Back opens the home screen explicitly instead of relying on the back stack.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
