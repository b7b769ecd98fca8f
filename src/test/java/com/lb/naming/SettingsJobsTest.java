/*
 * Robolectric tests for the upgrade offer and the settings rows of MainActivity. BFYMethod.openUrl
 * only records the page asked for in the static lastUrlType, so noUrlOpened clears it before each
 * test and a URL assertion cannot pass on a value left by an earlier test. adsOff blanks adJson
 * after each test because one test turns ads on. Launch.setting opens the settings tab and clicks
 * a row; share and score are checked through the next intent main starts.
 */
package com.lb.naming;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum.UrlType;
import com.lb.naming.activity.AboutActivity;
import com.lb.naming.activity.CollectActivity;
import com.lb.naming.activity.RecordNameActivity;
import com.lb.naming.util.PreferenceUtil;
import com.ms.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.lb.naming.Launch.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 and 4 of issue 6: the upgrade offer and the settings rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void noUrlOpened() {
        // Static state outlives a single test in the same JVM, so it is reset here.
        BFYMethod.lastUrlType = null;
    }

    @After
    public void adsOff() {
        BFYConfig.setOtherParamsForKey("adJson", "");
    }

    @Test
    public void upgradeOfferFromSettingsStaysUnpaid() throws InterruptedException {
        MainActivity main = Launch.toMain();
        Launch.setting(main, R.id.csl_setting_pro);
        assertTrue(main.al.b());
        TextView origin = main.findViewById(R.id.tv_origin_price);
        // The current price ¥18 is shown next to ¥36.00, which is drawn with the strike-through
        // paint flag.
        assertEquals("¥18", ((TextView) main.findViewById(R.id.tv_pro_price)).getText().toString());
        assertEquals("¥36.00", origin.getText().toString());
        assertTrue((origin.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The Banner's first child is its ViewPager, and its four pages match the four dots in
        // ll_point_group.
        ViewPager pages = (ViewPager) ((Banner) main.findViewById(R.id.vp_pro)).getChildAt(0);
        assertEquals(4, pages.getAdapter().getCount());
        LinearLayout dots = main.findViewById(R.id.ll_point_group);
        assertEquals(4, dots.getChildCount());
        // Only the dot of the current page is enabled: dot 0 at the start, dot 2 after
        // setCurrentItem(2).
        assertTrue(dots.getChildAt(0).isEnabled() && !dots.getChildAt(2).isEnabled());
        pages.setCurrentItem(2);
        assertTrue(!dots.getChildAt(0).isEnabled() && dots.getChildAt(2).isEnabled());

        // Buy and restore both run with no payment, so al stays up, pro stays false and the pro
        // row stays VISIBLE.
        click(main, R.id.btn_pro_buy);
        click(main, R.id.tv_pro_restore);
        assertTrue(main.al.b());
        assertFalse(PreferenceUtil.getBoolean("pro", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.csl_setting_pro).getVisibility());
        click(main, R.id.tv_terms_of_use);
        // Terms and privacy each ask openUrl for their own page type.
        assertEquals(UrlType.UrlTypeUserAgreement, BFYMethod.lastUrlType);
        click(main, R.id.tv_privacy);
        assertEquals(UrlType.UrlTypePrivacy, BFYMethod.lastUrlType);
        click(main, R.id.iv_pro_close);
        assertFalse(main.al.b());
    }

    @Test
    public void homeDialogOpensTheUpgradeOffer() {
        WelcomeActivity welcome = Launch.welcome();
        // The notice is agreed to and the main looper idled before ads are turned on and home_pro
        // is set.
        Launch.clickInDialog(R.id.tv_notice_agree);
        Launch.idle(11);
        // Ads on and the home count past 3 (nothing in the app writes "home_pro").
        BFYConfig.setOtherParamsForKey("adJson", "{}");
        PreferenceUtil.put("home_pro", 4);
        MainActivity main = Launch.start(welcome, MainActivity.class);
        click(main, R.id.syt_get_pro);
        assertTrue(main.al.b());
        // Opening the offer from home also leaves clickFragment at 3.
        assertEquals(3, main.clickFragment);
        assertEquals("¥18", ((TextView) main.findViewById(R.id.tv_pro_price)).getText().toString());
    }

    @Test
    public void settingsRowsOpenTheirScreens() throws InterruptedException {
        MainActivity main = Launch.toMain();
        // Each row click is followed by Launch.start for the screen that row opens.
        Launch.setting(main, R.id.rly_l_collect);
        Launch.start(main, CollectActivity.class);
        Launch.setting(main, R.id.rly_l_remove);
        Launch.start(main, RecordNameActivity.class);
        Launch.setting(main, R.id.rly_l_about);
        Launch.start(main, AboutActivity.class);
        Launch.setting(main, R.id.rly_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        Launch.setting(main, R.id.rly_score);
        // Score builds a market URI from the package name, here com.lb.naming.
        assertEquals("market://details?id=com.lb.naming", shadowOf(main).getNextStartedActivity().getDataString());
        Launch.setting(main, R.id.rly_feedback);
        assertEquals(UrlType.UrlTypeFeedBack, BFYMethod.lastUrlType);
    }

    @Test
    public void proRowHiddenOncePro() {
        // pro is stored before MainActivity starts, and after rl_item_3 is clicked the pro row is
        // expected GONE.
        PreferenceUtil.put("pro", true);
        MainActivity main = Launch.toMain();
        click(main, R.id.rl_item_3);
        assertEquals(View.GONE, main.findViewById(R.id.csl_setting_pro).getVisibility());
    }
}
