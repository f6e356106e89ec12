/*
 * Dialog that offers buying a VIP membership. The constructor stores the listener and lets a touch
 * outside the dialog cancel it. onCreate inflates the layout and sizes the window to its content.
 * It then sets the window animation and gives the buy and close images one shared click listener.
 * That listener passes the tapped view to BuyVipClickListener.onClick3, and the receiver tells the
 * two images apart by the view.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class BuyVipDialog extends Dialog {

    private Activity activity;
    private BuyVipClickListener listener;
    private MarketBuyVipDialogBinding binding;

    /**
     * Shared by both images; it only forwards the view, so with a null listener even the close
     * image does not dismiss the dialog.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) listener.onClick3(v);
        }
    };

    public BuyVipDialog(Activity activity, int themeResId, BuyVipClickListener listener) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = getLayoutInflater().inflate(R.layout.market_buy_vip_dialog, null);
        // The binding is created from the inflated root, and that root becomes the content view.
        binding = DataBindingUtil.bind(v);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        getWindow().setWindowAnimations(R.style.main_menu_animstyle); // 添加动画

        binding.ivBuyVip.setOnClickListener(clickListener);
        binding.ivClose.setOnClickListener(clickListener);
    }

    /**
     * Receives the tapped view, either the buy image or the close image.
     */
    public interface BuyVipClickListener{
        void onClick3(View view);
    }
}
