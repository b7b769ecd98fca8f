// Stand-in for the popup-layer library's animator helpers, kept under their obfuscated names (not served).
package p.a.a;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

public class f_2 {

    /** Fade in. */
    public static Animator a(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
    }

    /** Fade out. */
    public static Animator b(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 1f, 0f);
    }

    /** Zoom and fade in. */
    public static Animator e(View target) {
        return zoomAlpha(target, 0.8f, 1f, 0f, 1f);
    }

    /** Zoom and fade out. */
    public static Animator f(View target) {
        return zoomAlpha(target, 1f, 0.8f, 1f, 0f);
    }

    private static Animator zoomAlpha(View target, float fromScale, float toScale, float fromAlpha, float toAlpha) {
        return ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("scaleX", fromScale, toScale),
                PropertyValuesHolder.ofFloat("scaleY", fromScale, toScale),
                PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha));
    }
}
