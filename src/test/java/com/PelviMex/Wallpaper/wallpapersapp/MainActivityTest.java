/*
 * Robolectric tests of the home screen that check its toasts, toolbar, three-column grid, banner
 * and menu actions without touching the network. Before each test, Picasso's shared instance is
 * replaced by one whose downloader records every requested address and then fails; after each test
 * it is removed again. The helper start() can take the device offline, builds the activity through
 * its whole start-up, and drains the main looper so that posted work has run before anything is
 * asserted. Menu actions are driven by passing toolbar menu items straight to
 * onOptionsItemSelected, and the outcome is read from toasts, started intents, isFinishing() and
 * the adapter field.
 */
package com.PelviMex.Wallpaper.wallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.unity3d.services.banners.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The image addresses that the grid asked Picasso for; no test reaches the network. */
    private final Set<String> requested = Collections.synchronizedSet(new HashSet<>());
    private Picasso picasso;

    @Before
    public void recordImageRequests() {
        picasso = new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new Downloader() {
                    @Override
                    public Response load(Uri uri, int networkPolicy) throws IOException {
                        // Recorded before throwing, so the address is kept even though the load
                        // fails; Picasso calls this on its own worker threads, which is why the
                        // set is synchronized.
                        requested.add(uri.toString());
                        throw new IOException("no network in tests");
                    }

                    @Override
                    public void shutdown() {
                    }
                }).build();
        // Setting the static field makes Picasso.with(context) in the adapter return this
        // recording instance instead of building a default one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", picasso);
    }

    @After
    public void stopPicasso() {
        // Cleared before shutdown(), because Picasso refuses to shut down the instance it holds as
        // its singleton; this also lets the next test install a fresh one.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        picasso.shutdown();
    }

    private MainActivity start(boolean online) {
        if (!online) {
            ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no active network info, the activity's connectivity check sees the device as
            // offline; online runs keep Robolectric's default connected network.
            shadowOf(manager).setActiveNetworkInfo(null);
        }
        // setup() takes the activity through create, start, resume and becoming visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private Menu menu(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private List<String> urls(MainActivity activity) {
        List<String> urls = new ArrayList<>();
        // Reads MainActivity's private field "list" by reflection, so renaming that field breaks
        // these tests only at run time.
        for (Custom_Items item : ReflectionHelpers.<List<Custom_Items>>getField(activity, "list")) {
            urls.add(item.getImage());
        }
        return urls;
    }

    @Test
    public void homeShowsEveryUrlInAThreeColumnGrid() {
        MainActivity activity = start(true);

        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Wallpapers", toolbar.getTitle().toString());
        int options = activity.getSupportActionBar().getDisplayOptions();
        // Neither the up arrow nor the home icon may be shown on the action bar.
        assertEquals(0, options & (ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME));

        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertSame(activity.adapter, grid.getAdapter());
        List<String> urls = urls(activity);
        // The list and the adapter must agree on 116 items; the first, second and last addresses
        // pin both the contents and their order.
        assertEquals(116, urls.size());
        assertEquals(116, activity.adapter.getItemCount());
        assertEquals("https://mfiles.alphacoders.com/877/877229.jpg", urls.get(0));
        assertEquals("https://mfiles.alphacoders.com/877/877224.png", urls.get(1));
        assertEquals("https://i.pinimg.com/564x/1d/61/62/1d61623ce38b6893e96f87c93471f18b.jpg", urls.get(115));
    }

    @Test
    public void eachCellLoadsTheImageOfItsItem() throws Exception {
        MainActivity activity = start(true);
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Only the cells laid out on Robolectric's default screen are bound, so this counts at
        // least one full row of three rather than all 116.
        int cells = grid.getChildCount();
        assertTrue(cells >= 3);
        // Compared as a set because the worker threads may request the visible images in any
        // order.
        Set<String> expected = new HashSet<>(urls(activity).subList(0, cells));
        // Polls for at most 100 × 50 ms = 5 s and stops early once enough addresses have arrived.
        for (int i = 0; i < 100 && requested.size() < expected.size(); i++) {
            Thread.sleep(50);
        }
        // Equality also fails if any address beyond the visible cells was requested.
        assertEquals(expected, requested);
    }

    @Test
    public void bannerIsAddedToBannerContainer() {
        MainActivity activity = start(true);

        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void reloadRestartsTheHomeAndRefillsTheGrid() {
        MainActivity activity = start(true);
        CustomAdapter before = activity.adapter;

        activity.onOptionsItemSelected(menu(activity).findItem(R.id.action_reload));

        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // this checks that the same screen is started again.
        assertTrue(shadowOf(activity).getNextStartedActivity().filterEquals(activity.getIntent()));
        // Besides restarting itself, reload must rebuild the grid in this same activity object
        // with a new adapter attached to the RecyclerView.
        assertNotSame(before, activity.adapter);
        assertSame(activity.adapter, ((RecyclerView) activity.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void withoutNetworkHomeAndReloadSayNotConnected() {
        MainActivity activity = start(false);
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        CustomAdapter before = activity.adapter;

        activity.onOptionsItemSelected(menu(activity).findItem(R.id.action_reload));

        // Offline, reload shows a different message from start-up, still finishes, and leaves the
        // old adapter in place.
        assertEquals("Internet Not Connected!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertSame(before, activity.adapter);
    }

    @Test
    public void privacyOpensPolicyAndFinishesHome() {
        MainActivity activity = start(true);

        // Returning true means the item was handled.
        assertTrue(activity.onOptionsItemSelected(menu(activity).findItem(R.id.action_privacy)));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitAndBackAskFirstAndNoKeepsTheHome() {
        MainActivity activity = start(true);

        // The exit item and the back key must both raise the same confirmation dialog.
        for (Runnable ask : new Runnable[] {
                () -> activity.onOptionsItemSelected(menu(activity).findItem(R.id.action_exit)),
                activity::onBackPressed}) {
            ask.run();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());

            // Never "yes": it ends the test JVM.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Lets the dismissal posted by the click run before the dialog state is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertFalse(activity.isFinishing());
        }
    }
}
