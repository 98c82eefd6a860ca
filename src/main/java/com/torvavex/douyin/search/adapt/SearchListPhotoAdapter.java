/*
 * Shows a horizontal row of video covers and reports taps on a cover to a listener supplied by the
 * caller. The adapter reads straight from the list given to its constructor. setDataList refills
 * that same list in place and then redraws every row. Each bound cover gets its own click
 * listener, which passes the tapped view, the bound position and the matching Video to the
 * callback.
 */
package com.torvavex.douyin.search.adapt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.utils.CuckooUtils;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * @Description 文件说明:图片适配器
 */

public class SearchListPhotoAdapter extends RecyclerView.Adapter<SearchListPhotoAdapter.ViewHolder> {
    private Context context;
    private List<Video> dataList;
    /**
     * Must be set through setCallback before any cover is tapped, because the click handler calls
     * it directly.
     */
    public ItemClickHelp callback;

    public ItemClickHelp getCallback() {
        return callback;
    }

    public void setCallback(ItemClickHelp callback) {
        this.callback = callback;
    }

    public SearchListPhotoAdapter(Context context0, List<Video> dataList0) {
        context = context0;
        dataList = dataList0;

    }


    public List<Video> getDataList() {
        return dataList;
    }

    /**
     * Clears and refills the list held since construction instead of replacing the reference, so
     * any other holder of that list sees the new contents too.
     */
    public void setDataList(List<Video> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_lists_pic, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A null or empty image string falls back to the bundled default cover. Any other value is
        // loaded as an image address.
        if (dataList.get(position).getImg() != null && !dataList.get(position).getImg().equals("")) {
            Glide.with(context)
                    .load(dataList.get(position).getImg())
                    .into(holder.circleImage);
            CuckooUtils.loadNetImgToView(dataList.get(position).getImg(), holder.circleImage, R.drawable.pic_public_cover);
        } else {
            Glide.with(context)
                    .load(R.drawable.cover_default)
                    .into(holder.circleImage);
        }
        holder.circleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was last bound. The video is
                // looked up in the current list at that index.
                callback.onClick(v, position, dataList.get(position));

            }
        });
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView circleImage;

        public ViewHolder(View view) {
            super(view);
            // The item_search_lists_pic layout must contain an ImageView with the id imageview.
            circleImage = (ImageView) view.findViewById(R.id.imageview);
        }
    }


    public interface ItemClickHelp {
        void onClick(View view, int position, Video video);
    }

}
