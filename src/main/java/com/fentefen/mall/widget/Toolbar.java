/*
 * Inflates a data-bound toolbar layout into itself and sets it up from XML attributes: right and
 * left icon visibility, a title string resource and a background color that defaults to the
 * primary color. By default, the back icon hides the soft keyboard and finishes the hosting
 * Activity with RESULT_CANCELED. Setters change icons, title, colors, visibility and click
 * handlers afterwards.
 */
package com.fentefen.mall.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fentefen.mall.CommonToolbarBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.utils.AppUtils;

public class Toolbar extends FrameLayout {

    private CommonToolbarBinding mBinding;

    public Toolbar(Context context) {
        this(context,null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Passing attachToRoot as true makes this FrameLayout the parent of the inflated views, so
        // they exist before the attributes are applied to them.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),R.layout.common_toolbar,this,true);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
        // indices into R.styleable.Toolbar
        boolean showRight = a.getBoolean(22,true);
        boolean showLeft = a.getBoolean(21,true);
        // The -1 default marks a missing title attribute, and setTbTitle then leaves the laid-out
        // title text unchanged.
        int title = a.getResourceId(23,-1);
        int bkColor = a.getColor(20,getResources().getColor(R.color.colorPrimary));
        // Attribute-driven hiding uses INVISIBLE, which keeps the icons' space in the layout,
        // while setShowBackButton uses GONE, which removes it.
        mBinding.ivConfirm.setVisibility(showRight ? View.VISIBLE : View.INVISIBLE);
        mBinding.ivBack.setVisibility(showLeft ? View.VISIBLE : View.INVISIBLE);
        setTbTitle(title);
        mBinding.rootLayout.setBackgroundColor(bkColor);

        mBinding.ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the context is not an Activity, the default back click does nothing.
                if(getContext() instanceof Activity){
                    AppUtils.hideKeyboard(getContext(),((Activity) getContext()).getWindow().getCurrentFocus());
                    ((Activity) getContext()).setResult(Activity.RESULT_CANCELED);
                    ((Activity) getContext()).finish();
                }
            }
        });
        a.recycle();
    }

    public void setConfirmIconRes(int res){
        mBinding.ivConfirm.setImageResource(res);
    }


    public void setTbTitle(int title){
        if(title != -1){
            mBinding.tvTitle.setText(title);
        }
    }

    public void setBackGround(int res){
        if(res != -1){
            mBinding.rootLayout.setBackgroundColor(res);
        }
    }

    /**
     * 设置背景透明度
     */
    public void setBackGroundAlfAlpha(int alpha){
        if(alpha >= 0){
            // mutate() gives this view its own background drawable, so the alpha change does not
            // reach other views sharing it; Drawable alpha runs from 0 to 255, and negative values
            // are ignored.
            mBinding.rootLayout.getBackground().mutate().setAlpha(alpha);
        }
    }

    public void setTitleText(String text){
        if(!TextUtils.isEmpty(text)){
            mBinding.tvTitle.setText(text);
        }
    }
    public void setShowTitle(boolean visible){
        mBinding.tvTitle.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setShowBackButton(boolean visible){
        mBinding.ivBack.setVisibility(visible ? VISIBLE : GONE);
    }


    public void setOnConfirmClickListener(OnClickListener click){
        mBinding.ivConfirm.setOnClickListener(click);
    }
    public void setOnBackClickListener(OnClickListener click){
        // Replaces the default keyboard-hiding, cancel-and-finish handler that the constructor
        // sets.
        mBinding.ivBack.setOnClickListener(click);
    }

    public void setTitleColor(int color){
        // Here the argument is a color resource id resolved through getResources, unlike
        // setBackGround, which takes the color value itself.
        if(color != -1)
            mBinding.tvTitle.setTextColor(getResources().getColor(color));
    }

    public void setBackCRes(int res) {
        if(res != -1)
            mBinding.ivBack.setImageResource(res);
    }
}
