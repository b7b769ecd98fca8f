// Stand-in for the popup-layer library's readable animator helpers (not served).
package p.a.a;

import android.animation.Animator;
import android.view.View;

public class AnimUtils {

    public static Animator inAnim(View view) {
        return f_2.e(view);
    }

    public static Animator outAnim(View view) {
        return f_2.f(view);
    }
}
