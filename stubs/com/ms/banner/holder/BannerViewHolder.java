// Stand-in for Banner's page factory (com.ms:Banner-androidx, not served).
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context, int position, T data);
}
