package com.fentefen.mall.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.fentefen.mall.DiscoveryShareLayoutBinding;
import com.fentefen.mall.R;

/**
 * Bottom share sheet of a discovery post (friend, moments, download, copy, delete, cancel). Every
 * entry reports to one listener; the dialog keeps the id of the post it was opened for.
 */
public class ShareDialog extends Dialog {
    private Activity activity;
    private ShareDialogListener listener;
    private DiscoveryShareLayoutBinding binding;
    private int itemId;
    /**
     * Both entries show, as the layout has them, until a caller hides one.
     */
    private boolean downloadShown = true;
    private boolean mine = true;

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) listener.onShareClick(v);
        }
    };

    public ShareDialog(Activity activity, int themeResId, ShareDialogListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(activity).inflate(R.layout.discovery_share_layout, null);
        binding = DataBindingUtil.bind(v);
        setContentView(binding.getRoot());

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
        attrs.x = 0;
        attrs.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(attrs);

        binding.llWechatFriend.setOnClickListener(clickListener);
        binding.llWechatMoment.setOnClickListener(clickListener);
        binding.llDownload.setOnClickListener(clickListener);
        binding.llCopy.setOnClickListener(clickListener);
        binding.llDel.setOnClickListener(clickListener);
        binding.btnCancel.setOnClickListener(clickListener);
        refreshOptions();
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemId() {
        return itemId;
    }

    public void showDownloadOption() {
        downloadShown = true;
        refreshOptions();
    }

    public void hideDownloadOption() {
        downloadShown = false;
        refreshOptions();
    }

    /**
     * Own post: the delete entry is offered.
     */
    public void setMineMode() {
        mine = true;
        refreshOptions();
    }

    public void setOtherMode() {
        mine = false;
        refreshOptions();
    }

    /**
     * The options may be set before the first show, when the views do not exist yet; onCreate
     * applies them then.
     */
    private void refreshOptions() {
        if (binding == null) return;
        binding.llDownload.setVisibility(downloadShown ? View.VISIBLE : View.GONE);
        binding.llDel.setVisibility(mine ? View.VISIBLE : View.GONE);
    }

    public interface ShareDialogListener {
        void onShareClick(View view);
    }
}
