/*
 * Binds one discovery feed post into a recycled row: author, text, linked goods, like/buy/share
 * counters, and a media area that shows a video, an image grid or a single image. bind runs once
 * per item and rebuilds the views and click listeners from that item. Menu, like, share and row
 * taps go back through ItemEventListener with the bound position and the post id. Goods taps and
 * video taps start activities directly. Posts with several images get a nested RecyclerView driven
 * by the inner PicGridAdapter, whose holders are DynamicViewHolder.
 */
package com.fentefen.mall.discovery.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentefen.mall.DiscoveryDynamicItemBinding;
import com.fentefen.mall.DiscoveryDynamicPicItemBinding;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.ItemEventListener;
import com.fentefen.mall.R;
import com.fentefen.mall.discovery.activity.DiscoveryVideoFullscreenActivity;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.network.bean.ResponseDiscoveryBean;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.DensityUtils;
import com.fentefen.mall.widget.album.ImagePreviewHelper;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：发现-动态圈数据
 */
public class DiscoveryDynamicAdapter extends RecyclerHolder<ResponseDiscoveryBean.DataBean.GoodsShowListBean,DiscoveryDynamicItemBinding> {
    /**
     * Used to load images, read resources and strings, and start activities from the click
     * handlers.
     */
    private Activity activity;
    private ItemEventListener listener;
    /**
     * likeDrawable, imageLayoutParams, picAdapter and spanCount are overwritten on each bind, so
     * they only reflect the most recently bound item, not the item a later click belongs to.
     */
    private Drawable likeDrawable;
    private LinearLayout.LayoutParams imageLayoutParams;
    private PicGridAdapter picAdapter;
    private int spanCount;

    public DiscoveryDynamicAdapter(ViewGroup parent, Activity activity, ItemEventListener listener) {
        super(parent, R.layout.discovery_dynamic_item);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Empty text and icon values clear that field, so a recycled holder does not keep the previous
     * item's value.
     */
    @Override
    public void bind(final int position, final ResponseDiscoveryBean.DataBean.GoodsShowListBean item) {
        if(!TextUtils.isEmpty(item.getGoodsIcon())){
            ImageLoader2.loadIcon(activity,item.getGoodsIcon(),binding.ivDynamicGoods);
        }else{
            binding.ivDynamicGoods.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(item.getUserAvatar())){
            ImageLoader2.loadIcon(activity,item.getUserAvatar(),binding.ivDynamicHeader);
        }else{
            binding.ivDynamicHeader.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(item.getNickName())){
            binding.tvDynamicName.setText(item.getNickName());
        }else{
            binding.tvDynamicName.setText("");
        }
        if(!TextUtils.isEmpty(item.getContentText())){
            binding.tvDynamicContent.setText(item.getContentText());
        }else{
            binding.tvDynamicContent.setText("");
        }
        if(!TextUtils.isEmpty(item.getGoodsTitle())){
            binding.tvDynamicGoods.setText(item.getGoodsTitle());
        }else{
            binding.tvDynamicGoods.setText("");
        }
        if(!TextUtils.isEmpty(item.getTime())){
            binding.tvDynamicTime.setText(item.getTime());
        }else{
            binding.tvDynamicTime.setText("");
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first; without setBounds the icon would have empty bounds and not appear.
        likeDrawable =
                activity.getResources().getDrawable(item.isLike()?R.drawable.discovery_is_like:R.drawable.discovery_not_like);
        likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(),
                likeDrawable.getIntrinsicHeight());

        binding.tvLike.setCompoundDrawables(
                likeDrawable, null, null, null);
        // A zero count shows the label string instead of "0": likeCount 12 shows "12", while
        // likeCount 0 shows the discovery_like text. Sales and shares follow the same rule.
        binding.tvLike.setText(item.getLikeCount() == 0 ? activity.getString(R.string.discovery_like) : String.valueOf(item.getLikeCount()));
        binding.tvBuy.setText(item.getSalesVolume() == 0 ? activity.getString(R.string.discovery_buy) : String.valueOf(item.getSalesVolume()));
        binding.tvShare.setText(item.getShareCount() == 0 ? activity.getString(R.string.share) : String.valueOf(item.getShareCount()));
        binding.ivMenu.setVisibility(item.isMine()?View.VISIBLE:View.GONE);//自己营单才显示出来
        //*************************设置点击事件
        binding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemMoved(position, item.getId());//菜单 附带传递数据id
            }
        });
        binding.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞
                listener.onItemRemoved(position, item.getId());
            }
        });
        binding.rlBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Buying and tapping the goods block both open goods detail for the same skuId
                // with the same source tag.
                GoodsDetailActivity.start(activity, item.getSkuId(), "DiscoveryFragment");
            }
        });
        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChanged(position, item.getId());//分享，动态的条目id
            }
        });
        final List<String> contentImgs = item.getContentImgs();
        final ResponseDiscoveryBean.DataBean.GoodsShowListBean.VideoInfoBean videoInfo = item.getVideoInfo();
        // A video takes precedence over images, and each branch shows exactly one of videoPlayer,
        // rvDynamicImg and ivDynamicSingle. With neither video nor images, all three are hidden.
        if(videoInfo!=null &&!TextUtils.isEmpty(videoInfo.getVideoUrl())){
            binding.videoPlayer.setVisibility(View.VISIBLE);
            binding.rvDynamicImg.setVisibility(View.GONE);
            binding.ivDynamicSingle.setVisibility(View.GONE);
            ViewGroup.LayoutParams videoLayoutPara = binding.videoPlayer.getLayoutParams();
            // The size comes from AppUtils.computeLayoutParams for the video's width and height,
            // with rvDynamicImg as the reference view. Only width and height are copied, so the
            // player's other layout params stay as inflated.
            ViewGroup.LayoutParams layoutParams = AppUtils.computeLayoutParams(binding.rvDynamicImg,videoInfo.getWidth(),videoInfo.getHeight());
            videoLayoutPara.height= layoutParams.height;
            videoLayoutPara.width = layoutParams.width;
            binding.videoPlayer.setLayoutParams(videoLayoutPara);
            if(!TextUtils.isEmpty(videoInfo.getVideoThumbnail())){
                ImageLoader2.loadPicture(activity,videoInfo.getVideoThumbnail(),binding.ivVideoPlayer);
            }else{
                binding.ivVideoPlayer.setImageDrawable(null);
            }
            // The URL is read from the captured videoInfo at tap time and handed to the fullscreen
            // player.
            binding.videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DiscoveryVideoFullscreenActivity.launch(activity,videoInfo.getVideoUrl(),
                            "DiscoveryFragment");
                }
            });
        }else if(contentImgs!=null && contentImgs.size()>0){
            if(contentImgs.size()>1){
                // Grid shape depends on the image count. Two or four images use two columns with
                // wrap-content width, so four makes a 2x2 block. Three, or five and more, use
                // three columns across the full width. For example, 5 images give spanCount 3,
                // laid out as rows of 3 and 2.
                if (contentImgs.size() >= 3 && contentImgs.size()!=4) {
                    spanCount = 3;
                    imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }else{
                    spanCount = 2;
                    imageLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Both grid shapes get 13 dp side margins, converted to pixels.
                imageLayoutParams.setMargins(DensityUtils.dpToPx(13), 0, DensityUtils.dpToPx(13), 0);
                binding.rvDynamicImg.setLayoutParams(imageLayoutParams);
                binding.videoPlayer.setVisibility(View.GONE);
                binding.rvDynamicImg.setVisibility(View.VISIBLE);
                binding.ivDynamicSingle.setVisibility(View.GONE);
                // A new layout manager and adapter are created on each bind in this branch, so the
                // span count and image list match this item. Auto-measure lets the nested grid
                // size itself to its rows.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
                gridLayoutManager.setAutoMeasureEnabled(true);
                binding.rvDynamicImg.setLayoutManager(gridLayoutManager);
                // PicGridAdapter copies the URLs into its own list.
                picAdapter = new PicGridAdapter(contentImgs);
                picAdapter.setHasStableIds(true);
                binding.rvDynamicImg.setAdapter(picAdapter);
                binding.ivDynamicSingle.setVisibility(View.GONE);
            }else{
                binding.rvDynamicImg.setVisibility(View.GONE);
                binding.videoPlayer.setVisibility(View.GONE);
                binding.ivDynamicSingle.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams1 = binding.ivDynamicSingle.getLayoutParams();
                // The single image is sized from the first entry of getContentImgList, a list
                // separate from the URL list contentImgs; both are read at index 0. The computed
                // width and height are written into the view's existing params object.
                ViewGroup.LayoutParams layoutParams = AppUtils.computeLayoutParams(binding.rvDynamicImg,item.getContentImgList().get(0).getWidth(),item.getContentImgList().get(0).getHeight());
                layoutParams1.height=layoutParams.height;
                layoutParams1.width=layoutParams.width;
                ImageLoader2.loadPicture(activity,contentImgs.get(0),binding.ivDynamicSingle);
                binding.ivDynamicSingle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入图片大图展示，只要一张图片
                        Rect bounds = new Rect();;
                        binding.ivDynamicSingle.getGlobalVisibleRect(bounds);
                        ImagePreviewHelper.previewImages(activity,contentImgs,bounds,0);
                    }
                });
            }
        }else{
            binding.videoPlayer.setVisibility(View.GONE);
            binding.rvDynamicImg.setVisibility(View.GONE);
            binding.ivDynamicSingle.setVisibility(View.GONE);
        }
        binding.llGoodsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsDetailActivity.start(activity, item.getSkuId(), "DiscoveryFragment");
            }
        });
        // Tapping anywhere else in the row reports the post id through onItemSelected.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position, item.getId());//条目动态id
            }
        });
    }

    /**
     * Adapter for the nested image grid. Its click handler reads the outer row's binding, so it
     * belongs to the row that created it.
     */
    private class PicGridAdapter extends RecyclerView.Adapter {

        /**
         * Holds a private copy filled in the constructor, so later changes to the post's list do
         * not reach the grid.
         */
        List<String> imageUrls = new ArrayList<>();

        private PicGridAdapter(List<String> imageUrls) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
        }

        public DynamicViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.discovery_dynamic_pic_item,parent, false);
            return new DynamicViewHolder(v);
        }

        public void bindPicture(DynamicViewHolder holder, final int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击进入图片浏览
                    List<Rect> rectList = new ArrayList<>();
                    // Builds one screen rectangle per image by taking the grid's child at index i
                    // for adapter position i. It then opens the preview at the tapped position
                    // with all URLs and rectangles. This pairing relies on each image being a
                    // laid-out child, in order.
                    for (int i = 0; i < binding.rvDynamicImg.getAdapter().getItemCount(); i++) {
                        Rect bounds = new Rect();
                        binding.rvDynamicImg.getChildAt(i).getGlobalVisibleRect(bounds);
                        rectList.add(bounds);
                    }
                    ImagePreviewHelper.previewImages(activity,imageUrls,rectList,position);
                }
            });
            ImageLoader2.loadPicture(activity, imageUrls.get(position), holder.binding.ivDiscovery);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Each holder from onCreateViewHolder is a DynamicViewHolder, so the cast holds.
            bindPicture((DynamicViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public int getItemCount() {
            return imageUrls == null ? 0 : imageUrls.size();
        }
    }

    private class DynamicViewHolder extends RecyclerView.ViewHolder {
        DiscoveryDynamicPicItemBinding binding = null;

        public DynamicViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches the generated binding for the inflated pic item
            // layout, giving typed access to ivDiscovery.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
