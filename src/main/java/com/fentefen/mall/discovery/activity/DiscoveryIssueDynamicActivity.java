/*
 * Lets a user compose a post from text, one linked product and either up to nine images or a
 * single video, then uploads the media and submits the post. Tapping the add cell passes through a
 * permission check and a photo/video chooser into the picture selector, and onActivityResult puts
 * the picks into selectedMedia, the list the grid adapter displays and the drag helper reorders.
 * On publish, issueGoods validates the input and calls uploadImages, whose callback gathers
 * returned URLs per local path and, once every path has one, builds the request for postTopic,
 * which sets result 5000 and finishes on success. imageMode decides both how a new pick merges
 * into the list and how upload results are assembled.
 */
package com.fentefen.mall.discovery.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.fentefen.mall.R;
import com.fentefen.mall.DiscoveryIssueDynamicActivityBinding;
import com.fentefen.mall.DiscoveryPublishListener;
import com.fentefen.mall.ExceptionLogger;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.AppLog;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.PermissionResult;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.ThrowingConsumer;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.base.PermissionSettingsHelper;
import com.fentefen.mall.discovery.adapter.FullyGridLayoutManager;
import com.fentefen.mall.discovery.adapter.PublishImageAdapter;
import com.fentefen.mall.discovery.bean.DiscoveryGoodsBean;
import com.fentefen.mall.market.activity.MarketGoodsSearchActivity;
import com.fentefen.mall.network.bean.RequestPostTopicBean;
import com.fentefen.mall.network.bean.ResponsePostTopicBean;
import com.fentefen.mall.network.upload.MallUploadManager;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.utils.ToastUtils;
import com.fentefen.mall.widget.ChooserDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscoveryIssueDynamicActivity extends BaseActivity<DiscoveryIssueDynamicActivityBinding> implements DiscoveryPublishListener {

    /**
     * Grid adapter, given the selectedMedia list, the add listener and a cap of 9 that pickVideo
     * lowers to 1 and pickImage restores.
     */
    private PublishImageAdapter mediaAdapter;

    /**
     * Drags are started by hand from the long-click handler, because long-press dragging is
     * switched off in its callback.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Local compressed paths of the images in grid order; they are the upload input and fix the
     * order of the posted URLs.
     */
    private List<String> compressPaths = new ArrayList<>();
    /**
     * Remote image URLs in the same order as compressPaths, sent with the post.
     */
    private List<String> uploadedImageUrls = new ArrayList<>();
    /**
     * Current picks: either images or one video, never mixed, because onActivityResult clears the
     * list when the type changes.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Local path to remote URL for the video and its cover frame; the post is sent once both
     * entries are present.
     */
    private Map<String, String> videoUploadUrls = new HashMap<>();
    /**
     * Local path to remote URL for images, keyed by path so the order in which uploads finish does
     * not affect the posted order.
     */
    private Map<String, String> imageUploadUrls = new HashMap<>();

    /**
     * imageMode is the type of the latest pick request; lastImageMode is the type of what the list
     * holds, updated only after a pick returns.
     */
    private boolean imageMode = true;
    private boolean lastImageMode = false;

    private String content;
    private DiscoveryGoodsBean goodsBean;
    private int videoDuration;
    private int videoSize;
    private Bitmap videoThumbnail;
    private Context context;
    /**
     * Time of the last accepted publish tap, used to drop taps within 2000 ms.
     */
    private long lastClickTime = 0;

    private String logTag = DiscoveryIssueDynamicActivity.class.getSimpleName();
    /**
     * 0 means no product has been chosen yet, and publishing is refused until one is.
     */
    private int skuId = 0;
    private int themeStyle;

    /**
     * If the list already holds images, this goes straight to the image picker to append more;
     * otherwise (empty list or a video) it asks for storage and camera permissions and then shows
     * the photo/video chooser.
     */
    private PublishImageAdapter.AddListener addListener = () -> {
        if (selectedMedia.size() > 0 && lastImageMode) {
            pickImage();
        } else {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                    .subscribe((ThrowingConsumer<PermissionResult>) permissionResult -> {
                        // A grant opens the chooser, a plain denial only shows a toast, and a
                        // permanent denial sends the user to the app settings.
                        if (permissionResult.granted) { // granted
                            showMediaChooser();
                        } else if (permissionResult.shouldShowRationale) { // shouldShowRequestPermissionRationale
                            ToastUtils.show(R.string.goods_check_write_camera_permission);
                        } else { // don't ask again
                            PermissionSettingsHelper.openSettings(DiscoveryIssueDynamicActivity.this);
                        }
                    });
        }
    };

    /**
     * Both the request code here and the result code set on successful publish are 5000.
     */
    public static void launch(Fragment fragment, String source) {
        Intent intent = new Intent(fragment.getActivity(), DiscoveryIssueDynamicActivity.class);
        intent.putExtra("source", source);
        fragment.startActivityForResult(intent, 5000);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.discovery_issue_dynamic_activity;
    }

    @Override
    protected void initView() {
        // Kept for the layout manager, the adapter and the image loader.
        context = this;
        // Lets the layout's buttons call issueGoods and addGoods.
        binding.setPublishHandler(this);
        setupRecyclerView();
    }

    /*
     * 发表
     * */
    @Override
    public void issueGoods(View view) {
        // Debounce: with accepted taps at 1000 ms, a tap at 2500 (gap 1500) is dropped and one at
        // 3100 (gap 2100) is accepted; the time is recorded even if validation then fails.
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 2000) {
            lastClickTime = currentTime;
            content = binding.etDynamicPublish.getText().toString().trim();
            AppLog.logError(logTag, "执行了点击" + content);
            // Checks run in order text, product, media, and only the first failure is shown.
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getString(R.string.discovery_issue_add_content));
            } else if (skuId == 0) {
                ToastUtils.show(getString(R.string.discovery_issue_add_goods));
            } else if (selectedMedia.size() > 0) {
                if (imageMode) {
                    // Results of an earlier attempt are cleared so a retry starts from empty maps
                    // and lists.
                    uploadedImageUrls.clear();
                    imageUploadUrls.clear();
                    compressPaths.clear();
                    // Paths are taken in the current list order, after any drag reordering, so the
                    // posted images follow the grid.
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        compressPaths.add(selectedMedia.get(i).getCompressPath());
                    }
                    uploadImages(compressPaths);
                } else {
                    // Only the first item is used in video mode; duration and byte size are cast
                    // to int and sent with the post.
                    LocalMedia localMedia = selectedMedia.get(0);
                    AppLog.logFormattedError(localMedia.toString());
                    videoDuration = (int) localMedia.getDuration();
                    videoSize = (int) new File(localMedia.getPath()).length();
                    videoThumbnail = AppUtils.getVideoFrame(localMedia.getPath());
                    // Index 0 is the video and index 1 its saved cover frame; uploadImages reads
                    // the URLs back by these positions.
                    List<String> strings = new ArrayList<>();
                    strings.add(localMedia.getPath());
                    strings.add(saveBitmapToFile(videoThumbnail));
                    uploadImages(strings);
                }
            } else {
                ToastUtils.show(R.string.discovery_add_img);
            }
        }
    }

    /*
     * 添加商品
     * */
    @Override
    public void addGoods(View view) {
        // The chosen product comes back through onActivityResult.
        MarketGoodsSearchActivity.startForResult(this, "IssueDynamicActivity", true);
    }

    /**
     * 发帖
     */
    private void postTopic(RequestPostTopicBean request) {
        // Loading shows on subscribe. Success toasts, sets result 5000 and finishes. Error toasts
        // and hides loading, leaving the form for another try.
        MallApi.postTopic(request, getLifecycleProvider(), new RequestCallback<ResponsePostTopicBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
            }

            @Override
            public void onSuccess(ResponsePostTopicBean data) {
                ToastUtils.show(getString(R.string.discovery_issue_success));
                hideLoading();
                setResult(5000);
                finish();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getString(R.string.discovery_issue_error));
                hideLoading();
            }
        });
    }

    /**
     * Each onSuccess call adds one path-to-URL entry, and the post is built only when the entries
     * cover every uploaded path; a failed or null response stops with a toast.
     */
    private void uploadImages(final List<String> paths) {
        // Only the video map is reset here; issueGoods resets the image collections before
        // calling.
        videoUploadUrls.clear();
        MallApi.uploadFiles(paths, getLifecycleProvider(), new RequestCallback<MallUploadManager.UploadFileData>() {
            @Override
            public void onSubscribe(Disposable d) {
                showLoading();
                AppLog.logFormattedError("<onstart>");
            }

            @Override
            public void onSuccess(MallUploadManager.UploadFileData data) {
                if (data != null && data.getResponseInfo().isOK()) {
                    if (imageMode) {
                        imageUploadUrls.put(data.getFilePath(), data.getFileUrl());
                        // Example: with three images, the third distinct path brings the map to
                        // size 3, and the URLs are then appended in compressPaths order.
                        if (imageUploadUrls.size() == compressPaths.size()) {
                            for (int i = 0; i < compressPaths.size(); i++) {
                                uploadedImageUrls.add(imageUploadUrls.get(compressPaths.get(i)));
                            }
                            RequestPostTopicBean request = new RequestPostTopicBean(content, skuId, uploadedImageUrls);
                            postTopic(request);
                        }
                    } else {
                        videoUploadUrls.put(data.getFilePath(), data.getFileUrl());
                        // Two entries mean both the video and its cover are uploaded; the URLs are
                        // looked up by the paths at positions 0 and 1.
                        if (videoUploadUrls.size() == 2) {
                            String fileUrl = videoUploadUrls.get(paths.get(0));
                            String coverUrl = videoUploadUrls.get(paths.get(1));
                            RequestPostTopicBean request =
                                    new RequestPostTopicBean(content, skuId, null, fileUrl, videoDuration, videoSize, coverUrl);
                            postTopic(request);
                        }
                    }
                    AppLog.logError(logTag, data.getFileUrl());
                } else {
                    ToastUtils.show(getString(R.string.discovery_issue_picture_error));
                    hideLoading();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(getString(R.string.discovery_issue_picture_error));
                hideLoading();
            }
        });
    }

    private void setupRecyclerView() {
        themeStyle = R.style.picture_default_style;
        binding.etDynamicPublish.addTextChangedListener(new ContentCountWatcher());
        // Four columns, vertical.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
        binding.rvIssue.setLayoutManager(manager);
        mediaAdapter = new PublishImageAdapter(context, addListener);
        mediaAdapter.setMediaList(selectedMedia);
        mediaAdapter.setMaxSelectNum(9);
        binding.rvIssue.setAdapter(mediaAdapter);
        mediaAdapter.setItemListener(new PublishImageAdapter.ItemListener() {
            @Override
            public void onItemClick(int position, View v) {
                // pictureToVideo maps the media type: 1 opens an image preview of the whole list
                // at this position, 2 plays the video, and other values do nothing.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    int mimeType = media.getPictureType();
                    int type = PictureMimeType.pictureToVideo(mimeType);
                    switch (type) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(DiscoveryIssueDynamicActivity.this)
                                    .themeStyle(themeStyle)
                                    .openExternalPreview(position, selectedMedia);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(DiscoveryIssueDynamicActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onItemLongClick(int position, PublishImageAdapter.ImageViewHolder holder) {
                // Dragging starts only when more than one item is listed, with a 70 ms vibration
                // as feedback.
                if (selectedMedia.size() != 1) {
                    itemTouchHelper.startDrag(holder);
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(70);
                }
            }
        });
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Items move in all four directions; swiping is off, so onSwiped is never needed.
                final int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Swap the items and notify the adapter.
                if (toPosition != selectedMedia.size()) {
                    // Repeated adjacent swaps shift the items between: moving 0 to 2 in [A,B,C]
                    // gives [B,A,C] and then [B,C,A].
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(selectedMedia, i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(selectedMedia, i, i - 1);
                        }
                    }
                    mediaAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                // Returns true even when the move was skipped.
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Off so that only the long-click handler's startDrag begins a drag.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // We only want the active item to change
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // The dragged cell turns light grey, and clearView resets it to color 0 when
                    // the drag ends.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });
        itemTouchHelper.attachToRecyclerView(binding.rvIssue);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Image picks append to the existing images but first clear the list if it
                    // held a video; video picks always replace the list.
                    if (imageMode) {
                        if (selectedMedia.size() > 0 && !lastImageMode) {
                            selectedMedia.clear();
                        }
                        selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    } else {
                        selectedMedia.clear();
                        selectedMedia.addAll(PictureSelector.obtainMultipleResult(data));
                    }
                    mediaAdapter.setMediaList(selectedMedia);
                    mediaAdapter.notifyDataSetChanged();
                    // Records what the list now holds, which addListener and the next image pick
                    // rely on.
                    lastImageMode = imageMode;
                    break;
            }
        }
        // The product result is read whatever the result code, as long as data is present; the
        // image and title are set only when non-empty.
        if (requestCode == DiscoveryAddGoodsActivity.REQUEST_CODE_ADD_GOODS && data != null) {
            goodsBean = (DiscoveryGoodsBean) data.getSerializableExtra(String.valueOf(1101));
            binding.tvAdd.setVisibility(View.GONE);
            skuId = goodsBean.getSkuId();
            if (!TextUtils.isEmpty(goodsBean.getImageUrl())) {
                ImageLoader2.load(context, goodsBean.getImageUrl(), binding.ivGoods);
            }
            if (!TextUtils.isEmpty(goodsBean.getTitle())) {
                binding.tvGoodsName.setText(goodsBean.getTitle());
            }
        }
    }

    /**
     * The dialog is shown only while the activity is not finishing, and it is returned either way.
     */
    private ChooserDialog showChooser(ChooserDialog.ItemClickListener listener, List<String> data) {
        ChooserDialog dialog = new ChooserDialog(this, R.style.transparentFrameWindowStyle, listener, data);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Position 0 opens the image picker and position 1 the video picker.
     */
    private void showMediaChooser() {
        List<String> chooseItems = new ArrayList<>();
        chooseItems.add("照片");
        chooseItems.add("视频");
        showChooser(new ChooserDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        pickImage();
                        break;
                    case 1:
                        pickVideo();
                        break;
                }
            }
        }, chooseItems);
    }

    private void pickVideo() {
        // Single selection of a video 1 to 15 seconds long, or a 10-second recording, compressed;
        // the result returns to onActivityResult.
        mediaAdapter.setMaxSelectNum(1);
        imageMode = false;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeStyle)// 主题样式设置
                .maxSelectNum(1).minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewVideo(true)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)
                .compress(true)
                .synOrAsy(true)// 同步true或异步false 压缩
                .glideOverride(160, 160)
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .videoMaxSecond(15)// 显示多少秒以内的视频
                .videoMinSecond(1)// 显示多少秒以上的视频
                .recordVideoSecond(10)// 录制视频秒数 int
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    private void pickImage() {
        // The picker allows only the remaining slots: with 4 images listed, it accepts up to 5
        // more. Images under 100 KB are not compressed.
        mediaAdapter.setMaxSelectNum(9);
        imageMode = true;
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(themeStyle)// 主题样式设置
                .maxSelectNum(9 - selectedMedia.size()).minSelectNum(1)
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)
                .synOrAsy(true)// 同步true或异步false 压缩
                .glideOverride(160, 160)
                .isGif(true)// 是否显示gif图片 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);// 结果回调onActivityResult code
    }

    /**
     * Writes a JPEG at quality 100 to one fixed file, temp/temp under external storage,
     * overwriting it on each call. A write failure, including a null bitmap, is logged, and the
     * path is still returned.
     */
    public String saveBitmapToFile(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), "temp");
        if (!file.exists()) {
            file.mkdir();
        }
        File tempFile = new File(file, "temp");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return tempFile.getAbsolutePath();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's cache directory is cleared only when something was selected.
        if (selectedMedia.size() > 0) {
            // 清除缓存
            PictureFileUtils.deleteCacheDirFile(this);
        }
    }

    /**
     * Updates the character counter after each edit, using the full length of the text including
     * spaces.
     */
    class ContentCountWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = s.length();
            binding.tvTextNumber.setText(getString(R.string.discovery_content_num, number));
        }
    }
}
