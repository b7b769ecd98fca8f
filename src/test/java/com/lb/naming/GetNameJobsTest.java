/*
 * Works on the first tab through its views by id. fill launches the app, enters a surname and the
 * birth date 2020-05-01 8时, picks sex and one or two characters, and presses start. pressStart
 * waits past the start button's real-clock repeat guard before each press and then checks the
 * toast. Missing inputs are reported in the order sex, surname, birth date, character count, and
 * no screen is started while one is missing. An unknown surname shows an error popup that its
 * close button removes.
 */
package com.lb.naming;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 7, job 1: the first tab's input (surname, birth-date wheels, sex, one/two characters) and
 * the start button's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class GetNameJobsTest {

    /** Fills the first tab with the birth date 2020-05-01 8时 and presses the start button. */
    static MainActivity fill(String surname, int sexId, int countId) {
        MainActivity main = Launch.toMain();
        ((EditText) main.findViewById(R.id.et_fname)).setText(surname);
        // The wheels are set to items 2020 - 1901 = 119, 5 - 1 = 4, 1 - 1 = 0 and hour 8.
        Launch.pickDate(main.findViewById(R.id.tv_date), 2020, 5, 1, 8);
        main.findViewById(sexId).performClick();
        main.findViewById(countId).performClick();
        main.findViewById(R.id.iv_get).performClick();
        return main;
    }

    /** The start button ignores a second press within 500 ms (real time), as a double tap. */
    private static void pressStart(MainActivity main, String toast) throws InterruptedException {
        // 550 ms clears the 500 ms guard with a 50 ms margin. Sleeping is needed because the guard
        // reads the real clock, which idling the looper does not advance.
        Thread.sleep(550);
        main.findViewById(R.id.iv_get).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startButtonToastsFirstMissingFieldAndPickerFillsDate() throws Exception {
        MainActivity main = Launch.toMain();
        pressStart(main, "请选择性别");
        main.findViewById(R.id.radio_gg).performClick();
        pressStart(main, "请输入姓氏");
        ((EditText) main.findViewById(R.id.et_fname)).setText("王");
        pressStart(main, "请选择出生日期");
        Launch.pickDate(main.findViewById(R.id.tv_date), 2020, 5, 1, 8);
        // The view shows the zero-padded date with slashes, while dateString uses dots and appends
        // the hour unpadded, so 8 becomes "8时".
        assertEquals("2020/05/01", ((TextView) main.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("2020.05.01 8时", main.getNameFragment.dateString);
        pressStart(main, "请选择单双字");
        // All four toasts were shown, and no activity was started along the way.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void unknownSurnameShowsErrorPopupThatCloses() {
        // The surname 乙 fails the lookup only after every input is present, so the press ends in
        // the error popup.
        MainActivity main = fill("乙", R.id.radio_mm, R.id.radio_dsz_1);
        assertNotNull(main.findViewById(R.id.iv_error_close));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.iv_error_close).performClick();
        // Once the popup is closed its view leaves the window, so the lookup by id returns null.
        assertNull(main.findViewById(R.id.iv_error_close));
    }
}
