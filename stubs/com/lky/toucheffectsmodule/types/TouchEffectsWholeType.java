// Stand-in for TouchEffects' effect types (com.github.likaiyuan559:TouchEffects, not served).
package com.lky.toucheffectsmodule.types;

public enum TouchEffectsWholeType {
    NONE, SCALE, RIPPLE, STATE
}
