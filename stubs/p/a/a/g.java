// Stand-in for the popup-layer library's layer class, kept under its obfuscated name (not served): a full-window view on the activity's decor view.
package p.a.a;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class g {

    private final Activity activity;
    private int contentLayoutId;
    private View content;
    private int backgroundColor;
    private float blurRadius;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private i_2.m_2 contentAnim;
    private final List<i_2.n_2> binders = new ArrayList<>();
    private final Map<Integer, i_2.o_2> clickListeners = new LinkedHashMap<>();
    private FrameLayout layer;

    protected g(Context context) {
        activity = (Activity) context;
    }

    /** with(context): a new layer over the activity behind the context. */
    public static g a(Context context) {
        return new g(context);
    }

    /** contentView(layoutId) */
    public g b(int layoutId) {
        contentLayoutId = layoutId;
        return this;
    }

    /** contentView(view) */
    public g a(View view) {
        content = view;
        return this;
    }

    /** cancelableOnTouchOutside(cancelable): stored only. */
    public g b(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    /** cancelableOnClickKeyBack(cancelable): stored only. */
    public g a(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** alignment(...): applies only to layers anchored to a target view, which are never made; content is centred. */
    public g a(b direction, c_2 horizontal, d_2 vertical, boolean inside) {
        return this;
    }

    /** backgroundColorInt(color) */
    public g a(int color) {
        backgroundColor = color;
        return this;
    }

    /** backgroundBlurRadius(radius): stored, not drawn. */
    public g a(float radius) {
        blurRadius = radius;
        return this;
    }

    /** contentAnim(anim) */
    public g a(i_2.m_2 anim) {
        contentAnim = anim;
        return this;
    }

    /** bindData(binder): every binder runs, in order, on each show. */
    public g a(i_2.n_2 binder) {
        binders.add(binder);
        return this;
    }

    /** onClick(viewId, listener) */
    public g a(int viewId, i_2.o_2 listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    /** onClickToDismiss(viewId, viewIds...) */
    public g a(int viewId, int... viewIds) {
        a(viewId, (l, v) -> l.a());
        for (int id : viewIds) {
            a(id, (l, v) -> l.a());
        }
        return this;
    }

    /** show(): attaches at once; does nothing while showing. */
    public void c() {
        if (layer != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        layer.setClickable(true);
        if (content == null) {
            content = LayoutInflater.from(activity).inflate(contentLayoutId, layer, false);
        }
        FrameLayout.LayoutParams params = content.getLayoutParams() instanceof FrameLayout.LayoutParams
                ? (FrameLayout.LayoutParams) content.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.CENTER;
        layer.addView(content, params);
        decor.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (Map.Entry<Integer, i_2.o_2> entry : clickListeners.entrySet()) {
            i_2.o_2 listener = entry.getValue();
            content.findViewById(entry.getKey()).setOnClickListener(v -> listener.onClick(this, v));
        }
        for (i_2.n_2 binder : binders) {
            binder.bind(this);
        }
        runAnim(true);
    }

    /** dismiss(): detaches at once. */
    public void a() {
        if (layer == null) {
            return;
        }
        runAnim(false);
        layer.removeView(content);
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
    }

    /** isShow() */
    public boolean b() {
        return layer != null;
    }

    /** getView(viewId) */
    public <V extends View> V c(int viewId) {
        return content.findViewById(viewId);
    }

    // Animations are ended as soon as they start, so the content is at once in its final state.
    private void runAnim(boolean in) {
        if (contentAnim == null) {
            return;
        }
        Animator animator = in ? contentAnim.inAnim(content) : contentAnim.outAnim(content);
        if (animator != null) {
            animator.start();
            animator.end();
        }
    }
}
