/*
 * Builds each banner page by inflating the pro card layout and setting its image to the bean's
 * background resource.
 */
package com.lb.naming.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.lb.naming.R;
import com.lb.naming.bean.ProBean;
import com.ms.banner.holder.BannerViewHolder;

public class ProViewHolder implements BannerViewHolder<ProBean> {
    @Override
    public View createView(Context context, int position, ProBean proBean) {
        // A new view is inflated for each call, with no parent attached.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pro_vp, null);
        ImageView imageView = view.findViewById(R.id.iv_pro_card);
        imageView.setImageResource(proBean.getBackground());
        return view;
    }
}
