/*
 * Covers the splash and main screen. On a first launch the notice dialog appears, and agreeing
 * stores the app version and lets the splash start MainActivity after 11 idled seconds. A second
 * launch with that version stored opens no new dialog. Refusing finishes the splash without
 * storing a version or starting anything. With the init-permission option on, agreeing requests
 * permissions with code 1315, and an empty result still leads to the main screen with phoneState
 * set from the granted permission. The tests then check how the tabs map to pager pages and
 * highlight marks, and that Back needs two presses to finish.
 */
package com.lb.naming;

import android.Manifest;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.blankj.utilcode.util.AppUtils;
import com.lb.naming.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 1 and 2 of issue 6: first and second launch, the main tabs and Back. */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {

    @Test
    public void firstLaunchAgreesThenSecondLaunchGoesStraightToMain() {
        WelcomeActivity welcome = Launch.welcome();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        Launch.clickInDialog(R.id.tv_notice_agree);
        // The app version is stored as soon as the user agrees; the second launch below then shows
        // no new dialog.
        assertEquals(AppUtils.getAppVersionName(), PreferenceUtil.getString("app_version", ""));
        // Idling 11 simulated seconds runs the splash's pending work, so the intent for the main
        // screen is there to start.
        Launch.idle(11);
        Launch.start(welcome, MainActivity.class);

        WelcomeActivity again = Launch.welcome();
        // The latest dialog is still the first launch's notice, which shows the second launch
        // created none.
        assertSame(notice, ShadowDialog.getLatestDialog());
        Launch.idle(11);
        Launch.start(again, MainActivity.class);
    }

    @Test
    public void refusingTheNoticeClosesTheApp() {
        WelcomeActivity welcome = Launch.welcome();
        Launch.clickInDialog(R.id.tv_notice_refuse);
        Launch.idle(11);
        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        // Refusing stores nothing, so the next launch would ask again.
        assertEquals("", PreferenceUtil.getString("app_version", ""));
    }

    @Test
    public void permissionStepGoesOnAfterAnInterruptedRequestAndHandsOnTheConsent() {
        // The option is a global config value, so the finally block clears it for later tests even
        // when an assertion fails.
        BFYConfig.setOtherParamsForKey("isApplyInitPermission", "true");
        try {
            WelcomeActivity welcome = Launch.welcome();
            Launch.clickInDialog(R.id.tv_notice_agree);
            assertEquals(1315, shadowOf(welcome).getLastRequestedPermission().requestCode);
            // Phone state granted, but the result comes back with empty arrays.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // The result arrives with empty arrays, as from an interrupted request. phoneState
            // still ends true, so it is read from the granted permission and not from these
            // arrays.
            welcome.onRequestPermissionsResult(1315, new String[0], new int[0]);
            Launch.idle(11);
            Launch.start(welcome, MainActivity.class);
            assertTrue(BFYMethod.phoneState);
        } finally {
            BFYConfig.setOtherParamsForKey("isApplyInitPermission", "");
        }
    }

    @Test
    public void tabsSwitchThePagerAndBackTwiceExits() {
        MainActivity main = Launch.toMain();
        int[] tabs = {R.id.rl_item_2, R.id.rl_item_3, R.id.rl_item_1};
        // rl_item_2, rl_item_3 and rl_item_1 select pages 1, 2 and 0; the order also checks that
        // going back to the first tab works.
        int[] pages = {1, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            Launch.click(main, tabs[i]);
            assertEquals(pages[i], main.vp_main.getCurrentItem());
            assertEquals(pages[i], main.lastSelectedPosition);
            TextView[] marks = {main.tv_select_1, main.tv_select_2, main.tv_select_3};
            for (int j = 0; j < 3; j++) {
                // Exactly the selected tab's mark has a background that is not a ColorDrawable,
                // and the other two keep a ColorDrawable.
                assertEquals(j == pages[i], !(marks[j].getBackground() instanceof ColorDrawable));
            }
        }

        // Only key-down events are sent. The first Back shows the toast and keeps the screen, and
        // the second, sent with no looper time in between, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
