/*
 * Receives WeChat's pay callback intent and turns a successful answer into a PaySuccessEvent on
 * the default EventBus. The SDK's handleIntent dispatches to onResp, which always finishes the
 * activity, so it shows nothing of its own.
 */
package com.telrevex.office.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.telrevex.office.APPConfig;
import com.telrevex.office.event.PaySuccessEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls this back with the pay result; a paid answer has the pay screen check the order.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, APPConfig.getWXpayId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_OK posts the event; cancels and errors just close the screen.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new PaySuccessEvent());
        }
        finish();
    }
}
