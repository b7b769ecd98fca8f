// Stand-in for LitePal's LitePalApplication (org.litepal.android:core, not served): a plain Application; no LitePal database API is used.
package org.litepal;

import android.app.Application;

public class LitePalApplication extends Application {
}
