// Stand-in for the popup-layer library's readable callbacks (not served).
package p.a.a;

import android.animation.Animator;
import android.view.View;

public class PopupCallbacks {

    public interface ViewBinder {
        void bind(PopupHelper popup);
    }

    public interface ClickListener {
        void onClick(PopupHelper popup, View v);
    }

    public interface AnimCallback {
        Animator inAnim(View contentView);

        Animator outAnim(View contentView);
    }
}
