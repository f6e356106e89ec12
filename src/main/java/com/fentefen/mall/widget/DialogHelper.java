package com.fentefen.mall.widget;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.fentefen.mall.CommonNoticeDialogBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.me.ui.ConfirmListener;

/**
 * Builds the app's common notice dialog: a title, an optional message and two buttons.
 */
public class DialogHelper {

    /**
     * Shows a title (and the message unless contentRes is 0) with left and right buttons; either
     * button closes the dialog, then calls its listener method.
     */
    public static Dialog showConfirmDialog(Context context, int titleRes, int contentRes, int leftRes, int rightRes,
                                           final ConfirmListener listener) {
        CommonNoticeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_notice_dialog, null, false);
        final Dialog dialog = new Dialog(context, R.style.transparentFrameWindowStyle);
        dialog.setContentView(binding.getRoot());
        binding.tvTitle.setText(titleRes);
        if (contentRes != 0) {
            binding.tvContent.setText(contentRes);
        } else {
            binding.tvContent.setVisibility(View.GONE);
        }
        binding.tvCancel.setText(leftRes);
        binding.tvSure.setText(rightRes);
        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onLeftClick();
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onRightClick();
            }
        });
        dialog.show();
        return dialog;
    }
}
