// Stand-in for the popup-layer library's readable builder (not served): the same layer as g, with readable setters.
package p.a.a;

import android.animation.Animator;
import android.content.Context;
import android.view.View;

/**
 * Gives g's short-named setters readable names. setPosition maps each enum onto g's by constant
 * name, though g ignores alignment. Binder and click callbacks receive this helper instead of the
 * raw layer.
 */
public class PopupHelper extends g {

    private int dimAlpha;

    public PopupHelper(Context context) {
        super(context);
    }

    public static PopupHelper create(Context context) {
        return new PopupHelper(context);
    }

    /** Both cancel flags: tapping outside and the back key. */
    public void setCancelable(boolean cancelable) {
        a(cancelable);
        b(cancelable);
    }

    public void setContentLayout(int layoutId) {
        b(layoutId);
    }

    public void setContentView(View view) {
        a(view);
    }

    public void setPosition(Orientation orientation, Gravity gravity, AlignMode alignMode, boolean inside) {
        a(b.valueOf(orientation.name()), c_2.valueOf(gravity.name()), d_2.valueOf(alignMode.name()), inside);
    }

    /** Stored only. */
    public void setDimAlpha(int alpha) {
        dimAlpha = alpha;
    }

    public void setBackgroundColor(int color) {
        a(color);
    }

    /** Clicking any of these views dismisses the popup. */
    public void addClickIds(int... viewIds) {
        for (int id : viewIds) {
            a(id, new int[0]);
        }
    }

    public void setBinder(PopupCallbacks.ViewBinder binder) {
        a(layer -> binder.bind(this));
    }

    public void setOnClick(int viewId, PopupCallbacks.ClickListener listener) {
        a(viewId, (layer, v) -> listener.onClick(this, v));
    }

    public void setAnimListener(PopupCallbacks.AnimCallback callback) {
        a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return callback.inAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return callback.outAnim(target);
            }
        });
    }

    public View findViewById(int viewId) {
        return c(viewId);
    }

    public void show() {
        c();
    }

    public void dismiss() {
        a();
    }
}
