/*
 * Opens the about screen from the intent that MainActivity started for the settings row, then
 * works through each row in turn. For each row it checks what the row shows, which screen or link
 * it opens, and what it stores. The remote privacy-policy value is set at the start and cleared
 * after each test, and the last opened link type is reset before each test. Between rows the
 * controller is paused and resumed, which brings the about screen back to the front after a
 * started screen or an opened link.
 */
package com.lb.naming;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.lb.naming.activity.AboutActivity;
import com.lb.naming.activity.AboutNoticeActivity;
import com.lb.naming.activity.ContactUsActivity;
import com.lb.naming.util.PreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.lb.naming.Launch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 of issue 6: the about screen, reached from the settings tab. */
@RunWith(RobolectricTestRunner.class)
public class AboutJobsTest {

    @Before
    public void noUrlOpened() {
        // Cleared so that the link-type assertions below can only pass on a link that this test
        // itself opens.
        BFYMethod.lastUrlType = null;
    }

    @After
    public void policyOff() {
        // Restores the empty remote policy value so that later tests start with no pending policy
        // tip on the about screen.
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "");
    }

    @Test
    public void aboutScreenRows() throws InterruptedException {
        // With "2" as the remote policy value and nothing stored locally, the tip beside the
        // privacy row is visible until that row is opened, after which "2" is stored locally.
        BFYConfig.setOtherParamsForKey("PrivacyPolicy", "2");
        MainActivity main = Launch.toMain();
        Launch.setting(main, R.id.rly_l_about);
        Intent next = shadowOf(main).getNextStartedActivity();
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, next).setup();
        AboutActivity about = controller.get();

        assertEquals("宝宝取名", about.tv_about_title_en.getText().toString());
        assertNotNull(about.iv_about_icon.getDrawable());
        // The version line is still invisible before each of six taps on the centre area; the
        // check after the loop shows it appears only after the sixth tap.
        for (int i = 0; i < 6; i++) {
            assertEquals(View.INVISIBLE, about.tv_about_version.getVisibility());
            about.ll_about_center.performClick();
        }
        assertEquals(View.VISIBLE, about.tv_about_version.getVisibility());
        assertTrue(about.tv_about_version.getText().toString().startsWith("Version "));

        click(about, R.id.rl_setting_score);
        ContactUsActivity contact = Launch.start(about, ContactUsActivity.class);
        contact.findViewById(R.id.iv_back).performClick();
        assertTrue(contact.isFinishing());
        // The contact screen has finished, so pausing and resuming puts the about screen back in
        // the resumed state before the next row is tapped.
        controller.pause().resume();
        click(about, R.id.rl_setting_invited);
        assertEquals(UrlType.UrlTypeUserAgreement, BFYMethod.lastUrlType);
        controller.pause().resume();
        // The tip is still visible after the user-agreement link, so only the privacy row clears
        // it.
        assertEquals(View.VISIBLE, about.iv_policy_tips.getVisibility());
        click(about, R.id.rl_test_google);
        assertEquals(UrlType.UrlTypePrivacy, BFYMethod.lastUrlType);
        assertEquals("2", PreferenceUtil.getString("PrivacyPolicy", ""));
        // Opening the privacy link stores the remote value and hides the tip in the same tap.
        assertEquals(View.INVISIBLE, about.iv_policy_tips.getVisibility());
        controller.pause().resume();
        click(about, R.id.rl_about_update);
        // Here the update row answers with this toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        click(about, R.id.rl_about_notice);
        AboutNoticeActivity notice = Launch.start(about, AboutNoticeActivity.class);
        assertEquals("Copyright © 宝宝取名", ((TextView) notice.findViewById(R.id.tv_company_name)).getText().toString());
        click(about, R.id.iv_about_back);
        assertTrue(about.isFinishing());
    }
}
