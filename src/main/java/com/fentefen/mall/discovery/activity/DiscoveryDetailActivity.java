/*
 * Shows one discovery post by id: a video player or an image banner, the author's name and avatar,
 * the text, like, sales and share counts, and a pager with two goods tabs. initViews reads the id
 * and calls loadDetail, whose success callback stores detailBean and runs bindDetailData to fill
 * every view and wire the pager and scroll listeners. The like, buy, share and delete handlers all
 * read detailBean and share one lastClickTime, so a tap on any of them blocks the others for a
 * second. Liking or deleting returns a DiscoveryDetailBackBean under result code 6000. Files
 * downloaded for sharing are kept in downloadedFiles and deleted in onDestroy.
 */
package com.fentefen.mall.discovery.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jzvd.JZVideoPlayer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fentefen.mall.App;
import com.fentefen.mall.DiscoveryDetailActivityBinding;
import com.fentefen.mall.DeviceInfo2;
import com.fentefen.mall.DiscoveryDetailSonFragment;
import com.fentefen.mall.DiscoveryRecommendSkuFragment;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.GoodsOperationListener;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PermissionRequester2;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.R;
import com.fentefen.mall.ShareHelper;
import com.fentefen.mall.UserManager;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.discovery.ShareDialog;
import com.fentefen.mall.discovery.bean.DiscoveryDetailBackBean;
import com.fentefen.mall.market.activity.GoodsDetailActivity;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestDiscoveryDeleteBean;
import com.fentefen.mall.network.bean.RequestDiscoveryDetailBean;
import com.fentefen.mall.network.bean.RequestDiscoveryLikeBean;
import com.fentefen.mall.network.bean.RequestDiscoveryShareBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryDeleteTopicBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryDetailBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryLikeBean;
import com.fentefen.mall.upgrade.simpledownloader.DownloadFileModle;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.DensityUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.ObservableScrollView;
import com.fentefen.mall.widget.album.ImagePreviewHelper;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity passes itself to the binding as its view model in initViews; toShare, toBuy,
 * toCollect and toDelete are its GoodsOperationListener overrides.
 */
public class DiscoveryDetailActivity extends BaseActivity<DiscoveryDetailActivityBinding> implements GoodsOperationListener {

    /**
     * Plain start with no request code, so the caller never receives the DiscoveryDetailBackBean
     * that onBackPressed or a delete sets as the result. The int post id travels under the
     * "DISCOVERY_BEAN" key.
     */
    public static void start(Context context, int id, String source) {
        Intent intent = new Intent(context, DiscoveryDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("DISCOVERY_BEAN", id);
        context.startActivity(intent);
    }

    /**
     * Request code 6000 matches the result code set on back and after a delete, so the calling
     * fragment gets the DiscoveryDetailBackBean in its activity result.
     */
    public static void startFromFragment(Fragment fragment, int id, String source) {
        Intent intent = new Intent(fragment.getContext(), DiscoveryDetailActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("DISCOVERY_BEAN", id);
        fragment.startActivityForResult(intent, 6000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.discovery_detail_activity;
    }

    /**
     * context and discoveryId are set before loadDetail runs, because the request body and later
     * callbacks read them. If the extra is missing, -1 is sent as the id.
     */
    @Override
    protected void initViews() {
        fixBar(((DiscoveryDetailActivityBinding) binding).toolbar);
        context = this;
        binding.setViewModel(this);
        discoveryId = getIntent().getIntExtra("DISCOVERY_BEAN", -1);
        // Scroll position 0 makes the toolbar fully transparent, hides its title and leaves the
        // status bar transparent until the user scrolls.
        updateTitleAlpha(0);
        loadDetail();
    }

    /**
     * Copied from the detail in bindDetailData. It only decides whether the delete icon is
     * visible.
     */
    private boolean isMine;

    /**
     * Stays 0 until the detail has loaded. toBuy opens the goods page with this value.
     */
    private int skuId;

    private int discoveryId;

    private Context context;

    private Drawable likeDrawable;

    private DiscoveryDetailSonFragment showGoodsFragment;

    private DiscoveryRecommendSkuFragment recommendFragment;

    private List<Fragment> fragments;

    private DetailPagerAdapter pagerAdapter;

    /**
     * Height cap for the video and for each banner image, set in bindDetailData to 1.4 screen
     * widths (1080 px wide gives 1512 px).
     */
    private int maxImageHeight;

    /**
     * Null until the first successful load. showLoadError uses this to choose between a full error
     * page and a toast, and the like and copy handlers read it directly.
     */
    private ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean detailBean;

    private ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean.VideoInfoBean videoInfo;

    /**
     * Built on the first delete tap and shown again on later taps, so its confirm callback is
     * created only once.
     */
    private Dialog deleteDialog;

    // 按钮点击间隔时间
    private long lastClickTime = 0;
    private final long clickInterval = 1000;

    /**
     * Set in the permission callback before the download starts and read in the download callback,
     * where it tells the gallery and share helpers whether the files are a video.
     */
    private boolean isVideo = false;

    // 下载分享公共组图/分享视频至朋友圈/群聊
    private ShareDialog shareDialog;
    // 截取URL末尾作为文件名的长度
    private int fileSuffixLength = 17;

    // 分享图片/视频
    private List<File> downloadedFiles = new ArrayList<>();

    // 分享
    private ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean.ShareGoodsDataBean shareData;
    // 公共组图
    private List<String> contentImgs = new ArrayList<>();

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback through the video library's static player state when the screen leaves
        // the foreground.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Releases all players before the temporary share files from the last share are deleted.
        JZVideoPlayer.releaseAllVideos();

        if (downloadedFiles.size() > 0) {
            for (int i = 0; i < downloadedFiles.size(); i++) {
                downloadedFiles.get(i).delete();
            }
        }
        super.onDestroy();
    }


    /**
     * Kept parallel to fragments: the entry at each pager position is that page's tab title.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Holds tabShowGoods or tabRecommend, not the raw pager position. onPageSelected writes it and
     * the bottom-of-scroll check reads it.
     */
    private int currentTab = 0;
    /**
     * Together with titleBarHeight, this gives the screen y where the tab strip counts as pinned
     * under the toolbar.
     */
    private int statusBarHeight = 0;
    private int titleBarHeight = 0;
    /**
     * Set by removeGoodsTab. Once it is true, reaching the bottom always loads more
     * recommendations.
     */
    private boolean goodsTabRemoved = false;

    /**
     * Holds the server-given size of each image. setupBanner overwrites each height with the
     * capped display height, and banner scrolling then reads those heights.
     */
    private List<ResponseDiscoveryDetailBean.DataBean.GoodsShowDetailBean.ContentImgListBean> contentImgList
            = new ArrayList<>();

    /**
     * Needs detailBean to be set already. It fills the header views, sizes the media, builds both
     * tab fragments and installs the pager and scroll listeners.
     */
    private void bindDetailData() {
        statusBarHeight = DensityUtils.getStatusBarHeight(context);
        titleBarHeight = DensityUtils.dp2px(48.0F);

        isMine = detailBean.isIsMine();
        skuId = detailBean.getSkuId();
        videoInfo = detailBean.getVideoInfo();
        contentImgs = detailBean.getContentImgs();
        contentImgList = detailBean.getContentImgList();
        shareData = detailBean.getShareGoodsData();

        // The cap is 1.4 screen widths. For example, a 1080 px screen gives a cap of 1512 px.
        maxImageHeight = (int) (App.screenWidth * 1.4);
        // A non-empty video URL wins over images. The banner is set up only when there is no video
        // and at least one image URL.
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl())) {
            // 视频
            ((DiscoveryDetailActivityBinding) binding).videoPlayer.setVisibility(View.VISIBLE);
            ((DiscoveryDetailActivityBinding) binding).banner.setVisibility(View.GONE);
            ((DiscoveryDetailActivityBinding) binding).videoPlayer.setUp(videoInfo.getVideoUrl(),
                    1, "");

            // The player spans the full screen width, and its height keeps the video's aspect
            // ratio.
            ViewGroup.LayoutParams layoutParams = ((DiscoveryDetailActivityBinding) binding).videoPlayer.getLayoutParams();
            layoutParams.width = App.screenWidth;
            // Example: a 720x1280 video on a 1080 px screen gives scale 0.667 and height 1920,
            // which the next check caps at 1512.
            double scale = (double) videoInfo.getWidth() / (double) App.screenWidth;
            int height = (int) (videoInfo.getHeight() / scale);
            if (height > maxImageHeight) {
                // 过长图片限高
                layoutParams.height = maxImageHeight;
            } else {
                layoutParams.height = height;
            }
            ((DiscoveryDetailActivityBinding) binding).videoPlayer.setLayoutParams(layoutParams);
            // The thumbnail goes into the player's own thumbImageView, so it shows until playback
            // starts.
            ImageLoader2.display(context, videoInfo.getVideoThumbnail(), ((DiscoveryDetailActivityBinding) binding).videoPlayer.thumbImageView);
        } else if (contentImgs != null && contentImgs.size() > 0) {
            setupBanner();
        }

        // Each text field is set only when the server value is non-empty; otherwise the layout's
        // default stays.
        if (!TextUtils.isEmpty(detailBean.getUserAvatar())) {
            ImageLoader2.display(context, detailBean.getUserAvatar(), ((DiscoveryDetailActivityBinding) binding).ivDynamicHeader);
        }
        if (!TextUtils.isEmpty(detailBean.getNickName())) {
            ((DiscoveryDetailActivityBinding) binding).tvDynamicName.setText(detailBean.getNickName());
            ((DiscoveryDetailActivityBinding) binding).toolbar.setTitleText(getString(R.string.discovery_detail_title, detailBean.getNickName()));
        }
        if (!TextUtils.isEmpty(detailBean.getContentText())) {
            ((DiscoveryDetailActivityBinding) binding).tvDynamicContent.setText(detailBean.getContentText());
        }
        if (!TextUtils.isEmpty(detailBean.getTime())) {
            ((DiscoveryDetailActivityBinding) binding).tvDynamicTime.setText(detailBean.getTime());
        }

        // Sets the heart icon first. After it, a zero like count shows no text, a zero sales
        // volume shows the buy label, and a zero share count shows the share label; other values
        // show the number.
        updateLikeButton();

        ((DiscoveryDetailActivityBinding) binding).tvLike.setText(
                detailBean.getLikeCount() == 0 ? "" : String.valueOf(detailBean.getLikeCount()));
        ((DiscoveryDetailActivityBinding) binding).tvBuy.setText(
                detailBean.getSalesVolume() == 0 ? context.getString(R.string.discovery_buy)
                        : String.valueOf(detailBean.getSalesVolume()));
        ((DiscoveryDetailActivityBinding) binding).tvShare.setText(
                detailBean.getShareCount() == 0 ? context.getString(R.string.share) : String.valueOf(detailBean.getShareCount()));

        ((DiscoveryDetailActivityBinding) binding).ivDelete.setVisibility(isMine ? View.VISIBLE : View.GONE);

        // A new list is built on every bind, while the adapter below is reused and reads this
        // field on each call.
        fragments = new ArrayList<>();
        showGoodsFragment = DiscoveryDetailSonFragment.newInstance(discoveryId);
        recommendFragment = DiscoveryRecommendSkuFragment.newInstance(discoveryId);

        // Both fragments get the pager, so they can ask it to resize after their content changes.
        showGoodsFragment.setViewPager(((DiscoveryDetailActivityBinding) binding).viewPager);
        recommendFragment.setViewPager(((DiscoveryDetailActivityBinding) binding).viewPager);

        // Recommend is added first, then the goods list is inserted at index tabShowGoods (0). The
        // result is pages [show goods, recommend] with matching titles.
        fragments.add(recommendFragment);
        tabTitles.add(getString(R.string.discovery_goods_recommend));
        fragments.add(tabShowGoods, showGoodsFragment);
        tabTitles.add(tabShowGoods, getString(R.string.discovery_show_goods_her_list));

        // The adapter is created only once; it always reads the current fragments and tabTitles
        // fields.
        if (pagerAdapter == null) {
            pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        }

        ((DiscoveryDetailActivityBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((DiscoveryDetailActivityBinding) binding).slidingTab.setViewPager(((DiscoveryDetailActivityBinding) binding).viewPager);
        ((DiscoveryDetailActivityBinding) binding).slidingTopTab.setViewPager(((DiscoveryDetailActivityBinding) binding).viewPager);
        ((DiscoveryDetailActivityBinding) binding).viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps pager positions to tab constants: page 0 is the show-goods list and page 1
                // is the recommend list, matching the insertion order above.
                switch (position) {
                    case 0:
                        currentTab = tabShowGoods;
                        break;
                    case 1:
                        currentTab = tabRecommend;
                        break;
                    default:
                        break;
                }
                ((DiscoveryDetailActivityBinding) binding).viewPager.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        ((DiscoveryDetailActivityBinding) binding).scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged2(NestedScrollView scrollView, int x, int y
                    , int oldx, int oldy) {
                // The toolbar fade follows the raw scroll offset in pixels.
                updateTitleAlpha(y);

                // Reads the on-screen position of the in-page tab strip. When its top passes under
                // the toolbar, the pinned copy llTop is shown so the tabs stay reachable.
                int[] location = new int[2];
                ((DiscoveryDetailActivityBinding) binding).llSl.getLocationOnScreen(location);
                // Example: a 72 px status bar plus 48 dp at density 3 (144 px) gives a threshold
                // of 216 px.
                if (location[1] < titleBarHeight + statusBarHeight) {
                    ((DiscoveryDetailActivityBinding) binding).llTop.setVisibility(View.VISIBLE);
                } else {
                    ((DiscoveryDetailActivityBinding) binding).llTop.setVisibility(View.GONE);
                }
                /**
                 * ScrollView滑动到底部
                 */
                if (y == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()) {
                    // This runs when y equals the content height minus the viewport height, i.e.
                    // at the very bottom. After the goods tab is removed, the only page left is
                    // the recommend list at position 0, where currentTab would read tabShowGoods,
                    // so the flag routes loading to recommendFragment.
                    if (currentTab == tabRecommend | goodsTabRemoved) {
                        recommendFragment.loadMore();
                    } else if (currentTab == tabShowGoods) {
                        showGoodsFragment.loadMore();
                    }
                }
            }
        });
    }


    /**
     * The drawable is rebuilt each time from isIsLike. setBounds is needed because
     * setCompoundDrawables draws a drawable using its own bounds, and without them the icon would
     * not appear.
     */
    private void updateLikeButton() {
        likeDrawable = getResources().getDrawable(detailBean.isIsLike() ?
                R.drawable.discovery_is_like : R.drawable.discovery_not_like);
        likeDrawable.setBounds(0, 0, likeDrawable.getIntrinsicWidth(),
                likeDrawable.getIntrinsicHeight());
        ((DiscoveryDetailActivityBinding) binding).tvLike.setCompoundDrawables(likeDrawable, null, null, null);
    }

    /**
     * Removes the show-goods page and its title, then refreshes the adapter and both tab strips.
     */
    public void removeGoodsTab() {
        // tabShowGoods is an int, so List.remove removes by index, which drops the first page.
        fragments.remove(tabShowGoods);
        tabTitles.remove(tabShowGoods);
        // Because the adapter returns POSITION_NONE, this change makes the pager rebuild its pages
        // instead of keeping the removed fragment.
        pagerAdapter.notifyDataSetChanged();
        ((DiscoveryDetailActivityBinding) binding).slidingTab.notifyDataSetChanged();
        ((DiscoveryDetailActivityBinding) binding).slidingTopTab.notifyDataSetChanged();
        // Lets the bottom-of-scroll handler send load-more to the recommend list from now on.
        goodsTabRemoved = true;
        ((DiscoveryDetailActivityBinding) binding).viewPager.resetHeight(tabRecommend);
    }

    /**
     * Fetches the detail for discoveryId, tied to the activity lifecycle. The progress view shows
     * loading on subscribe and content on success.
     */
    private void loadDetail() {
        MallApi.discoveryDetail(new RequestDiscoveryDetailBean(discoveryId), getLifecycleProvider(),
                new RequestCallback<ResponseDiscoveryDetailBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                        ((DiscoveryDetailActivityBinding) binding).progressParent.showLoading();
                    }

                    @Override
                    public void onSuccess(ResponseDiscoveryDetailBean model) {
                        try {
                            ((DiscoveryDetailActivityBinding) binding).progressParent.showContent();
                            ((DiscoveryDetailActivityBinding) binding).llTop.setVisibility(View.GONE);

                            // When rc is non-zero or there is no detail, nothing is bound and the
                            // content area stays empty. Exceptions from a missing data object or
                            // from bindDetailData land in the catch.
                            if (model != null && model.getRc() == 0
                                    && model.getData().getGoodsShowDetail() != null) {
                                detailBean = model.getData().getGoodsShowDetail();
                                bindDetailData();
                            }
                        } catch (Exception e) {
                            // A failure during binding is logged and then reported the same way as
                            // a network error.
                            ExceptionLogger.log(e);
                            showLoadError();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showLoadError();
                    }
                });
    }

    /**
     * Also hides any loading dialog left open by an action request.
     */
    private void showLoadError() {
        hideLoadingDialog();
        // With no detail loaded yet, a full-page error with a retry button is shown; retry simply
        // calls loadDetail again. Once a detail has been shown, only a toast appears.
        if (detailBean == null) {
            ((DiscoveryDetailActivityBinding) binding).progressParent.showError(R.drawable.common_page_error_bg,
                    null, getString(R.string.common_page_error_text), getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDetail();
                        }
                    });
        } else {
            // The toast text depends on connectivity: a request-failure message when online, a
            // network message when offline.
            ToastUtils.show(DeviceInfo2.isNetworkConnected(this) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }


    //设置banner
    private void setupBanner() {

        // Turns each image's server size into a display height at full screen width. Example: 1080
        // px screen, 540x720 image gives scale 0.5 and height 1440, which stays under the 1512
        // cap.
        for (int i = 0; i < contentImgList.size(); i++) {
            double scale = (double) contentImgList.get(i).getWidth() / (double) App.screenWidth;
            int height = (int) (contentImgList.get(i).getHeight() / scale);
            // A zero height comes out when the server height is 0, and also when width and height
            // are both 0, since 0/0 is NaN and casts to 0. Both cases get the full cap.
            if (height == 0) {
                height = maxImageHeight;
            }
            contentImgList.get(i).setHeight(height > maxImageHeight ? maxImageHeight : height);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((DiscoveryDetailActivityBinding) binding).banner.getLayoutParams();
        // The banner starts at the first image's height, capped the same way. Later pages are
        // resized while swiping.
        if (!contentImgList.isEmpty()) {
            layoutParams.width = App.screenWidth;
            double scale = (double) contentImgList.get(0).getWidth() / (double) App.screenWidth;
            int height = (int) (contentImgList.get(0).getHeight() / scale);
            layoutParams.height = height > maxImageHeight ? maxImageHeight : height;
            ((DiscoveryDetailActivityBinding) binding).banner.setLayoutParams(layoutParams);
        }
        ((DiscoveryDetailActivityBinding) binding).banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // fitCenter fits each image inside the banner without cropping it.
                RequestOptions options = new RequestOptions().fitCenter();
                Glide.with(context).load(model).apply(options).into(itemView);
            }
        });
        ((DiscoveryDetailActivityBinding) binding).banner.setAutoPlayAble(false);
        ((DiscoveryDetailActivityBinding) binding).banner.setData(contentImgs, null);

        // One empty Rect per URL is passed to the previewer next to the URL list, so both lists
        // have the same length as contentImgs.
        List<Rect> rects = new ArrayList<>();
        final List<String> imageUrls = new ArrayList<>();
        for (String url : contentImgs) {
            imageUrls.add(url);
            rects.add(new Rect());
        }

        ((DiscoveryDetailActivityBinding) binding).banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // Opens the full-screen preview at the tapped index over all post images.
                ImagePreviewHelper.previewImages(DiscoveryDetailActivity.this, imageUrls, rects, position);
            }
        });

        ((DiscoveryDetailActivityBinding) binding).banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Blends the heights of the current and next page by swipe progress. Example:
                // heights 1512 and 810 at offset 0.5 give 1161. The last page has no next page, so
                // it is skipped. Heights are read from contentImgList by banner position, so that
                // list is expected to line up with contentImgs.
                if (position != contentImgList.size() - 1) {
                    float preHeight = contentImgList.get(position).getHeight() * (1 - positionOffset)
                            + contentImgList.get(position + 1).getHeight() * positionOffset;
                    int scrollHeight = (int) (preHeight);
                    ViewGroup.LayoutParams layoutParams = ((DiscoveryDetailActivityBinding) binding).banner.getLayoutParams();
                    layoutParams.height = scrollHeight;
                    ((DiscoveryDetailActivityBinding) binding).banner.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Requires login. The dialog listener reuses the shared one-second debounce before acting on a
     * button.
     */
    @Override
    public void toShare(View view) {
        if (UserManager.getInstance().requireLogin()) {
            showShareDialog(new ShareDialog.ShareDialogListener() {
                @Override
                public void onShareClick(View view) {
                    long currentTime = System.currentTimeMillis();
                    // The same lastClickTime guards buy, like and delete too, so any of these taps
                    // within 1000 ms of another is ignored.
                    if (currentTime - lastClickTime > clickInterval) {
                        lastClickTime = currentTime;
                        switch (view.getId()) {
                            // The moments button downloads the media and shares it to moments, the
                            // friend button sends a mini-program card, the download button saves
                            // to the gallery, and the copy button copies the post text.
                            case R.id.ll_wechat_moment:
                                // 朋友圈
                                downloadAndShare(false, false);
                                break;
                            case R.id.ll_wechat_friend:
                                // 好友
                                shareWebPage();
                                break;
                            case R.id.ll_download:
                                // 下载
                                downloadAndShare(true, true);
                                break;
                            case R.id.ll_copy:
                                // 复制
                                AppUtils.copyText(context, detailBean.getContentText());
                                shareDialog.dismiss();
                                break;
                            case R.id.mBtn_Cancel:
                                // 取消
                                shareDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                }
            }, false, discoveryId);
            // Resetting the clock when the dialog opens means a button tapped within one second of
            // opening is ignored.
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing when the detail has no share data, and the dialog then stays open. This path
     * does not call reportShare.
     */
    private void shareWebPage() {
        if (shareData != null) {
            MallApi.loadBitmap(this, getLifecycleProvider(), shareData.getImageUrl(), new RequestCallback<Bitmap>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    showLoadingDialog();
                }

                @Override
                public void onSuccess(Bitmap bitmap) {
                    // The bitmap loaded from the share data's image URL is used as the card
                    // thumbnail. The dialog is closed only after a successful load.
                    ShareHelper.shareMiniProgram(shareData.getWebPageUrl(),
                            shareData.getUserName(),
                            shareData.getPath(),
                            shareData.getProgramType(),
                            shareData.getTitle(),
                            shareData.getDesc(),
                            bitmap);
                    if (shareDialog != null) {
                        shareDialog.dismiss();
                    }
                    hideLoadingDialog();
                }

                @Override
                public void onError(String msg) {
                    hideLoadingDialog();
                }
            });
        }

    }

    @Override
    public void toBuy(View view) {
        // Shares the one-second debounce with the other actions and opens the goods page for
        // skuId.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            GoodsDetailActivity.start(context, skuId, "DiscoveryDetailActivity");
        }
    }


    /**
     * Becomes true only after a like succeeds. It is sent back in the result bean on back or
     * delete.
     */
    private boolean hasLiked = false;
    /**
     * Set on the first like tap that passes the debounce, even before the login check. Once it is
     * set, onBackPressed returns a result instead of the default back.
     */
    private boolean hasChanged = false;

    /**
     * Likes only. An already-liked post only shows a toast, and no unlike request is sent.
     */
    @Override
    public void toCollect(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            // Set before the login check, so even a tap that ends on the login prompt makes back
            // navigation return a result.
            hasChanged = true;
            if (UserManager.getInstance().requireLogin()) {
                if (!detailBean.isIsLike()) {
                    MallApi.likeDiscovery(new RequestDiscoveryLikeBean(discoveryId), getLifecycleProvider(),
                            new RequestCallback<ResponseDiscoveryLikeBean>() {
                                @Override
                                public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                    showLoadingDialog();
                                }

                                @Override
                                public void onSuccess(ResponseDiscoveryLikeBean model) {
                                    try {
                                        hideLoadingDialog();
                                        if (model != null) {
                                            if (model.getRc() == 0) {
                                                // On rc 0 the count and like flag are updated
                                                // locally, not reloaded. Then the icon and the
                                                // number are refreshed.
                                                detailBean.setLikeCount(detailBean.getLikeCount() + 1);
                                                detailBean.setIsLike(true);
                                                hasLiked = true;
                                                updateLikeButton();
                                                ((DiscoveryDetailActivityBinding) binding).tvLike.setText(
                                                        String.valueOf(detailBean.getLikeCount()));
                                            } else {
                                                // A non-zero rc shows the server message, or an
                                                // empty toast when the message is null.
                                                ToastUtils.show(model.getMsg() != null ? model.getMsg() : "");
                                            }
                                        }
                                    } catch (Exception e) {
                                        ExceptionLogger.log(e);
                                    }
                                }

                                @Override
                                public void onError(String msg) {
                                    hideLoadingDialog();
                                }
                            });
                } else {
                    ToastUtils.show(R.string.discovery_already_like);
                }
            }
        }
    }

    /**
     * After the debounce, shows a confirm dialog; the delete request runs only from its right
     * button.
     */
    @Override
    public void toDelete(View view) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            // The dialog is built once. Later taps re-show it only if it is hidden and the
            // activity is not finishing.
            if (deleteDialog == null) {
                deleteDialog = DialogFactory.showCustomServiceDialog(this,
                        getString(R.string.delete_dialog_content), getString(R.string.btn_cancel),
                        getString(R.string.btn_sure),
                        new ConfirmListener() {

                            @Override
                            public void onLeftClick() {
                            }

                            @Override
                            public void onRightClick() {
                                // Confirming sends the delete request for discoveryId. The left
                                // button does nothing.
                                MallApi.deleteDiscovery(new RequestDiscoveryDeleteBean(discoveryId), getLifecycleProvider(),
                                        new RequestCallback<ResponseDiscoveryDeleteTopicBean>() {

                                            @Override
                                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                                showLoadingDialog();
                                            }

                                            @Override
                                            public void onSuccess(ResponseDiscoveryDeleteTopicBean response) {
                                                try {
                                                    // Only rc 0 ends the screen. The result bean carries
                                                    // true as its second argument and the current like
                                                    // state.
                                                    if (response != null && response.getRc() == 0) {
                                                        Intent intent = new Intent();
                                                        intent.putExtra(String.valueOf(6000),
                                                                new DiscoveryDetailBackBean(discoveryId, true, hasLiked));
                                                        setResult(6000, intent);
                                                        finish();
                                                    }
                                                } catch (Exception e) {
                                                    ExceptionLogger.log(e);
                                                }
                                                // Runs after both a success and a non-zero rc; a
                                                // non-zero rc gives the user no message.
                                                hideLoadingDialog();
                                            }

                                            @Override
                                            public void onError(String msg) {
                                                hideLoadingDialog();
                                                ToastUtils.show(msg);
                                            }
                                        });
                            }
                        });
            } else if (!deleteDialog.isShowing() && !isFinishing()) {
                // Re-shows the dialog built on the first tap, which keeps its original confirm
                // callback.
                deleteDialog.show();
            }
        }
    }

    /**
     * With no like tapped, back behaves normally. Otherwise a DiscoveryDetailBackBean with false
     * as its second argument and hasLiked goes back under result code 6000.
     */
    @Override
    public void onBackPressed() {
        if (!hasChanged) {
            super.onBackPressed();
        } else {
            Intent intent = new Intent();
            intent.putExtra(String.valueOf(6000),
                    new DiscoveryDetailBackBean(discoveryId, false, hasLiked));
            setResult(6000, intent);
            finish();
        }
    }

    /**
     * Serves the prebuilt fragments and titles from the activity's lists instead of creating pages
     * itself.
     */
    private class DetailPagerAdapter extends FragmentStatePagerAdapter {

        public DetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the pager that every page position may have changed on notifyDataSetChanged,
            // so a removed fragment is dropped.
            return POSITION_NONE;
        }

    }

    /**
     * The dialog is created once, with the first listener. Later calls reuse it, and only the item
     * id and mode are updated.
     */
    private ShareDialog showShareDialog(ShareDialog.ShareDialogListener listener, boolean myDiscover
            , int discoveryId) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(DiscoveryDetailActivity.this, R.style.transparentFrameWindowStyle, listener);
        }
        // Not shown while finishing, but the id and mode are still set on the dialog.
        if (!isFinishing()) {
            shareDialog.show();
        }
        shareDialog.setItemId(discoveryId);
        if (myDiscover) {
            shareDialog.setMineMode();
        } else {
            shareDialog.setOtherMode();
        }
        return shareDialog;
    }


    /**
     * Needs storage permission. With download true, files go into the gallery; otherwise they are
     * shared, with toFriend choosing the friend share over moments. The two callers pass (false,
     * false) for moments and (true, true) for download.
     */
    private void downloadAndShare(boolean download, boolean toFriend) {
        // A new requester is made on each call. The result lambda runs the whole download flow.
        permissionRequester = new PermissionRequester2(this);
        permissionRequester.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .onResult(permissionResult -> {
                    if (permissionResult.granted) {
                        List<Uri> uris = new ArrayList<>();
                        List<String> imageUrls = detailBean.getContentImgs();

                        List<DownloadInfo> downloadInfos = new ArrayList<>();
                        // A video takes priority over images. Each file name is the last
                        // fileSuffixLength (17) characters of its URL.
                        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getVideoUrl())) {
                            String videoUrl = videoInfo.getVideoUrl();
                            downloadInfos.add(new DownloadFileModle(videoUrl,
                                    videoUrl.substring(videoUrl.length() - fileSuffixLength, videoUrl.length())));
                            isVideo = true;
                            // Sharing a video to moments only shows a notice and returns before
                            // any download starts.
                            if (!toFriend) {
                                ToastUtils.show(R.string.discovery_share_video_notice);
                                return;
                            }
                        } else if (imageUrls != null && imageUrls.size() > 0) {
                            for (int i = 0; i < imageUrls.size(); i++) {
                                String imageUrl = imageUrls.get(i);
                                // URLs that are empty or 17 characters or shorter are skipped, so
                                // they are never downloaded.
                                if (!TextUtils.isEmpty(imageUrl) && imageUrl.length() > fileSuffixLength) {
                                    downloadInfos.add(new DownloadFileModle(imageUrl,
                                            imageUrl.substring(imageUrl.length() - fileSuffixLength, imageUrl.length())));
                                }
                            }
                            isVideo = false;
                        }

                        // Downloads all collected files in one request. Each returned Labeled
                        // carries the local path as its label.
                        MallApi.downloadFiles(getLifecycleProvider(), downloadInfos, new RequestCallback<List<Labeled>>() {
                            @Override
                            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(List<Labeled> response) {
                                try {
                                    if (response != null && response.size() > 0) {
                                        // Download mode adds every returned path to the gallery,
                                        // using isVideo to choose the media type, and does not
                                        // report a share.
                                        if (download) {
                                            for (int i = 0; i < response.size(); i++) {
                                                String path = response.get(i).getLabel();
                                                AppUtils.insertMediaToGallery(context, isVideo, path, 0L);
                                            }
                                            ToastUtils.show(R.string.discovery_download_notice_success);
                                        } else {
                                            // Share mode replaces the previous batch. Only files
                                            // that still exist are shared and kept for deletion in
                                            // onDestroy.
                                            uris.clear();
                                            downloadedFiles.clear();
                                            for (int i = 0; i < response.size(); i++) {
                                                File file = new File(response.get(i).getLabel());
                                                if (file != null && file.exists() && file.isFile()) {
                                                    uris.add(Uri.fromFile(file));
                                                    downloadedFiles.add(file);
                                                }
                                            }
                                            if (toFriend) {
                                                ShareHelper.shareImagesToWeChat(context,
                                                        uris
                                                        , isVideo);
                                            } else {
                                                ShareHelper.shareImagesToWeChatMoments(context,
                                                        detailBean.getContentText(),
                                                        uris);
                                            }
                                            // The share is reported as soon as the share helper
                                            // has been called; whether the user finishes sharing
                                            // is not checked.
                                            reportShare(discoveryId);
                                        }
                                        // Runs for both download and share, but only when at least
                                        // one file came back.
                                        shareDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    ExceptionLogger.log(e);
                                }
                                // Called after both success and logged exceptions, so the loading
                                // dialog does not stay open.
                                hideLoadingDialog();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(R.string.discovery_download_notice_error);
                                hideLoadingDialog();
                            }
                        });

                    } else if (permissionResult.shouldShowRationale) {
                        // Permission was refused but can still be asked for, so only a notice is
                        // shown.
                        ToastUtils.show(R.string.goods_check_write_permission);
                    } else {
                        // In the remaining case, where permission was refused and the system will
                        // not ask again, the app settings page opens instead.
                        PermissionSettingsHelper.openSettings(this);
                    }
                });

    }

    /**
     * Reports the share through shareDiscovery. On rc 0 only the local share count goes up by one,
     * and the like state is left as it is. Failures are silent.
     */
    private void reportShare(int discoveryId) {
        // No loading dialog is shown for this request, since it runs after the share has already
        // happened.
        MallApi.shareDiscovery(new RequestDiscoveryShareBean(discoveryId), getLifecycleProvider(),
                new RequestCallback<ResponseDiscoveryLikeBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ResponseDiscoveryLikeBean model) {
                        try {
                            if (model != null) {
                                if (model.getRc() == 0) {
                                    detailBean.setShareCount(detailBean.getShareCount() + 1);
                                    ((DiscoveryDetailActivityBinding) binding).tvShare.setText(
                                            String.valueOf(detailBean.getShareCount()));
                                } else {
                                    ToastUtils.show(model.getMsg() != null ? model.getMsg() : "");
                                }
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
    }

    @Override
    public void initImmersionBar() {
        // The status bar starts transparent with dark icons, and content draws beneath it. This is
        // why the pinned-tab threshold adds the status bar height.
        immersionBar = ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true, 0.2f)
                .fitsSystemWindows(false);
        immersionBar.init();
    }

    /**
     * Fades the toolbar and status bar in over the first 255 px of scroll, and shows the toolbar
     * title only after 20 px.
     */
    private void updateTitleAlpha(int scrollY) {
        if (scrollY < 255) {
            ((DiscoveryDetailActivityBinding) binding).toolbar.setBackGroundAlfAlpha(scrollY);
            // The colour is an alpha prefix built from 1 - scrollY/255, followed by white. At
            // scrollY 51 the fraction passed is 0.8, and at 0 it is 1.
            String color = String.format("#%s%s",
                    AppUtils.getHexForPercent(1 - (float) scrollY / 255),
                    "FFFFFF");
            immersionBar.statusBarColor(color).init();
        } else {
            ((DiscoveryDetailActivityBinding) binding).toolbar.setBackGroundAlfAlpha(255);
            immersionBar.statusBarColor(R.color.white).init();
        }
        // For 20 px of scroll or less, the title is hidden and the status bar is forced back to
        // transparent, overriding the colour set above.
        if (scrollY > 20) {
            ((DiscoveryDetailActivityBinding) binding).toolbar.setShowTitle(true);
        } else {
            ((DiscoveryDetailActivityBinding) binding).toolbar.setShowTitle(false);
            immersionBar.statusBarColor(R.color.transparent).init();
        }
    }


    /**
     * Page index of each tab, matching the insertion order in bindDetailData. After
     * removeGoodsTab, only the recommend page is left, at index 0.
     */
    private final int tabShowGoods = 0;
    private final int tabRecommend = 1;

}
