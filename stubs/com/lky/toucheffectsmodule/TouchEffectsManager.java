// Stand-in for TouchEffects' global configuration (not served): accepted and ignored, no touch effect is drawn.
package com.lky.toucheffectsmodule;

import com.lky.toucheffectsmodule.types.TouchEffectsWholeType;

public class TouchEffectsManager {

    public static TouchEffectsManager build(TouchEffectsWholeType type) {
        return new TouchEffectsManager();
    }

    public TouchEffectsManager addViewType(String viewType) {
        return this;
    }
}
