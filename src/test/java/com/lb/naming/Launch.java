package com.lb.naming;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.wheelview.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the app as a phone's launcher does and reads what a screen shows.
 */
public class Launch {

    /** App and the launcher activity, as the launcher starts them. */
    public static WelcomeActivity welcome() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), WelcomeActivity.class.getName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        idle(0);
        return welcome;
    }

    /** Runs the main looper, letting the given seconds pass. */
    public static void idle(int seconds) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Taps a view and lets the main looper run (the bound views take one tap a frame). */
    public static void click(View view) {
        view.performClick();
        idle(0);
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** Opens the main screen's settings tab and taps a row (it takes a tap 500 ms, real clock, after the last). */
    public static void setting(MainActivity main, int row) throws InterruptedException {
        click(main, R.id.rl_item_3);
        while (System.currentTimeMillis() - main.settingFragment.currentTime < 500) {
            Thread.sleep(50);
        }
        click(main, row);
    }

    /** Picks year, month, day and hour on the birth-date wheels the date view opens, presses 完成, checks they close. */
    public static void pickDate(View dateView, int year, int month, int day, int hour) {
        dateView.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.wv_1, R.id.wv_2, R.id.wv_3, R.id.wv_4};
        int[] items = {year - 1901, month - 1, day - 1, hour};
        for (int i = 0; i < 4; i++) {
            ((WheelView) picker.findViewById(ids[i])).setCurrentItem(items[i]);
        }
        clickInDialog(R.id.tv_complete);
        assertFalse(picker.isShowing());
    }

    /** Waits (bounded) for a list screen's background threads, running the looper until done. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(0);
            Thread.sleep(50);
        }
        idle(0);
    }

    /** Takes the upgrade path of the popup shown and checks it leaves the app unpaid and starts nothing. */
    public static void upgradeUnpaid(Activity screen) {
        screen.findViewById(R.id.syt_score).performClick();
        click(screen, R.id.btn_pro_buy);
        assertFalse(PreferenceUtil.getBoolean("pro", false));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Clicks the view with the given id in the dialog shown last. */
    public static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** Follows the splash (agreeing to the first-launch notice when it shows) to the next screen. */
    public static MainActivity toMain() {
        WelcomeActivity welcome = welcome();
        Dialog notice = ShadowDialog.getLatestDialog();
        if (notice != null && notice.isShowing()) {
            clickInDialog(R.id.tv_notice_agree);
        }
        idle(11);
        return start(welcome, MainActivity.class);
    }

    /** Starts the activity that from last asked for, checking it is of the given class. */
    public static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + next);
        }
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(0);
        return activity;
    }

    /** The texts of the visible text views under the given view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
