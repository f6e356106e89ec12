/*
 * Collects a refund request: it shows the refund amount passed in the launching intent, lets the
 * user pick a refund mode and a reason from one shared picker, and lets them attach images in a
 * horizontal strip. The single `reasons` list backs the picker for both choices, and `pickerMode`
 * records which text field the chosen option fills, so each tap sets the mode and reloads the list
 * before showing the picker. Picked images come back through onActivityResult, which replaces
 * `selectedMedia` and rebuilds `selectedPaths` so the two stay index-aligned. PicAdapter draws its
 * rows from `selectedMedia`, while the image preview reads `selectedPaths`. Submitting uploads the
 * paths and moves on to onSubmitSuccess only when the upload reports OK.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentefen.mall.AppLog;
import com.fentefen.mall.ImageLoader2;
import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineApplyRefundActivityBinding;
import com.fentefen.mall.MineRefundPicItemBinding;
import com.fentefen.mall.OnOptionsSelectListener;
import com.fentefen.mall.OptionsPickerBuilder;
import com.fentefen.mall.OptionsPickerView;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.base.Base4RecycleView;
import com.fentefen.mall.base.Base4RecycleView.BaseItemView;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.upload.MallUploadManager;
import com.fentefen.mall.utils.AppUtils;
import com.fentefen.mall.widget.album.ImagePreviewHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款---选择退款原因
 */
public class ApplyRefundActivity extends BaseActivity<MineApplyRefundActivityBinding> implements View.OnClickListener {
    /**
     * Shared option list for the picker, cleared and refilled by loadRefundModes or
     * loadRefundReasons right before each show, so its contents match the current pickerMode.
     */
    private ArrayList<String> reasons = new ArrayList<>();
    private OptionsPickerView picker;
    /**
     * Set by the tapped row in onClick and read in the selection callback to decide whether the
     * chosen text goes to modeText (0) or reasonText (1).
     */
    private int pickerMode = 0;//0 退款方式   1 退款原因
    private PicAdapter adapter;
    /**
     * Images picked so far; PicAdapter computes its row count from this field, so it must be the
     * same list handed to adapter.setData.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * 已选图片地址集合，用于传入预览
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Passed to the gallery picker as its selection cap.
     */
    private int maxSelectNum = 6;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_apply_refund_activity;
    }

    @Override
    protected void initData() {
        // The picker and adapter are built here, before any tap can reach onClick (which uses
        // picker) or a delete button (which uses adapter).
        initExtraData();
        setClickListeners();
        initPicker();
        initRecyclerView();
    }

    /**
     * 初始化图片列表
     */
    private void initRecyclerView() {
        adapter = new PicAdapter();
        adapter.setData(selectedMedia);
        // Horizontal strip of thumbnails followed by the add-picture slot.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    private void initExtraData() {
        // The refund amount arrives as a string extra and is inserted into two formatted labels.
        String returnMoney = getIntent().getStringExtra("extra_data");
        binding.goodPriceText.setText(getString(R.string.good_money, returnMoney));
        binding.priceTipText.setText(getString(R.string.refund_tip, returnMoney));
    }

    private void setClickListeners() {
        binding.refundModeLayout.setOnClickListener(this);
        binding.refundReasonLayout.setOnClickListener(this);
        binding.commitText.setOnClickListener(this);
        binding.cancelText.setOnClickListener(this);
    }

    private void initPicker() {
        // 选择器的字体、字号与颜色
        picker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = "reasons:" + reasons.get(options1);
                // options1 indexes reasons, which at this point holds the list loaded for the
                // current pickerMode.
                if (pickerMode == 0) {
                    binding.modeText.setText(reasons.get(options1));
                } else {
                    binding.reasonText.setText(reasons.get(options1));
                }
            }
        })
                .setTypeface(Typeface.SANS_SERIF)
                .setTitleText("")
                .setContentTextSize(18)
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(2.4f)
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary))
                .setDividerColor(getResources().getColor(R.color.divider_color))//设置分割线的颜色
                .setCancelColor(getResources().getColor(R.color.first_text_color))
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .build();
        // Sets the initially highlighted index to 1, the second entry of whichever list is loaded
        // when the picker opens.
        picker.setSelectOptions(1);
    }

    @Override
    public void onClick(View v) {
        // Hides the soft keyboard on any tap before dispatching by view id.
        AppUtils.hideKeyboard(this, getWindow().getCurrentFocus());
        switch (v.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_commit:
                submit();
        break;
            case R.id.ll_refund_mode:
                // The order matters: set the mode, refill reasons, then hand the refilled list to
                // the picker before showing it.
                pickerMode = 0;
                loadRefundModes();
                picker.setPicker(reasons);//条件选择器
                picker.show();
                break;
            case R.id.ll_refund_reason:
                pickerMode = 1;
                loadRefundReasons();
                picker.setPicker(reasons);//条件选择器
                picker.show();
                break;
        }
    }

    private void submit(){
        uploadImages();
    }

    private void uploadImages(){
        // Submitting consists of this upload of every selected path; the outcome decides between
        // onSubmitSuccess and an error toast.
        MallApi.uploadFiles(selectedPaths, bindLifecycle(), new RequestCallback<MallUploadManager.UploadFileData>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(MallUploadManager.UploadFileData response) {
                // Moves on only for a non-null response whose response info reports OK; other
                // outcomes show the upload error.
                if (response != null && response.getResponseInfo().isOK()){
                    onSubmitSuccess();
                } else {
                    Toast.makeText(ApplyRefundActivity.this, R.string.discovery_issue_picture_error, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String e) {
                // Shows the error text from the callback as it is.
                Toast.makeText(ApplyRefundActivity.this, e, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void onSubmitSuccess(){

    }

    /**
     * Three refund modes, replacing whatever the shared list held before.
     */
    private void loadRefundModes() {
        reasons.clear();
        reasons.add("退货");
        reasons.add("退款不退货");
        reasons.add("退款退货");
    }

    private void loadRefundReasons() {
        reasons.clear();
        reasons.add("货物破损");
        reasons.add("颜色/尺寸参数不符");
        reasons.add("质量问题");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current selection stays as it was.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            // 188 is the request code passed to forResult in showAddButton.
            case 188:
                // 图片选择结果回调
                selectedMedia = PictureSelector.obtainMultipleResult(data);

                for (LocalMedia media : selectedMedia) {
                    AppLog.logInfo("图片-----》" ,media.getPath());
                    AppLog.logInfo("图片---大小--》" , new File(media.getPath()).length() + "");
                }
                // adapter.setData receives the new list, and the adapter's count reads the
                // reassigned field, so both see the same selection.
                adapter.setData(selectedMedia);
                // Rebuilt from scratch so each path sits at the same index as its LocalMedia,
                // which the preview index lookup relies on.
                selectedPaths.clear();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    selectedPaths.add(selectedMedia.get(i).getPath());
                }
                break;
        }
    }

    //--------------------------------------------------------------------------

    class PicAdapter extends Base4RecycleView.BaseRecycleAdapter {

        /**
         * Every row uses the same PicItemView type; onBindViewHolder decides whether a row shows
         * an image or the add button.
         */
        @Override
        public Base4RecycleView.BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Base4RecycleView.BaseItemHolder<>(new PicItemView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(Base4RecycleView.BaseItemHolder holder, int position) {
            if (holder.itemView instanceof PicItemView) {
                PicItemView v = (PicItemView) holder.view;
                // 最后一项为添加图片按钮
                if (position == selectedMedia.size()) {
                    v.showAddButton();
                } else {
                    v.bindPic((LocalMedia) getItem(position));
                }
            }
        }

        @Override
        public int getItemCount() {
            // The extra 1 is the add slot, so an empty selection still shows a single add button.
            return selectedMedia.size() + 1;
        }
    }


    /**
     * Row view reused for both picked images and the add-picture slot; because views are recycled,
     * each bind resets visibility, image and click listeners.
     */
    class PicItemView extends BaseItemView {

        public PicItemView(Context context) {
            super(context);
        }

        @Override
        protected void bindData(Object d) {
            // Casts the item to LocalMedia, so the adapter's data must hold only LocalMedia
            // entries.
            bindPic((LocalMedia) d);
        }

        @Override
        protected int getBindLayout() {
            return R.layout.mine_refund_pic_item;
        }

        @Override
        protected void init() {

        }

        /**
         * Shows the delete icon, loads the thumbnail from the media path, and replaces any click
         * listener left by an earlier add-button binding.
         */
        protected void bindPic(final LocalMedia media){
            ((MineRefundPicItemBinding) mDataBinding).ivDelete.setVisibility(View.VISIBLE);
            ImageLoader2.loadBitmap(ApplyRefundActivity.this, media.getPath(), ((MineRefundPicItemBinding) mDataBinding).ivImage);
            ((MineRefundPicItemBinding) mDataBinding).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The thumbnail's on-screen bounds and the index of this image's path in
                    // selectedPaths give the preview its starting frame and page.
                    Rect rect = new Rect();
                    ((MineRefundPicItemBinding) mDataBinding).ivImage.getGlobalVisibleRect(rect);
                    ImagePreviewHelper.previewImages(ApplyRefundActivity.this, selectedPaths, rect,selectedPaths.indexOf(media.getPath()));
                }
            });
            ((MineRefundPicItemBinding) mDataBinding).ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the item from both lists so they stay aligned, then rebinds the
                    // adapter; the path is removed by its first matching string.
                    selectedMedia.remove(media);
                    selectedPaths.remove(media.getPath());
                    adapter.setData(selectedMedia);
                }
            });
        }

        /**
         * Hides the delete icon, shows the add graphic, and points the click at the gallery,
         * overriding listeners left from an earlier image binding.
         */
        private void showAddButton(){
            ((MineRefundPicItemBinding) mDataBinding).ivDelete.setVisibility(View.GONE);
            ((MineRefundPicItemBinding) mDataBinding).ivImage.setImageResource(R.drawable.mine_refund_add_pic);
            ((MineRefundPicItemBinding) mDataBinding).ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the image gallery with the current selection preselected; the result
                    // returns to onActivityResult under request code 188.
                    PictureSelector.create(ApplyRefundActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .theme(R.style.picture_default_style)// 主题样式设置
                            .maxSelectNum(maxSelectNum)// 最大图片选择数量
                            .minSelectNum(1)// 最小选择数量
                            .imageSpanCount(4)// 每行显示个数
                            .selectionMode(2)
                            .previewImage(true)// 是否可预览图片
                            .isCamera(true)// 是否显示拍照按钮
                            .isZoomAnim(true)// 图片列表点击 缩放效果

                            .enableCrop(false)// 是否裁剪
                            .compress(true)// 是否压缩
                            .synOrAsy(true)//同步true或异步false 压缩

                            .glideOverride(160, 160)// glide 加载宽高

                            .isGif(true)// 是否显示gif图片

                            .selectionMedia(selectedMedia) // 传入已选图片
                            .minimumCompressSize(100)
                            .forResult(188);//结果回调onActivityResult
                }
            });
        }
    }
}
