/*
 * Binds gift items to grid cells inflated from face_image, showing a picture, a name, a price and
 * a highlight on the chosen item. The picture comes either from a URL through ImageLoader2 or from
 * a file in the app's assets, depending on the flag given at construction. The selected position
 * is set only in the constructor, so the highlighted cell cannot change for the life of the
 * adapter.
 */
package com.dratavan.erban.ui.gift.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dratavan.erban.R;
import com.dratavan.erban.image.ImageLoader2;
import com.dratavan.erban.ui.gift.widget.GiftListItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class FaceGVAdapter extends RecyclerView.Adapter<FaceGVAdapter.FaceViewHolder> {

    /**
     * 上下文
     */
    private Context context;

    /**
     * Index into items whose cell gets the chosen background; an index outside the list highlights
     * nothing.
     */
    private int selectedPosition;

    /**
     * True loads each item's image URL; false decodes the item's path as an asset file.
     */
    private boolean useNetworkImages;

    /**
     * Set to the holder bound at the selected position.
     */
    private FaceViewHolder selectedHolder;

    /**
     * 表情数组
     */
    private List<GiftListItem> items;

    public FaceGVAdapter(Context context, List<GiftListItem> items, int selectedPosition, boolean useNetworkImages) {
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.useNetworkImages = useNetworkImages;
    }

    @NonNull
    @Override
    public FaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.face_image, parent, false);
        return new FaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FaceViewHolder holder, int position) {
        GiftListItem item = items.get(position);
        if (useNetworkImages) {
            ImageLoader2.loadImageIfAlive(context, item.getImageUrl(), holder.image);
        } else {
            // try-with-resources closes the asset stream even when decoding fails. A missing asset
            // is only logged, leaving the image view unchanged.
            try (InputStream in = context.getAssets().open(item.getPath())) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                holder.image.setImageBitmap(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // 表情
        holder.name.setText(item.getPath());
        // 钻价
        holder.price.setText(item.getPrice());
        // Both branches set a background, so a recycled cell never keeps the highlight of the item
        // it showed before.
        if (this.selectedPosition == position) {
            holder.root.setBackgroundResource(R.drawable.shape_gift_chose);
            selectedHolder = holder;
        } else {
            holder.root.setBackgroundResource(R.drawable.shape_gift_tran);
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null items list.
        return items.size();
    }

    /**
     * 定义表情项中内容
     *
     */
    class FaceViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;

        ImageView image;

        TextView name;

        TextView price;

        public FaceViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.ll_gift_root);
            image = itemView.findViewById(R.id.face_img);
            name = itemView.findViewById(R.id.face_name);
            price = itemView.findViewById(R.id.face_price);
        }
    }
}
