/*
 * Takes the result intent from the QQ payment app, lets the QQ open API parse it, and reports the
 * outcome to the DomesticPayManager singleton as 0 for success or -1 otherwise. onCreate builds
 * the API with the configured app id and handles the launching intent. onNewIntent reuses that
 * same instance for later deliveries. After each response the activity closes itself.
 */
package com.melvabex.ggpay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentefen.mall.PayConfig;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;
import com.melvabex.ggpay.domesticpay.DomesticPayManager;

/**
 * 处理QQ支付后的回调
 */
public class QQPayCallbackActivity extends Activity implements IOpenApiListener
{
    private IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        openApi = OpenApiFactory.getInstance(this, PayConfig.QQ_APP_ID);
        openApi.handleIntent(getIntent(), this);
    }
    

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this delivery rather than the
        // one that first launched the activity.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }
    
    
    /**
     * 尝试关闭当前Activity
     */
    private void finishSafely()
    {
        // Skips finish when the activity is already closing, so repeated responses do not finish
        // it twice.
        if (!isFinishing())
        {
            finish();
        }
    }
    
    @Override
    public void onOpenResponse(BaseResponse baseResponse)
    {
        if (baseResponse != null)
        {
            // A non-null response that is not a PayResponse reports nothing, but the activity
            // still finishes below.
            if (baseResponse instanceof PayResponse)
            {
                DomesticPayManager.getInstance().notifyResult(baseResponse.isSuccess() ? 0 : -1, baseResponse.retMsg);
            }
        }else{
            DomesticPayManager.getInstance().notifyResult(-1, "QQ支付失败，onOpenResponse response is null" );        
        }
        finishSafely();
    }
}
