/*
 * Shows picked media for a publish screen as a grid. While fewer than maxSelectNum items are
 * present, an add tile follows them. The item count and view type both derive from mediaList's
 * size: positions below the size show media, and the position equal to the size is the add tile.
 * Each media tile has a delete control that removes the item from mediaList and notifies the
 * adapter, plus optional click and long-click callbacks through ItemListener; the add tile calls
 * AddListener. setMediaList only swaps the reference and sends no change notification.
 */
package com.fentefen.mall.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.fentefen.mall.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishImageAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private AddListener addListener;
    protected ItemListener listener;
    /**
     * setMediaList stores the caller's list itself, so deletes made here remove items from that
     * same list.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Upper bound on media; once it is reached, the add tile disappears.
     */
    private int maxSelectNum = 9;

    public interface ItemListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, ImageViewHolder holder);
    }

    public void setItemListener(ItemListener listener) {
        this.listener = listener;
    }

    public interface AddListener {
        void onAddClick();
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit. With the default of 9, three items
        // give 4 slots and nine items give exactly 9.
        return mediaList.size() < maxSelectNum ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_IMG;
    }

    private static final int TYPE_IMG = 2;
    private static final int TYPE_ADD = 1;

    public PublishImageAdapter(Context context, AddListener addListener) {
        super();
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addListener = addListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    private boolean isAddPosition(int position) {
        // Both branches of the ternary yield mediaList.size(), so the add tile is the slot just
        // past the last media. When the list is full, that slot is beyond getItemCount and is
        // never bound.
        return position == (mediaList.size() == 0 ? 0 : mediaList.size());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ImageViewHolder) holder, position);
    }

    /**
     * Both view types share one layout; viewType is ignored, and the add tile differs only in what
     * bindViewHolder sets on it.
     */
    public ImageViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View imageView = inflater.inflate(R.layout.discovery_item_publish_image, parent, false);
        return new ImageViewHolder(imageView);
    }

    public void bindViewHolder(final ImageViewHolder holder, int position) {
        // The add tile hides the delete control with INVISIBLE, which keeps its space in the
        // layout.
        if (getItemViewType(position) == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.discovery_image_add);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //添加图片
                    addListener.onAddClick();
                }
            });
            holder.deleteLayout.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because earlier deletes shift items.
                    // NO_POSITION means the holder no longer maps to an item, and then the tap is
                    // ignored.
                    int index = holder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        mediaList.remove(index);
                        notifyItemRemoved(index);
                        // A full list had no add tile; it comes back at the end.
                        if (mediaList.size() == maxSelectNum - 1) {
                            notifyItemInserted(mediaList.size());
                        }
                        // Rebinds from the removed index onward so the remaining tiles, whose
                        // handlers and images were bound to old positions, pick up their new ones.
                        // For example, with the limit 9 and nine items, deleting index 2 leaves 8
                        // and inserts the add tile at 8. It then calls notifyItemRangeChanged(2,
                        // 8).
                        notifyItemRangeChanged(index, mediaList.size());
                    }
                }
            });
            LocalMedia media = mediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Path precedence: a compressed file wins whether or not the item was also cropped, a
            // crop alone uses the crop path, and otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Size is logged in whole kilobytes by integer division; 2500 bytes logs as 2k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }
            Log.i("原图地址::", media.getPath());
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();

            // picture type 2 is a video
            holder.durationView.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio always shows the duration view with the audio icon. Any other media keeps the
            // visibility set above and gets the video icon. The text is the duration formatted by
            // DateUtils.timeParse for each media tile.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.durationView.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(holder.durationView, drawable, 0);
            }
            holder.durationView.setText(DateUtils.timeParse(duration));
            // Audio has no image to load, so a fixed placeholder drawable is shown. Other media
            // are loaded by Glide from the chosen path, center-cropped, with a color placeholder
            // while loading and both source and transformed images cached on disk.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.image.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.market_search_bg)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(holder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(holder.image);
            }
            // Click handlers are attached only if a listener is set when the tile binds, and they
            // read the adapter position at tap time.
            if (listener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        listener.onItemClick(position, v);
                    }
                });

                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int newPosition = holder.getAdapterPosition();
                        listener.onItemLongClick(newPosition, holder);
                        // Returning true consumes the long press so it does not also count as a
                        // click.
                        return true;
                    }
                });
            }
        }
    }


    /**
     * Holds the three views looked up by id; both tile kinds use it.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        LinearLayout deleteLayout;
        ImageView image;
        TextView durationView;

        public ImageViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.fiv);
            deleteLayout = (LinearLayout) itemView.findViewById(R.id.ll_del);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

}
