/*
 * Shows the chosen report photos plus one trailing add-photo cell. Binding a position equal to
 * photos.size() draws the add cell, and any lower position draws the photo at that index with a
 * delete button. Taps go to the ItemClickHelper set by setItemClickHelper: the delete button
 * passes its position to deltete, and the add cell calls takephoto. setPhotos only swaps the list
 * reference, so the rows reflect it once the adapter is notified.
 */
package com.torvavex.douyin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvavex.douyin.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ReportPhotoEditAdapter extends RecyclerView.Adapter<ReportPhotoEditAdapter.ViewHolder> {
    private Context context;
    /**
     * The constructor replaces this with the caller's list, which is read directly, so edits there
     * change which photo each position maps to.
     */
    private ArrayList<String> photos=new ArrayList<>();
    private ItemClickHelper itemClickHelper;
    public ReportPhotoEditAdapter(Context context, ArrayList<String> photos){
        this.context=context;
        this.photos=photos;
    }

    public void setItemClickHelper(ItemClickHelper itemClickHelper){
        this.itemClickHelper=itemClickHelper;
    }

    /**
     * Host callbacks: deltete receives the index of a photo row, and takephoto is called from the
     * add cell.
     */
    public interface ItemClickHelper{
        void deltete(int position);
        void takephoto();
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos=photos;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView photodetail;
        public ImageView photodelete;

        public ViewHolder(View view){
            super(view);
            photodetail = (ImageView)view.findViewById(R.id.report_photo);
            photodelete = (ImageView)view.findViewById(R.id.photo_delete);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_photo, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An index equal to size is the extra slot that getItemCount adds. With 2 photos,
        // positions 0 and 1 are photos and position 2 is the add cell.
        if(position==photos.size()){
            Glide.with(context).load(R.drawable.upload_photo_icon).into(holder.photodetail);
            holder.photodelete.setVisibility(View.GONE);
            // Four photos is the limit, so the add cell's image is hidden. The holder is reused,
            // so visibility is set on every bind.
            if(photos.size()==4){
                holder.photodetail.setVisibility(View.GONE);
            }else{
                holder.photodetail.setVisibility(View.VISIBLE);
            }
        }else{
            // Both views are made visible again because this holder may last have been an add cell
            // that hid them.
            holder.photodetail.setVisibility(View.VISIBLE);
            holder.photodelete.setVisibility(View.VISIBLE);
            Log.d("lyphoto",photos.get(position));
            Glide.with(context).load(photos.get(position)).into(holder.photodetail);
            holder.photodelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickHelper.deltete(position);
                }
            });
        }

        // The listener is attached on every bind, so the position it captures matches the current
        // binding.
        holder.photodetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(position==photos.size()){
                    itemClickHelper.takephoto();
                }else{
                    itemClickHelper.deltete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The extra one reserves the add cell, so an empty photo list still shows one item.
        return photos.size()+1;
    }


}
