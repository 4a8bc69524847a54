/*
 * Shows the bundled policy page from the app's assets in a WebView under a toolbar, with a Unity
 * Ads banner and an interstitial requested as the screen opens. onCreate initialises the ads SDK,
 * then starts the banner and the interstitial load before loading the page. Back starts a new
 * MainActivity and finishes this one, because MainActivity's openAbout finished the grid screen
 * before opening this one.
 */
package com.PelviMex.Wallpaper.wallpapersapp;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class PolicyActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * The same placement is used both to load and to show the interstitial, so the show call
     * targets the ad that was loaded.
     */
    String INTERS_ID = "Interstitial_Android";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        // Unlike MainActivity, this call passes no test-mode flag.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID");
        unityBannerAds();
        intersAds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        // INITIALISING THE WEBVIEW
        webView = findViewById(R.id.webView);

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        webView.loadUrl("file:///android_asset/policy.html");

    }

    @Override
    public void onBackPressed() {
        // Starts a fresh MainActivity, which rebuilds its grid and repeats its connectivity check.
        startActivity(new Intent(PolicyActivity.this, MainActivity.class));
        finish();
    }

    void unityBannerAds() {
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        BannerView bannerView = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.load();
        bannerContainer.addView(bannerView);
    }

    /**
     * The interstitial is loaded, then shown once onUnityAdsAdLoaded reports it loaded. If the
     * load fails, nothing is shown on this visit.
     */
    void intersAds() {

        UnityAds.load(INTERS_ID, new IUnityAdsLoadListener() {

            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The ad is shown only if the SDK reports it is initialised; otherwise the loaded
                // ad goes unused on this visit.
                if (UnityAds.isInitialized()) {
                    UnityAds.show(PolicyActivity.this, INTERS_ID, new IUnityAdsShowListener() {
                        @Override
                        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

                        }

                        @Override
                        public void onUnityAdsShowStart(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowClick(String placementId) {

                        }

                        @Override
                        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

                        }
                    });
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });

    }
}
