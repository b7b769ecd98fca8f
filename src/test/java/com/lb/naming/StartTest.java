package com.lb.naming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The README's start: App and the launcher WelcomeActivity, through the first-launch notice and
 * the splash to MainActivity; prints the activity reached and the texts of its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void start() {
        MainActivity main = Launch.toMain();
        List<String> texts = Launch.texts(main.getWindow().getDecorView());
        System.out.println("Activity: " + main.getClass().getName());
        System.out.println("Texts: " + texts);
        assertTrue(texts.toString(), texts.contains("取名"));
    }
}
