/*
 * Shows each asset path in imgList as an ImageView thumbnail, decoding the asset again at every
 * bind, and reports taps to the ClickInterface given in the constructor.
 */
package com.bralerex.animalcoloringbookmandaladoodle.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<String> imgList;
    ClickInterface clickInterface;

    public interface ClickInterface {
        void recItemClick(View view, int pos);
    }

    public SelectImageAdapter(Context context, List<String> imgList, ClickInterface clickInterface) {
        this.context = context;
        this.imgList = imgList;
        this.clickInterface = clickInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new ImageView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Paths are opened as given, so entries must include their folder, like
        // img_icon/square.png; each bind opens and closes its own stream.
        try (InputStream in = context.getAssets().open(imgList.get(position))) {
            ((ImageView) holder.itemView).setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it follows moved items; it is NO_POSITION
                // (-1) while the holder has none.
                clickInterface.recItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }
}
