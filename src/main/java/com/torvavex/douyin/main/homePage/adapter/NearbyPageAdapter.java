/*
 * Shows Video items as item_image rows in a RecyclerView, loading cover and avatar through
 * CuckooUtils with placeholder drawables and filling nickname, follow count and title. A tap on a
 * cover hands the whole list and the row position to the VideoOnClickLister. The list is kept by
 * reference, so a caller that changes it must notify the adapter.
 */
package com.torvavex.douyin.main.homePage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvavex.douyin.R;
import com.torvavex.douyin.main.homePage.bean.Video;
import com.torvavex.douyin.main.video.VideoOnClickLister;
import com.torvavex.douyin.utils.CuckooUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearbyPageAdapter extends RecyclerView.Adapter{
    private Context mContext;
    private List<Video> mData;
    /**
     * Receives every cover tap; it is final and not null-checked, so a null listener only shows up
     * when a cover is tapped.
     */
    private final VideoOnClickLister click;

    public NearbyPageAdapter(Context mContext, List<Video> data, VideoOnClickLister click) {
        this.mContext = mContext;
        this.mData = data;
        this.click = click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops item_image's root layout params, and RecyclerView
        // then gives the row its default params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_image, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        Video video = mData.get(position);

        CuckooUtils.loadNetImgToView(video.getImg(), myViewHolder.videoImg, R.drawable.pic_public_cover);
        myViewHolder.videoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.onItemClick(mData,position);
            }
        });
        CuckooUtils.loadNetAndErrorImg(video.getHeadpic(), myViewHolder.ownerImg, R.mipmap.ic_launcher);
        myViewHolder.ownerName.setText(video.getNickname());
        // String.valueOf is needed because setText(int) would treat the count as a string resource
        // id.
        myViewHolder.likeNum.setText(String.valueOf(video.getFollow_num()));
        myViewHolder.videoTitle.setText(video.getTitle());
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        if (mData != null) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView videoImg;  //视频封面
        private CircleImageView ownerImg;  //用户头像
        private TextView ownerName;  //用户名
        private TextView likeNum;  //喜欢的人数
        private TextView videoTitle; //视频标题

        public MyViewHolder(View view) {
            super(view);
            videoImg = (ImageView) view.findViewById(R.id.video_img);
            ownerName = (TextView) view.findViewById(R.id.owner_name);
            videoTitle = (TextView) view.findViewById(R.id.video_title);
            ownerImg = (CircleImageView)view.findViewById(R.id.owner_img);
            likeNum = (TextView)view.findViewById(R.id.like_num);
        }
    }
}
