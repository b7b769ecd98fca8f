// Stand-in for TouchEffects' layout-inflater factory (not served): does nothing, so AppCompat keeps its own factory.
package com.lky.toucheffectsmodule.factory;

import android.app.Activity;

public class TouchEffectsFactory {

    public static void initTouchEffects(Activity activity) {
    }
}
