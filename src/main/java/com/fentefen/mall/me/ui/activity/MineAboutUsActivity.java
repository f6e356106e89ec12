/*
 * Shows the about-us page. It fetches the app config once in initData. When the response has rc 0
 * and an about-us block, it fills the slogan, official account and email texts. Each text falls
 * back to a bundled string resource when the server value is empty, and a failed request leaves
 * the layout's own texts.
 */
package com.fentefen.mall.me.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fentefen.mall.MallApi;
import com.fentefen.mall.MineAboutUsActivityBinding;
import com.fentefen.mall.R;
import com.fentefen.mall.RequestCallback;
import com.fentefen.mall.base.BaseActivity;
import com.fentefen.mall.network.bean.ResponseCommonGetConfigBean;

import io.reactivex.disposables.Disposable;

/**
 * 关于我们
 */
public class MineAboutUsActivity extends BaseActivity<MineAboutUsActivityBinding> {

    public static void startAboutUs(Context context, String source) {
        Intent intent = new Intent(context, MineAboutUsActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_about_us_activity;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        //关于我们
        MallApi.getConfig(getLifecycleProvider(), new RequestCallback<ResponseCommonGetConfigBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(ResponseCommonGetConfigBean responseBean) {
                if (responseBean != null && responseBean.getRc() == 0 && responseBean.getData().getSetting().getAboutUs() != null) {
                    ResponseCommonGetConfigBean.DataBean.SettingBean.AboutUsBean aboutUs = responseBean.getData().getSetting().getAboutUs();

                    // TextUtils.isEmpty treats null and an empty string alike, so either one falls
                    // back to the resource string.
                    binding.sloganText.setText(TextUtils.isEmpty(aboutUs.getSlogan()) ? getString(R.string.app_slogan) : aboutUs.getSlogan());
                    binding.weChatIdText.setText(TextUtils.isEmpty(aboutUs.getOfficialAccount()) ? getString(R.string.official_we_chat) : aboutUs.getOfficialAccount());
                    binding.mailText.setText(TextUtils.isEmpty(aboutUs.getEmail()) ? getString(R.string.official_mail) : aboutUs.getEmail());
                }
            }

            // Errors are not reported; the texts keep whatever the layout set.
            @Override
            public void onError(String message) {

            }
        });
    }
}
