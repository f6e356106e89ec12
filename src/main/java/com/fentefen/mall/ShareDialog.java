/*
 * Bottom-sheet dialog for sharing goods. The constructor stores the listener, the rebate amount
 * and whether the rebate should be shown, and it allows cancelling on an outside touch. onCreate
 * inflates the layout and sets the window to full width, content height and the bottom position,
 * with an animation. refreshRebate then chooses the agent panel or the normal panel and wires four
 * views to one listener. That listener forwards the tapped view to ShareClickListener.onClick2.
 */
package com.fentefen.mall;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ShareDialog extends Dialog {
    private Activity activity;
    private ShareClickListener listener;
    private MarketGoodsDetailShareLayoutBinding binding;
    private String rebateAmount;
    private boolean showRebate;

    /**
     * Shared by all four clickable views; it only forwards the view, so the listener decides what
     * each tap means.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null) listener.onClick2(v);
        }
    };

    public ShareDialog(Activity activity, int themeResId, ShareClickListener listener, String rebateAmount, boolean showRebate) {
        super(activity, themeResId);
        this.activity = activity;
        this.listener = listener;
        this.rebateAmount = rebateAmount;
        this.showRebate = showRebate;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(activity).inflate(R.layout.market_goods_detail_share_layout, null);
        binding = DataBindingUtil.bind(v);
        setContentView(binding.getRoot());

        //设置窗口的位置
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle); // 添加动画
        WindowManager.LayoutParams attrs = dialogWindow.getAttributes();
        attrs.x = 0;
        attrs.y = activity.getWindowManager().getDefaultDisplay().getHeight(); // 窗口底部
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT; //高度
        // Applies the edited attributes to the window; setting the fields alone does not update a
        // window that already exists.
        onWindowAttributesChanged(attrs);

        // Must run after binding is set in onCreate, because it reads the bound views.
        refreshRebate();
    }

    private void refreshRebate(){
        // Only one panel is visible at a time: the agent panel with the rebate text, or the normal
        // panel.
        if(showRebate) {
            binding.llAgent.setVisibility(View.VISIBLE);
            binding.rlNormal.setVisibility(View.GONE);

            binding.tvTitle.setText(activity.getString(R.string.market_goods_share_rebate, rebateAmount));
            SpannableString styledText = new SpannableString(activity.getString(R.string.market_goods_share_rebate_notice, rebateAmount));
            // The red span runs from index 25 to five characters before the end of the formatted
            // notice, so it depends on the string resource's wording. A formatted text shorter
            // than 30 characters makes the start exceed the end, and setSpan then throws.
            styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#ff2741")), 25, styledText.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvContent.setText(styledText);

        } else {
            binding.llAgent.setVisibility(View.GONE);
            binding.rlNormal.setVisibility(View.VISIBLE);
        }

        // The listeners are set in both modes, so views inside the hidden panel are wired as well.
        binding.ivOpenVip.setOnClickListener(clickListener);
        binding.llWechatFriend.setOnClickListener(clickListener);
        binding.llWechatMoment.setOnClickListener(clickListener);
        binding.llCreatePoster.setOnClickListener(clickListener);
    }

    /**
     * Receives the tapped view, which tells the open-VIP, friend, moment and poster actions apart.
     */
    public interface ShareClickListener{
        void onClick2(View view);
    }
}
