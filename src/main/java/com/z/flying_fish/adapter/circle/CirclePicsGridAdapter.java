/*
 * Shows one post's picture URLs in a grid. Each picture loads through the shared full and
 * thumbnail Glide requests when both are given, and through plain Glide otherwise. Tapping a
 * picture opens PhotoViewActivity with every URL in the grid and the index of the tapped one.
 */
package com.z.flying_fish.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.z.GlideRequest;
import com.z.flying_fish.R;
import com.z.flying_fish.adapter.base.RecyclerBaseAdapter;
import com.z.flying_fish.adapter.base.ViewHolder;
import com.z.flying_fish.ui.circle.activity.PhotoViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CirclePicsGridAdapter extends RecyclerBaseAdapter<String> {

    private GlideRequest<Drawable> fullRequest;
    private GlideRequest<Drawable> thumbRequest;

    public CirclePicsGridAdapter(@NonNull Context context, @NonNull List<String> data, GlideRequest<Drawable> fullRequest, GlideRequest<Drawable> thumbRequest) {
        super(context, data);
        this.fullRequest = fullRequest;
        this.thumbRequest = thumbRequest;
    }


    /**
     * The tap listener keeps the position from bind time, and the URLs are copied into an
     * ArrayList because putStringArrayListExtra takes that type.
     */
    @Override
    protected void bindDataForView(ViewHolder holder, String s, int position) {
        ImageView imageView = holder.getView(R.id.iv_card);
        imageView.setOnClickListener(view -> {
            // The viewer list is every URL in the grid; currentPosition is the tapped one.
            ArrayList<String> list = new ArrayList<>();
            list.addAll(getDataList());
            Intent intent = new Intent(getContext(), PhotoViewActivity.class);
            intent.putStringArrayListExtra("data", list);
            intent.putExtra("currentPosition",position);
            getContext().startActivity(intent);
        });

        // If either request is null, Glide.with(mContext) loads the URL with default options, so
        // no gray placeholder or thumbnail appears.
        if (fullRequest != null && thumbRequest != null){
            fullRequest.load( s )
                    .thumbnail(thumbRequest.load(s))
                    .into(imageView);
        }else {
            Glide.with(mContext).load(s).into(imageView);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each cell inflates item_dynamic_cardview without attaching it, and the RecyclerView adds
        // it itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_cardview, parent, false);
        return new ViewHolder(view);
    }
}
