/*
 * Builds one banner page per image URL: it inflates item_more_app, has Glide load the URL into its
 * banner_image view and returns the inflated view.
 */
package com.lb.naming.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.lb.naming.R;
import com.ms.banner.holder.BannerViewHolder;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MoreAppHolder implements BannerViewHolder<String> {
    @Override
    public View createView(Context context, int position, String imageUrl){
        View view= LayoutInflater.from(context).inflate(R.layout.item_more_app,null);
        ImageView imageView=view.findViewById(R.id.banner_image);
        // Rounds only the two top corners, each by 6 dp converted to pixels with zero margin;
        // MultiTransformation applies both in turn, so the bottom corners stay square.
        RoundedCornersTransformation cornerTransform_tl = new RoundedCornersTransformation(SizeUtils.dp2px(6), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation cornerTransform_tr = new RoundedCornersTransformation(SizeUtils.dp2px(6), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        MultiTransformation multi = new MultiTransformation<Bitmap>(cornerTransform_tl,cornerTransform_tr);


        Glide.with(context).load(imageUrl).apply(RequestOptions.bitmapTransform(multi)).into(imageView);
        return view;
        }
}
