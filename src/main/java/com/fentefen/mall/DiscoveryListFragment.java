/*
 * Shows the paged discovery feed in a swipe-to-refresh list and handles the actions raised from
 * its rows. loadDiscoveryList requests ten posts per page and keeps goodsList in step with the
 * adapter, so row callbacks can check a post id against its index before acting. Row events arrive
 * through the ItemEventListener methods: opening a post or the composer, liking, deleting through
 * a confirm dialog, and a share dialog. The share dialog's buttons copy text, send a mini program
 * card, or fetch images or video to share to WeChat or save to the gallery. Likes, shares and
 * results from other screens update single rows in place, while deletes and reloads reset the
 * adapter data.
 */
package com.fentefen.mall;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.fentefen.mall.base.BaseFragment2;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.discovery.ShareDialog;
import com.fentefen.mall.discovery.activity.DiscoveryDetailActivity;
import com.fentefen.mall.discovery.activity.DiscoveryIssueDynamicActivity;
import com.fentefen.mall.discovery.adapter.DiscoveryDynamicAdapter;
import com.fentefen.mall.discovery.bean.DiscoveryDetailBackBean;
import com.fentefen.mall.me.ui.ConfirmListener;
import com.fentefen.mall.me.ui.DialogFactory;
import com.fentefen.mall.network.bean.RequestDiscoveryDeleteBean;
import com.fentefen.mall.network.bean.RequestDiscoveryLikeBean;
import com.fentefen.mall.network.bean.RequestDiscoveryListBean;
import com.fentefen.mall.network.bean.RequestDiscoveryShareBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryDeleteTopicBean;
import com.fentefen.mall.network.bean.ResponseDiscoveryLikeBean;
import com.fentefen.mall.upgrade.simpledownloader.DownloadFileModle;
import com.fentefen.mall.upgrade.simpledownloader.DownloadInfo;
import com.fentefen.mall.upgrade.simpledownloader.Labeled;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.onerecycler.OneLoadingLayout;
import com.fentefen.mall.widget.onerecycler.RecyclerHolder;
import com.fentefen.mall.widget.onerecycler.RecyclerItemFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class DiscoveryListFragment extends BaseFragment2<DiscoveryViewpagerFragmentBinding> implements ItemEventListener {

    /**
     * Next page to ask for on load-more; a refresh always asks for page 1 and then sets this to 2,
     * and each non-empty load-more adds one.
     */
    private int page = 1;
    /**
     * Mirror of the rows the adapter shows, kept in the same order so that an index from a row
     * callback reads the same post here.
     */
    private List<ResponseDiscoveryBean.DataBean.GoodsShowListBean> goodsList = new ArrayList<>();
    /**
     * Index of the row whose share dialog was opened last; the dialog's listener reads this field
     * rather than a captured index, because the dialog keeps the listener it was first built with.
     */
    private int clickedPosition = -1;
    private ShareDialog shareDialog;
    private Context context;
    private boolean isVideo = false;
    private ResponseDiscoveryBean.DataBean.GoodsShowListBean.ShareGoodsDataBean shareData;
    private PermissionRequester2 permissionHelper;
    /**
     * Number of trailing URL characters passed with each URL to DownloadFileModle; a URL of 60
     * characters gives substring(43, 60).
     */
    private int suffixLength = 17;
    /**
     * Static, so the 1500 ms tap guard is shared by every instance and by both onItemClick and the
     * share buttons: a tap at 10000 ms sets it, one at 11000 ms is ignored, one at 11600 ms
     * passes.
     */
    private static long lastClickTime;
    /**
     * Files handed to WeChat by the latest share; cleared before each such share and deleted in
     * onDestroy.
     */
    private List<File> downloadedFiles = new ArrayList<>();
    /**
     * Taken from the latest successful response; load-more only sends a request while this is
     * true.
     */
    private boolean hasMore;
    private Dialog deleteDialog;

    private DiscoveryDetailBackBean backBean;
    private int retryCount = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_viewpager_fragment;
    }

    @Override
    protected void initData() {
        // context must be set before initRefresh, which uses it to load the divider drawable.
        context = getActivity();
        binding.setDiscoveryHandler(this);
        initRefresh();
        loadDiscoveryList(true);
    }

    private void loadDiscoveryList(boolean refresh) {
        // A refresh always asks for page 1 whatever page holds, so pull-to-refresh, retries and
        // returns from other screens restart the list.
        RequestDiscoveryListBean params = new RequestDiscoveryListBean(refresh ? 1 : page, 10);
        MallApi.discoveryList(params, bindLifecycle(), new RequestCallback<ResponseDiscoveryBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The full-page loading view appears only when nothing is shown yet, so refreshes
                // and load-more keep the current rows visible.
                if (goodsList.isEmpty()) {
                    binding.progressParent.showLoading();
                }
            }

            @Override
            public void onSuccess(ResponseDiscoveryBean result) {
                try {

                    if (result != null && result.getRc() == 0) {
                        hasMore = result.getData().isHasMore();
                        // An empty page leaves both page and the rows unchanged, even on refresh,
                        // so the old rows stay visible.
                        if (!result.getData().getGoodsShowList().isEmpty()) {

                            // Example: after a refresh page is 2; the next load-more asks for page
                            // 2 and on success moves page to 3.
                            if (refresh) {
                                page = 2;
                                goodsList.clear();
                                // setData replaces the adapter rows and goodsList is cleared
                                // before the addAll below, so both lists restart from the same
                                // posts.
                                binding.orvDiscovery.setData(result.getData().getGoodsShowList());
                            } else {
                                binding.orvDiscovery.addData(result.getData().getGoodsShowList());
                                page++;
                            }
                            goodsList.addAll(result.getData().getGoodsShowList());
                            AppLog.logFormattedError("<okhttp>" + result.getData().getGoodsShowList().size());
                        }
                    }
                    // Also reached when rc is not 0, in which case the current content stays and
                    // no error view is shown.
                    binding.progressParent.showContent();
                } catch (Exception e) {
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
     * Stops the refresh or load-more spinner, then shows a full-page error whose retry reloads
     * from page 1 when there are no rows, or otherwise a toast whose text depends on whether the
     * device has a network connection.
     */
    private void showLoadError() {
        binding.orvDiscovery.stopRefresh();

        if (goodsList.size() == 0) {
            binding.progressParent.showError(R.drawable.common_page_error_bg, null, getString(R.string.common_page_error_text),
                    getString(R.string.common_page_loading_retry), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadDiscoveryList(true);
                        }
                    });
        } else {
            ToastUtils.show(DeviceInfo2.isNetworkConnected(getActivity()) ? R.string.http_failed_toast : R.string.load_error_by_net);
        }
    }

    private void initRefresh() {
        // Wires pull-to-refresh to a reload from page 1 and load-more to the next page, and builds
        // each row holder as a DiscoveryDynamicAdapter with this fragment as its listener, so row
        // events come back to the ItemEventListener methods below.
        binding.orvDiscovery.init(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadDiscoveryList(true);
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // When the last response reported no more posts, the spinner is stopped and a
                // toast shown without any request.
                if (hasMore) {
                    loadDiscoveryList(false);
                } else {
                    binding.orvDiscovery.stopRefresh();
                    ToastUtils.show(R.string.common_no_more);
                }
            }
        }, new RecyclerItemFactory() {
            @Override
            public RecyclerHolder createHolder(ViewGroup parent) {
                return new DiscoveryDynamicAdapter(parent, getActivity(), DiscoveryListFragment.this);
            }

            @Override
            public boolean matches(int pos, Object dataItem) {
                return false;
            }
        });
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable(context.getResources().getDrawable(R.drawable.common_divider_6dp));
        binding.orvDiscovery.addItemDivider(divider);
        // Change animations are switched off so that notifyPosition after a like or share count
        // update redraws the row in place without a cross-fade.
        binding.orvDiscovery.getRecylerView().getItemAnimator().setChangeDuration(0);
        ((SimpleItemAnimator) binding.orvDiscovery.getRecylerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onItemClick(View v) {
        // The composer opens only when requireLogin returns true, only for agents (others get a
        // toast), and at most once per 1500 ms through lastClickTime.
        if (UserManager.getInstance().requireLogin()) {
            if (!UserManager.getInstance().isAgent()) {
                ToastUtils.show(R.string.discovery_no_permission_send_content);
            } else if (System.currentTimeMillis() - lastClickTime > 1500L) {
                lastClickTime = System.currentTimeMillis();
                DiscoveryIssueDynamicActivity.launch(this, "DiscoveryFragment");
            }
        }
    }

    @Override
    public void onItemSelected(int position, int id) {
        // The id check skips the tap when the row at this index no longer holds that post, for
        // example after a delete shifted the list.
        if (goodsList.get(position).getId() == id) {
            DiscoveryDetailActivity.startFromFragment(this, id, "DiscoveryFragment");
        }
    }

    private ShareDialog showShareDialog(ShareDialog.ShareDialogListener shareDialogListener, boolean isDownLoad, int id) {
        // The dialog is built once; later calls reuse it and ignore the listener passed in, so the
        // listener must read shared state such as clickedPosition and the dialog's item id rather
        // than its own captured values.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(getActivity(), R.style.transparentFrameWindowStyle,
                    shareDialogListener);
        }
        if (!getActivity().isFinishing()) {
            shareDialog.show();
        }
        // The item id and the download option are set on every call, after show, so a reused
        // dialog reflects the row tapped last.
        shareDialog.setItemId(id);
        if (isDownLoad)
            shareDialog.showDownloadOption();
        else
            shareDialog.hideDownloadOption();
        return shareDialog;
    }

    @Override
    public void onItemMoved(int position, int id) {
        // Asks to delete the post at this index; showDeleteDialog takes the post id first and the
        // index second.
        if (goodsList.get(position).getId() == id) {
            showDeleteDialog(id, position);
        }
    }

    @Override
    public void onItemRemoved(int position, int id) {
        if (UserManager.getInstance().requireLogin()) {
            // Likes only when the row still holds this id and is not yet liked; otherwise the
            // already-liked toast shows, including when the id no longer matches.
            if (goodsList.get(position).getId() == id && !goodsList.get(position).isLike()) {
                RequestDiscoveryLikeBean params = new RequestDiscoveryLikeBean(id);
                MallApi.likeDiscovery(params, bindLifecycle(), new RequestCallback<ResponseDiscoveryLikeBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(ResponseDiscoveryLikeBean result) {
                        try {
                            if (result == null) {
                                return;
                            }
                            if (result.getRc() == 0) {
                                // The like is applied locally rather than by reloading: the count
                                // goes up by one, the liked flag is set, and only this row is
                                // redrawn.
                                goodsList.get(position).setLikeCount(goodsList.get(position).getLikeCount() + 1);
                                goodsList.get(position).setLike(true);
                                binding.orvDiscovery.notifyPosition(position);
                            } else {
                                // A non-zero rc shows the server message, or an empty text when it
                                // is null; request errors are dropped silently.
                                ToastUtils.showText(result.getMsg() != null ? result.getMsg() : "");
                            }
                        } catch (Exception e) {
                            ExceptionLogger.log(e);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                    }
                });
            } else {
                ToastUtils.show(R.string.discovery_already_like);
            }
        }
    }

    @Override
    public void onItemChanged(int position, int id) {
        // Stored before the id check so that the shared dialog listener acts on the row tapped
        // last.
        clickedPosition = position;
        if (goodsList.get(position).getId() == id) {
            showShareDialog(new ShareDialog.ShareDialogListener() {
                @Override
                public void onShareClick(View v) {
                    long nowTime = System.currentTimeMillis();
                    // Uses the same static 1500 ms guard as onItemClick, so a share button tapped
                    // soon after opening the composer is also ignored.
                    if (nowTime - lastClickTime > 1500L) {
                        lastClickTime = nowTime;
                        switch (v.getId()) {
                            case R.id.ll_wechat_moment://微信朋友圈
                                // Moments: the media is fetched and shared with the post text, but
                                // a video post stops with a notice before anything downloads.
                                downloadAndShare(clickedPosition, false, false);
                                break;
                            case R.id.ll_wechat_friend://微信好友
                                shareToWechatFriend(clickedPosition, shareDialog.getItemId());
                                break;
                            case R.id.ll_download://下载
                                // Download: the media is saved to the gallery; isWechatFriend is
                                // true here so that video posts are not stopped by the moments
                                // check.
                                downloadAndShare(clickedPosition, true, true);
                                break;
                            case R.id.ll_copy://复制
                                AppUtils.copyText(context, goodsList.get(clickedPosition).getContentText());
                                shareDialog.dismiss();
                                break;
                            case R.id.ll_del://删除
                                showDeleteDialog(shareDialog.getItemId(), clickedPosition);
                                break;
                            case R.id.mBtn_Cancel:
                                shareDialog.dismiss();
                                break;
                        }
                    }

                }
            }, false, id);
        }
    }

    /**
     * Sends the post's mini program card: it loads the share image as a bitmap while the loading
     * dialog shows, then passes it with the share fields to ShareHelper and closes both dialogs.
     * Nothing happens when the row no longer holds id or the post has no share data, and a failed
     * image load only closes the loading dialog.
     */
    private void shareToWechatFriend(int position, int id) {
        if (goodsList.get(position).getId() == id) {
            shareData = goodsList.get(position).getShareGoodsData();
            if (shareData != null) {
                MallApi.loadBitmap(getActivity(), bindLifecycle(), shareData.getImageUrl(), new RequestCallback<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Bitmap result) {
                        ShareHelper.shareMiniProgram(shareData.getWebPageUrl(), shareData.getUserName(),
                                shareData.getPath(), shareData.getProgramType(),
                                shareData.getTitle(), shareData.getDesc(), result);
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onError(String msg) {
                        dismissLoadingDialog();
                    }
                });
            }
        }
    }

    /**
     * Tells the server about a share; on rc 0 it adds one to the share count of the row at
     * position and redraws it, a non-zero rc shows the server message, and request errors are
     * ignored.
     */
    private void reportShare(int position, int id) {
        RequestDiscoveryShareBean params = new RequestDiscoveryShareBean(id);
        MallApi.shareDiscovery(params, bindLifecycle(), new RequestCallback<ResponseDiscoveryLikeBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(ResponseDiscoveryLikeBean result) {
                try {
                    if (result == null) {
                        return;
                    }
                    if (result.getRc() == 0) {
                        goodsList.get(position).setShareCount(goodsList.get(position).getShareCount() + 1);
                        binding.orvDiscovery.notifyPosition(position);
                    } else {
                        ToastUtils.showText(result.getMsg() != null ? result.getMsg() : "");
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

    /**
     * Fetches a post's media once storage permission is granted, then either saves it to the
     * gallery or shares it to WeChat. A video URL takes precedence over images, and an image URL
     * is kept only when it is longer than suffixLength. A denial that may still be explained shows
     * a toast; any other denial opens the app settings.
     */
    private void downloadAndShare(int position, boolean isDownLoad, boolean isWechatFriend) {
        permissionHelper = new PermissionRequester2(getActivity());
        permissionHelper.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permissionResult -> {
                    if (permissionResult.granted) {
                        ArrayList<Uri> imageUris = new ArrayList<>();
                        List<String> imgUrlList = goodsList.get(position).getContentImgs();
                        ResponseDiscoveryBean.DataBean.GoodsShowListBean.VideoInfoBean videoInfoBean = goodsList.get(position).getVideoInfo();
                        List<DownloadInfo> downLoadList = new ArrayList<>();
                        String videoUrl;
                        if (videoInfoBean != null && !TextUtils.isEmpty(videoInfoBean.getVideoUrl())) {//视频
                            videoUrl = videoInfoBean.getVideoUrl();
                            downLoadList.add(new DownloadFileModle(videoUrl, videoUrl.substring(videoUrl.length() - suffixLength, videoUrl.length())));
                            // isVideo is a field set before the download so that the callback can
                            // tell the gallery insert and the friend share whether the files are
                            // video.
                            isVideo = true;
                            if (!isWechatFriend) {
                                ToastUtils.show(R.string.discovery_share_video_notice);
                                return;
                            }
                        } else if (imgUrlList != null && imgUrlList.size() > 0) {//图片
                            String imgUrl;
                            for (int j = 0; j < imgUrlList.size(); j++) {
                                imgUrl = imgUrlList.get(j);
                                if (!TextUtils.isEmpty(imgUrl) && imgUrl.length() > suffixLength) {
                                    downLoadList.add(new DownloadFileModle(imgUrl, imgUrl.substring(imgUrl.length() - suffixLength, imgUrl.length())));
                                }
                            }
                            isVideo = false;
                        }
                        // With neither a video nor usable images the list is empty; a null or
                        // empty result then only closes the loading dialog.
                        MallApi.downloadFiles(bindLifecycle(), downLoadList, new RequestCallback<List<Labeled>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                showLoadingDialog();
                            }

                            @Override
                            public void onSuccess(List<Labeled> modleList) {
                                try {
                                    if (modleList != null && modleList.size() > 0) {
                                        // Saving: each returned path goes to the gallery as video
                                        // or image according to isVideo, followed by one success
                                        // toast; no share is reported.
                                        if (isDownLoad) {//下载
                                            String path;
                                            for (int j = 0; j < modleList.size(); j++) {
                                                path = modleList.get(j).getLabel();
                                                AppUtils.insertMediaToGallery(getActivity(), isVideo, path, 0L);
                                            }
                                            ToastUtils.show(R.string.discovery_download_notice_success);
                                        } else {
                                            imageUris.clear();
                                            downloadedFiles.clear();
                                            File file;
                                            for (int i = 0; i < modleList.size(); i++) {
                                                file = new File(modleList.get(i).getLabel());
                                                // Only paths that exist as regular files become
                                                // share URIs, and they are kept in downloadedFiles
                                                // so that onDestroy can delete them.
                                                if (file != null && file.exists() && file.isFile()) {
                                                    imageUris.add(Uri.fromFile(file));
                                                    downloadedFiles.add(file);
                                                }
                                            }
                                            if (isWechatFriend) {
                                                ShareHelper.shareImagesToWeChat(context, imageUris, isVideo);
                                            } else {
                                                ShareHelper.shareImagesToWeChatMoments(context, goodsList.get(position).getContentText(), imageUris);
                                            }
                                            // The share is reported to the server right after the
                                            // files are handed to ShareHelper.
                                            reportShare(position, goodsList.get(position).getId());
                                        }
                                        // The share dialog closes only when at least one file came
                                        // back; an empty result leaves it open.
                                        shareDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    ExceptionLogger.log(e);
                                }
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onError(String msg) {
                                ToastUtils.show(R.string.discovery_download_notice_error);
                                dismissLoadingDialog();
                            }
                        });
                    } else if (permissionResult.shouldShowRationale) {
                        ToastUtils.show(R.string.goods_check_write_permission);
                    } else {
                        PermissionSettingsHelper.openSettings(getActivity());
                    }
                });
    }

    /**
     * 显示删除动态提示框
     *
     * @param position 数据库对应id
     * @param id       列表中的位置
     */
    private void showDeleteDialog(int position, int id) {
        // The first argument carries the post id and the second the list index, as the parameter
        // doc states. A dialog not showing is built anew, so it deletes the post it was opened for.
        if (deleteDialog == null || !deleteDialog.isShowing()) {
            deleteDialog = DialogFactory.showCustomServiceDialog(getActivity(), getString(R.string.delete_dialog_content),
                    getString(R.string.btn_cancel), getString(R.string.btn_sure),
                    new ConfirmListener() {
                        @Override
                        public void onLeftClick() {
                        }

                        @Override
                        public void onRightClick() {
                            RequestDiscoveryDeleteBean params = new RequestDiscoveryDeleteBean(position);
                            MallApi.deleteDiscovery(params, bindLifecycle(), new RequestCallback<ResponseDiscoveryDeleteTopicBean>() {
                                @Override
                                public void onSubscribe(Disposable disposable) {
                                    showLoadingDialog();
                                }

                                @Override
                                public void onSuccess(ResponseDiscoveryDeleteTopicBean result) {
                                    try {
                                        // The removal is applied only when the row at index id
                                        // still holds the deleted post, so a list reloaded in the
                                        // meantime is left alone; the adapter then receives the
                                        // whole goodsList again.
                                        if (result != null && result.getRc() == 0
                                                && goodsList.get(id).getId() == position) {
                                            goodsList.remove(id);
                                            binding.orvDiscovery.setData(goodsList);
                                            ToastUtils.show(R.string.market_discovery_delete_success);
                                        }
                                    } catch (Exception e) {
                                        ExceptionLogger.log(e);
                                    }
                                    dismissLoadingDialog();
                                }

                                @Override
                                public void onError(String msg) {
                                    // Request errors close the loading dialog and show the error
                                    // text passed to the callback.
                                    dismissLoadingDialog();
                                    ToastUtils.showText(msg);
                                }
                            });
                        }
                    }
            );
        } else {
            if (!deleteDialog.isShowing() && !getActivity().isFinishing())
                deleteDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        // Deletes only the files of the latest share, since downloadedFiles is cleared before each
        // share; files saved to the gallery are never added to it.
        if (downloadedFiles.size() > 0) {
            for (int i = 0; i < downloadedFiles.size(); i++) {
                downloadedFiles.get(i).delete();
            }
        }
        super.onDestroy();
    }


    @Override
    public void onRefreshData() {
        super.onRefreshData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the result code, not the request code, so any screen started from here that
        // returns these codes is handled.
        switch (resultCode) {
            // Result 5000 reloads the list from page 1.
            case 5000://刷新列表
                loadDiscoveryList(true);
                break;
            case 6000:
                // Result 6000 carries a DiscoveryDetailBackBean stored under the key "6000"; a
                // deleted post reloads the list and a liked one is marked in place.
                backBean = (DiscoveryDetailBackBean) data.getSerializableExtra(String.valueOf(6000));
                if (backBean != null) {
                    if (backBean.isDelete()) {
                        loadDiscoveryList(true);
                    } else if (backBean.isLike()) {
                        // Every row with the matching id gets its like count raised by one and the
                        // liked flag set, and is redrawn on its own.
                        for (int i = 0; i < goodsList.size(); i++) {
                            if (backBean.getId() == goodsList.get(i).getId()) {
                                goodsList.get(i).setLikeCount(goodsList.get(i).getLikeCount() + 1);
                                goodsList.get(i).setLike(true);
                                binding.orvDiscovery.notifyPosition(i);
                            }
                        }
                    }
                }
                break;
        }
    }

}
