/*
 * Shows story categories as a list of rows with an image, name and count, and reports the tapped
 * category to an OnItemClickListener. The adapter reads directly from the list passed in and keeps
 * no copy or filter. Images load asynchronously through Glide, so a row's picture can appear after
 * its text.
 */
package com.ixlemex.khotruyencuoi.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.ixlemex.khotruyencuoi.R;
import com.ixlemex.khotruyencuoi.common.OnItemClickListener;
import com.ixlemex.khotruyencuoi.objects.StoryTypeObject;

import java.util.List;

public class StoryTypeRecyclerViewAdapter extends RecyclerView.Adapter<StoryTypeRecyclerViewAdapter.ViewHolder> {

    /**
     * Bound as given; positions index this list directly.
     */
    private List<StoryTypeObject> itemList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public StoryTypeRecyclerViewAdapter(Context context, List<StoryTypeObject> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public StoryTypeRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means layout parameters declared on the layout's root
        // element are not applied.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_story_type, null);
        return new StoryTypeRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryTypeRecyclerViewAdapter.ViewHolder holder, final int position) {
        final StoryTypeObject item = itemList.get(position);
        // Loads the category image with a half-size thumbnail shown first, then cross-fades to the
        // full image.
        Glide.with(context)
            .load(item.getResImage())
            .thumbnail(0.5f)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.imgStoryType);
        holder.txtStoryTypeName.setText(item.getName());
        holder.txtStoryCount.setText(item.getCount());
        holder.layoutParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click listener must be set before any row is tapped.
                onItemClickListener.onItemClick(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Caches the views of one inflated category row so binding avoids repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgStoryType;
        public TextView txtStoryTypeName, txtStoryCount;
        public MaterialRippleLayout layoutParent;

        public ViewHolder(View itemView) {
            super(itemView);
            imgStoryType = itemView.findViewById(R.id.imgStoryType);
            txtStoryTypeName = itemView.findViewById(R.id.txtStoryTypeName);
            txtStoryCount = itemView.findViewById(R.id.txtStoryCount);
            layoutParent = itemView.findViewById(R.id.layoutParent);
        }

    }
}
