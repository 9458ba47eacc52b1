/*
 * Checks WallpaperActivity's photo pager against the local server: where it opens, how it pages,
 * and its set, share and download buttons with their permission, sign-in, premium and ad branches.
 * Tests open the pager through start, click a button in the shown row, then check toasts, dialogs,
 * started Intents or files. Permission answers are fed in by calling onRequestPermissionsResult
 * directly; sign-in, granted permissions and ad availability are set before start.
 */
package com.cydadex.dragonball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.cydadex.dragonball.view.activities.AuthActivity;
import com.cydadex.dragonball.view.activities.WallpaperActivity;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WallpaperActivityTest extends ServerTestBase {

    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    private static final String DENIED = "La aplicaci\u00f3n necesita el permiso para poder descargar la imagen";

    private WallpaperActivity activity;
    private RecyclerView pager;

    /**
     * shown is the adapter row expected first on screen, and position is the photo index passed
     * in; ad rows make the two differ. Waits until that row is bound and is the first visible one,
     * so clicks land on it.
     */
    private void start(final int shown, int position) throws Exception {
        activity = Robolectric.buildActivity(WallpaperActivity.class,
                new Intent().putExtra("position", position)).setup().get();
        pager = activity.findViewById(R.id.list);
        waitFor(() -> pager.findViewHolderForAdapterPosition(shown) != null
                && ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition() == shown);
    }

    private void click(int shown, int button) {
        pager.findViewHolderForAdapterPosition(shown).itemView.findViewById(button).performClick();
    }

    /**
     * The expected download target: Wallpapers inside the public Pictures folder.
     */
    private static File saved(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers/" + name);
    }

    /**
     * peek leaves the Intent queued until one exists; get then removes it, so a later call sees
     * the next one.
     */
    private Intent waitForStarted() throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagerOpensAtPositionAndAppendsNextPageUntilTheLast() throws Exception {
        // Photo 25 of page 1 stands after two ad slots.
        start(27, 25);
        // View type 2 sits at rows 10 and 21. So photos 0-9 fill rows 0-9, photos 10-19 fill rows
        // 11-20 and photos 20-29 fill rows 22-31. Photo 25 therefore lands on row 27, and 30
        // photos fill 32 rows.
        assertEquals(32, pager.getAdapter().getItemCount());
        assertEquals(2, pager.getAdapter().getItemViewType(10));
        assertEquals(2, pager.getAdapter().getItemViewType(21));

        pager.scrollToPosition(31);
        // The order is fixed. One row of view type 1 is added first, then the count reaches 42
        // ending in view type 0; a list that skipped 33 would time out here.
        waitFor(() -> pager.getAdapter().getItemCount() == 33);
        assertEquals(1, pager.getAdapter().getItemViewType(32));
        waitFor(() -> pager.getAdapter().getItemCount() == 42);
        assertEquals(0, pager.getAdapter().getItemViewType(41));

        // A second of idling at the last row with no growth shows that no page is fetched past the
        // last one.
        pager.scrollToPosition(41);
        idle(1000);
        assertEquals(42, pager.getAdapter().getItemCount());
    }

    @Test
    public void setButtonSetsTheWallpaper() throws Exception {
        start(0, 0);
        click(0, R.id.btn_set);
        waitFor(() -> "Background image updated correctly".equals(ShadowToast.getTextOfLatestToast()));
        // w01 is the blue image.
        assertEquals(0xFF1565C0, shadowOf(WallpaperManager.getInstance(activity))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
    }

    @Test
    public void shareAsksPermissionThenSendsTheImage() throws Exception {
        start(0, 0);
        click(0, R.id.btn_share);
        // The click only asks for the permission. The share follows the answer, which is sent here
        // by hand with request code 1.
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent share = waitForStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString().startsWith("content://media/"));
    }

    @Test
    public void refusedPermissionShowsToastOrRationale() throws Exception {
        FirebaseAuth.getInstance().signIn("ann@example.com", "Ann");
        start(0, 0);
        click(0, R.id.btn_download);
        assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(DENIED, ShadowToast.getTextOfLatestToast());

        // The first denial, with no rationale flag set, gives only a toast. Once the rationale
        // flag is set, the same denial shows this text in an AlertDialog instead.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(DENIED, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void downloadSignedOutOffersSignIn() throws Exception {
        start(0, 0);
        click(0, R.id.btn_download);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AuthActivity.class.getName(), waitForStarted().getComponent().getClassName());
    }

    @Test
    public void downloadSignedInSavesThePhoto() throws Exception {
        FirebaseAuth.getInstance().signIn("ann@example.com", "Ann");
        // Granted before start, so no permission request comes between the click and the save.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        start(0, 0);
        click(0, R.id.btn_download);
        waitFor(() -> "Image saved correctly.".equals(ShadowToast.getTextOfLatestToast()));
        // File.length is 0 for a missing file, so this checks both that the file exists and that
        // it holds data.
        assertTrue(saved("w01.png").length() > 0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(activity.getApplication()).getBroadcastIntents().get(0).getAction());
    }

    @Test
    public void premiumDownloadNeedsTheRewardedVideo() throws Exception {
        FirebaseAuth.getInstance().signIn("ann@example.com", "Ann");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MobileAds.setAdsAvailable(true);
        // w04 is premium.
        start(3, 3);
        click(3, R.id.btn_download);
        Dialog premium = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) premium).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> saved("w04.jpg").length() > 0);
    }

    @Test
    public void premiumDownloadAfterPermissionGrantStillOffersTheVideo() throws Exception {
        FirebaseAuth.getInstance().signIn("ann@example.com", "Ann");
        start(3, 3);
        click(3, R.id.btn_download);
        // Ads stay unavailable, and the grant comes as an answer rather than ahead of time. The
        // premium prompt must still follow it, and nothing may be saved.
        activity.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1000);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertFalse(saved("w04.jpg").exists());
    }

    @Test
    public void everyThirdActionShowsAnInterstitialWhenLoaded() throws Exception {
        MobileAds.setAdsAvailable(true);
        start(0, 0);
        click(0, R.id.btn_set);
        click(0, R.id.btn_set);
        // Only the third action shows anything. After two clicks no dialog exists; after the third
        // a ProgressDialog is showing, and one second of looper time closes it.
        assertNull(ShadowDialog.getLatestDialog());
        click(0, R.id.btn_set);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        idle(1000);
        assertFalse(loading.isShowing());
    }
}
