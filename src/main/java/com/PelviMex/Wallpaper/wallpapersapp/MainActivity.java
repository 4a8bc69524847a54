/*
 * Shows a three-column grid of wallpaper images built from a fixed list of image URLs, with a
 * Unity Ads banner and a toolbar menu. onCreate sets up the ads, the toolbar and a one-time
 * connectivity check, then fills the list and hands it to getdata, which binds it to the
 * RecyclerView through CustomAdapter. The list and the network snapshot in info are fields that
 * both onCreate and the menu handler read. Back and the exit item both ask for confirmation before
 * ending the process, and the policy item replaces this screen with PolicyActivity.
 */
package com.PelviMex.Wallpaper.wallpapersapp;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Image entries in display order; filled once in onCreate and passed to the adapter in
     * getdata.
     */
    private List<Custom_Items> list;

    /**
     * Each getdata call replaces it with a new adapter over list and installs that adapter on
     * recyclerView.
     */
    public CustomAdapter adapter;
    ProgressDialog dialog;
    /**
     * Snapshot of the active network taken once in onCreate; null means there was no active
     * network at that moment, and the reload item reads this same snapshot.
     */
    NetworkInfo info;

    Handler handler;

    /**
     * Passed to UnityAds.initialize as its test-mode flag; false asks for live ads rather than
     * test ads.
     */
    boolean isTestMode = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the banner, toolbar and grid lookups below, because
        // findViewById searches this content view and would return null without it.
        setContentView(R.layout.activity_main);

        handler = new Handler();
        // The SDK is initialised with the application context, and the banner is requested right
        // after.
        UnityAds.initialize(getApplicationContext(), "YOUR_UNITY_GAME_ID", isTestMode);
        unityBannerAds();

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the fullscreen flag keeps the system status bar visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar here only because setSupportActionBar ran first;
        // these two calls hide the up arrow and the home icon.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);

        dialog = new ProgressDialog(this);


        // Connectivity is queried only once. The result chooses which toast to show and is kept in
        // info for the reload item, and the grid is built the same way in either case.
        ConnectivityManager manager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        info = manager.getActiveNetworkInfo();

        // Example: with airplane mode on, info is null, so the long "No Internet Connection!"
        // toast appears instead of "Loading..".
        if (info != null) {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        }


        recyclerView = findViewById(R.id.recyclerview);
        // false tells RecyclerView that content changes may alter its size, so it re-measures when
        // the adapter changes.
        recyclerView.setHasFixedSize(false);
        // Three columns: index 0 is at row 0, column 0, and index 4 is at row 1, column 1. The 116
        // entries below fill 38 full rows plus a last row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));

        // A fresh ArrayList is made in every onCreate, so a restarted instance starts from an
        // empty list and adds the same entries again.
        list = new ArrayList<>();

        // Entries keep insertion order and are not de-duplicated. Several URLs appear more than
        // once further down, and each copy stays a separate list entry.
        list.add(new Custom_Items("https://mfiles.alphacoders.com/877/877229.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/877/877224.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/874/874742.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/871/871555.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/870/870474.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/869/869047.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/859/859789.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/850/850412.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/849/849981.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/851/851948.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/850/850411.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821846.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/826/826184.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/821/821485.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/822/822795.png"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/820/820068.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/814/814133.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/815/815849.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/810/810290.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/4b/25/c2/4b25c2e304973bf7d0a98f22c86c9ca9.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/3a/cc/ce/3accce2fa84c58607348ac37cd2d6c3b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ee/45/69/ee4569e0b2d746cd9166382b92c42987.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/2a/67/79/2a6779da10748768c32a4bb8fb31ec01.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/89/2c/e0/892ce0c914376c6726d0a1fa26e1ba0c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5e/e6/27/5ee627fc612b3f7fd2eda7e7faae1d59.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/4d/c2/da/4dc2dad30ba81a21286643b26350f018.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/eb/39/37/eb39378d1747947841e09801df156d0f.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/774/774460.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/773/773752.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/773/773751.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/771/771835.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/767/767950.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/766/766931.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756468.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756465.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756464.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756463.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756457.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756358.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/756/756316.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/755/755964.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/752/752331.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/752/752334.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/739/739113.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/695/695063.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/711/711005.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/675/675109.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/664/664836.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/655/655412.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/652/652778.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/658/658020.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/635/635034.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/635/635022.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/458/458674.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/582/582310.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/34/87/50/34875061654d18f3630744f2f029a811.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/f9/d6/ce/f9d6ceda4faa7e6d00c0df803ab91124.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/a5/ec/0b/a5ec0bb696b3a93bfe8860097580cd9e.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/7e/30/15/7e3015d015bc89695d45048125f33518.jpg"));
        // These lines and the next ones up to index 62 repeat the first four entries: list indices
        // 59 to 62 hold the same URLs as indices 0 to 3.
        list.add(new Custom_Items("https://mfiles.alphacoders.com/877/877229.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/877/877224.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/874/874742.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/871/871555.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/30/85/7c/30857cd50304847782cff4aecd97d769.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/80/f6/fa/80f6fa9a0e4a6f29d4c1339faf43c612.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/ff/f7/43/fff7434feb8b4b81e153d246dca31f1a.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/5f/b6/e4/5fb6e4763a7f085e522877f1ea4e769f.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b5/66/99/b566996d68a1d85aaa38371f7da8a232.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/810/810292.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/808/808291.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/798/798054.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/797/797229.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/802/802035.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/796/796136.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/784/784682.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/784/784680.png"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/16/5a/5f/165a5f6674bad683c61dc39fa8ee65d0.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/7e/b6/44/7eb644bdf7457f94cbae200fb0319536.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/e7/40/4b/e7404b271590fdbe92d6426e1abb093c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5b/fa/f2/5bfaf28eb305cf6ad57345406e49f840.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/1d/61/62/1d61623ce38b6893e96f87c93471f18b.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/23/2c/1c/232c1c8504f349ac65b806ac2a60d8bc.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/867/867642.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/864/864224.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/863/863357.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/862/862536.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/859/859789.png"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/850/850412.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/849/849981.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/851/851948.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/850/850411.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/854/854531.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/739/739113.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/695/695063.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/711/711005.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/675/675109.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/664/664836.jpg"));
        list.add(new Custom_Items("https://mfiles.alphacoders.com/841/841887.jpg"));

        list.add(new Custom_Items("https://mfiles.alphacoders.com/823/823590.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/1b/d1/22/1bd122a626d75b259dec442a5df17d79.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/cd/e3/e6/cde3e641586c2a2528f1fcd2a9b40dd4.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/b8/4e/c3/b84ec3d34dd49b0644eae9c7c550e876.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/9b/55/eb/9b55ebaf255c32a971e891d86e925864.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/92/7e/a5/927ea5316fa020e3d9a9c26cd8e38181.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/6f/6c/83/6f6c83354020dc73cc6e90cb60275781.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/09/ea/18/09ea186e88172c3ed710bdc7621585f6.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/c7/ae/79/c7ae79fa600a0b4340f941d845a211dd.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/51/c6/bd/51c6bd5532d3ff022ad8eecd9f53feda.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/30/38/ae/3038aecc11c00464a85c9d3d51647e73.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/59/27/e3/5927e35e0534c514c3138e8c2ed267e9.jpg"));
        list.add(new Custom_Items("https://wallpaperaccess.com/full/2447146.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/736x/58/5f/30/585f30d9e8b3ac4794735d5089d5008d.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/originals/11/00/72/110072185acade6412771f46c11d99ab.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/e7/40/4b/e7404b271590fdbe92d6426e1abb093c.jpg"));
        list.add(new Custom_Items("https://i.pinimg.com/564x/5b/fa/f2/5bfaf28eb305cf6ad57345406e49f840.jpg"));

        list.add(new Custom_Items("https://i.pinimg.com/564x/1d/61/62/1d61623ce38b6893e96f87c93471f18b.jpg"));

        // Called last, so the adapter receives the fully built list.
        getdata();
    }

    /**
     * Builds a new CustomAdapter over list with this activity and installs it on the grid. A
     * second call replaces the previous adapter, so the grid redraws from the current contents of
     * list.
     */
    private void getdata() {

        adapter = new CustomAdapter(list, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a confirmation. super.onBackPressed is never
        // called, so back alone does not close the activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to Exit?");
        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Moves the task to the background, then ends this app's process and the JVM
                // instead of finishing the activity through its lifecycle.
                MainActivity.this.moveTaskToBack(true);
                Process.killProcess(Process.myPid());
                System.exit(1);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Choosing No only closes the dialog and leaves the grid as it was.
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu items for use in the action bar
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            // finish followed by startActivity with the same intent restarts this screen. The new
            // instance runs onCreate again, which re-checks connectivity and rebuilds the list.
            case R.id.action_reload: {
                finish();
                startActivity(getIntent());
                // This test reads the info captured in this instance's onCreate, not a new
                // connectivity query.
                if (info != null) {
                    getdata();

                } else {
                    Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
                }
                return super.onOptionsItemSelected(item);
            }
            // Opens PolicyActivity and finishes this one; PolicyActivity's back handler starts a
            // new MainActivity to come back.
            case R.id.action_privacy:
                openAbout();
                return true;
            case R.id.action_exit:
                // Shows the same confirmation as the back button, with the same yes and No
                // handling.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to Exit?");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        MainActivity.this.moveTaskToBack(true);
                        Process.killProcess(Process.myPid());
                        System.exit(1);
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.create().show();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a 320 by 50 banner for the Banner_Android placement, starts its load and adds it to
     * banner_container. It must run after setContentView so that the container lookup finds the
     * inflated layout.
     */
    void unityBannerAds() {
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        BannerView bannerView = new BannerView(this, "Banner_Android", new UnityBannerSize(320, 50));
        bannerView.load();
        bannerContainer.addView(bannerView);
    }

    /**
     * Because finish removes this activity, getting back here depends on PolicyActivity starting
     * MainActivity again, which rebuilds the grid from scratch.
     */
    private void openAbout() {
        startActivity(new Intent(MainActivity.this, PolicyActivity.class));
        finish();
    }
}
