/*
 * Drives the main screen end to end against the backend: login from the start screen, tab
 * switching, confirming exit, re-creating the activity, the storage permission flow, and the menu
 * grids and tiles. Most tests begin with loggedIn, which goes through the start and login screens.
 * Each screen is then checked by the intents the app starts, with the AppTest helpers waiting for
 * background calls to answer.
 */
package com.telrevex.office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevex.office.ui.activity.ChangeToPdfActivity;
import com.telrevex.office.ui.activity.DoChangeActivity;
import com.telrevex.office.ui.activity.login.LoginActivity;
import com.telrevex.office.ui.activity.login.LoginActivityTest;
import com.telrevex.office.ui.activity.login.StartActivity;
import com.telrevex.office.utils.FileUtil;
import com.telrevex.office.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

public class MainActivityTest extends AppTest {

    /** From the app's start: a registered user logs in and the main screen opens. */
    public static MainActivity loggedIn(String phone) {
        LoginActivityTest.register(phone, "secret");
        Robolectric.buildActivity(StartActivity.class).setup();
        // The tv_comfirm button of the dialog the start screen shows; clicking it leads on to the
        // login screen.
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_name, phone);
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.cb_protocol).performClick();
        click(login, R.id.tv_login);
        // next waits for the backend's login response before the main screen's intent appears.
        return next(MainActivity.class);
    }

    /**
     * The tags are menu, task and wo, one per bottom tab; the fragment must exist, or this throws.
     */
    static View fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    @Test
    public void tabsSwitchAndBackAsksBeforeClosing() {
        MainActivity main = loggedIn("13800000001");
        assertEquals(View.VISIBLE, fragment(main, "menu").getVisibility());
        assertEquals(View.GONE, fragment(main, "task").getVisibility());
        // Cell counts per grid, matching the lists that tapCells walks in
        // menuCellsAndTilesOpenTheirScreens.
        int[] cells = {6, 6, 5};
        int[] grids = {R.id.rv_menu_pdf_to, R.id.rv_menu_to_pdf, R.id.rv_menu_file};
        for (int i = 0; i < 3; i++) {
            assertEquals(cells[i], ((RecyclerView) main.findViewById(grids[i])).getAdapter().getItemCount());
        }
        for (int tile : new int[]{R.id.rl_take_photo, R.id.rl_scan_photo, R.id.rl_txt_to_pdf}) {
            assertTrue(main.findViewById(tile).isShown());
        }
        click(main, R.id.rb_main_task);
        assertEquals(View.GONE, fragment(main, "menu").getVisibility());
        assertEquals(View.VISIBLE, fragment(main, "task").getVisibility());
        click(main, R.id.rb_main_wo);
        assertEquals(View.VISIBLE, fragment(main, "wo").getVisibility());
        assertEquals(View.GONE, fragment(main, "task").getVisibility());
        click(main, R.id.rb_main_menu);
        assertEquals(View.VISIBLE, fragment(main, "menu").getVisibility());

        // Back asks whether to exit: cancel keeps the screen and confirm finishes it.
        main.onBackPressed();
        assertEquals("您确定要退出吗？", ((TextView) latestDialog().findViewById(R.id.tv_prompt)).getText().toString());
        latestDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(latestDialog().isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        latestDialog().findViewById(R.id.tv_comfirm).performClick();
        assertTrue(main.isFinishing());

        // With ads switched on, the ad stand-in shows none and the screen goes on.
        SPUtils.setParam("isAd", "1");
        SPUtils.setParam("adFullAd", "full");
        SPUtils.setParam("adBannerAd", "banner");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that already holds only idles the main looper once, which lets work posted
        // during setup run before the checks.
        waitFor(() -> true);
        assertEquals(View.GONE, main.findViewById(R.id.rl_ad).getVisibility());
        assertTrue(main.findViewById(R.id.rl_take_photo).isShown());

        // Re-created on the task tab (rotation): the restored tabs are kept, none added twice.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get(), R.id.rb_main_task);
        main = controller.recreate().get();
        // Three fragments, one per tab; re-adding them on re-creation would give more.
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        assertEquals(View.VISIBLE, fragment(main, "task").getVisibility());
        click(main, R.id.rb_main_menu);
        assertEquals(View.GONE, fragment(main, "task").getVisibility());
        assertEquals(View.VISIBLE, fragment(main, "menu").getVisibility());

        // The camera outlasts a re-creation, and its photo still reaches the photo screen.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.rl_take_photo);
        // The camera intent is taken from the old instance, and its result is delivered to the
        // re-created one.
        Intent camera = shadowOf(main).getNextStartedActivity();
        main = controller.recreate().get();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        String path = nextIntent(SCREENS + "PhotoChangeActivity").getStringExtra("path");
        // The photo screen's path maps to the same FileProvider Uri the camera was told to write
        // to, so the path survived re-creation.
        assertEquals(FileProvider.getUriForFile(main, "com.telrevex.office.fileprovider", new File(path)), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void storagePermissionDeniedThenAskedAgainThenGranted() {
        MainActivity main = loggedIn("13800000002");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(main, R.id.rl_take_photo);
        // The first tap asks for storage; denying it gives the toast saying the permission is
        // missing and may need turning on in settings.
        answer(main, storage, PackageManager.PERMISSION_DENIED);
        waitForToast("缺少存储权限,可能需要您到设置手动开启");

        click(main, R.id.rl_take_photo);
        Dialog dialog = latestDialog();
        // A second tap after a denial shows an explanatory dialog, and its positive button asks
        // again.
        assertTrue(shadowOf(dialog).getTitle().toString().contains("温馨提示"));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Grants are set on the app before answering, so later permission checks agree with the
        // granted answer.
        shadowOf(app()).grantPermissions(storage);
        answer(main, storage, PackageManager.PERMISSION_GRANTED);
        waitForToast("已授权，您可以开始使用该功能了");

        // With storage granted, the tap goes straight to the camera, which writes a .jpg through
        // the app's FileProvider.
        click(main, R.id.rl_take_photo);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.telrevex.office.fileprovider", output.getAuthority());
        assertTrue(output.getPath().endsWith(".jpg"));
    }

    @Test
    public void storageGrantedInAToolsRequestDialogLetsTheToPdfPickerOpen() {
        MainActivity main = loggedIn("13800000004");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Position 4 of the PDF-to grid is the type 5 TXT cell, as the list in
        // menuCellsAndTilesOpenTheirScreens shows.
        cell(main, R.id.rv_menu_pdf_to, 4);
        DoChangeActivity txt = next(DoChangeActivity.class);
        click(txt, R.id.cv_do_select_file);
        answer(txt, storage, PackageManager.PERMISSION_DENIED);
        waitForToast("缺少存储权限,可能需要您到设置手动开启");

        click(txt, R.id.cv_do_select_file);
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app()).grantPermissions(storage);
        answer(txt, storage, PackageManager.PERMISSION_GRANTED);
        // Once storage is granted, the same tap opens the system file picker instead of asking.
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(txt).getNextStartedActivity().getAction());

        // The app keeps its grants, so the TXT-to-PDF screen at position 5 opens a text/plain
        // picker with no permission request in between.
        cell(main, R.id.rv_menu_to_pdf, 5);
        ChangeToPdfActivity toPdf = next(ChangeToPdfActivity.class);
        click(toPdf, R.id.cv_do_select_file);
        Intent picker = shadowOf(toPdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("text/plain", picker.getType());
    }

    /**
     * Clicks the ll_menu_item view of a grid cell; the cell must be laid out, because
     * findViewHolderForAdapterPosition gives null otherwise.
     */
    private static void cell(MainActivity main, int grid, int position) {
        ((RecyclerView) main.findViewById(grid)).findViewHolderForAdapterPosition(position)
                .itemView.findViewById(R.id.ll_menu_item).performClick();
    }

    /** The system's permission screen answers the screen's request as the user chose. */
    private static void answer(Activity screen, String[] permissions, int result) {
        // Takes the request the screen started, which must be the system's permission request
        // action, and answers it.
        Intent ask = shadowOf(screen).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.getAction());
        // The result carries the asked names and one result per name in the same order, so there
        // are two results for the two storage permissions.
        shadowOf(screen).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
        // Idling lets the screen's result callback show its toast or carry on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuCellsAndTilesOpenTheirScreens() {
        MainActivity main = loggedIn("13800000003");
        // Cells are listed in grid order, not type order: position 4 is type 5 and position 5 is
        // type 4.
        tapCells(main, R.id.rv_menu_pdf_to, "DoChangeActivity",
                "0 pdf转成Word", "1 pdf转成表格", "2 pdf转成PPT", "3 pdf转成图片", "5 转成TXT", "4 转成Html");
        tapCells(main, R.id.rv_menu_to_pdf, "ChangeToPdfActivity",
                "10 Word转PDF", "11 表格转PDF", "12 PPT转PDF", "13 图片转PDF", "14 Html转PDF", "15 TXT转PDF");
        tapCells(main, R.id.rv_menu_file, "DoChangeActivity",
                "20 PDF压缩", "5 PDF提取文字", "MergePdfActivity", "23 PDF加密", "24 PDF解密");

        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(main, R.id.rl_txt_to_pdf);
        nextIntent(SCREENS + "TxtToPdfActivity");
        click(main, R.id.rl_scan_photo);
        // The scan tile opens the photo screen with type 1 and no camera step.
        assertEquals(1, nextIntent(SCREENS + "PhotoChangeActivity").getIntExtra("type", -1));
        click(main, R.id.rl_take_photo);
        Intent camera = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent photo = nextIntent(SCREENS + "PhotoChangeActivity");
        // A photo taken through the camera arrives with type 0 and a path under the root folder.
        assertEquals(0, photo.getIntExtra("type", -1));
        String path = photo.getStringExtra("path");
        assertTrue(path.startsWith(FileUtil.getRootPath()));
        assertEquals(FileProvider.getUriForFile(main, "com.telrevex.office.fileprovider", new File(path)), camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /**
     * Package prefix of the activities the tests expect, joined with a class name.
     */
    private static final String SCREENS = "com.telrevex.office.ui.activity.";

    /** Taps each cell of a grid; a cell is "type title" for the grid's screen, or another screen's name. */
    private static void tapCells(MainActivity main, int grid, String screen, String... cells) {
        for (int i = 0; i < cells.length; i++) {
            // Each tap's intent is consumed before the next cell is tapped.
            cell(main, grid, i);
            String[] cell = cells[i].split(" ");
            if (cell.length == 1) {
                nextIntent(SCREENS + cell[0]);
            } else {
                Intent intent = nextIntent(SCREENS + screen);
                assertEquals(Integer.parseInt(cell[0]), intent.getIntExtra("type", -1));
                assertEquals(cell[1], intent.getStringExtra("title"));
            }
        }
    }

    @Test
    public void pptToPdfReachesTheSlideEngine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.ppt2Pdf(FileUtil.getCreatePath() + "slides.pptx", FileUtil.getCreatePath() + "slides.pdf");
    }
}
