// Stand-in for the popup-layer library's callback interfaces, kept under their obfuscated names (not served).
package p.a.a;

import android.animation.Animator;
import android.view.View;

public class i_2 {

    /** Content in/out animators; a null Animator means none. */
    public interface m_2 {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Data binder, run on each show. */
    public interface n_2 {
        void bind(g layer);
    }

    /** Click listener for a view of the content. */
    public interface o_2 {
        void onClick(g layer, View v);
    }
}
