/*
 * Receives WeChat payment results. onCreate shows a layout, builds the API object and has it pass
 * the launching Intent to this activity as handler, and onNewIntent does the same for later
 * Intents. onResp reacts only to pay responses. It shows a toast on failure or cancel, or on
 * success posts an event and navigates to the pay-result route, and then finishes the activity.
 */
package com.dalvano.nest_tree.shell.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalvano.nest_tree.common.utils.PsqLogUtil;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.lib_base.provider.ContextProvider;
import com.dalvano.nest_tree.lib_base.utils.EventBusUtils;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.shell.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";

    /**
     * Created in initWxApi during onCreate; onNewIntent relies on it already existing.
     */
    private IWXAPI wxApi;
    private String payOrderId;
    private int resultCode;
    private Bundle extras;

    public void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_recyclerview);
        initWxApi();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest Intent, so anything that reads it later sees
        // this one rather than the launch Intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // 微信回调结果，-2：用户主动取消；-1：失败；0：成功
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only -1, -2 and 0 are handled; any other pay code shows nothing but still reaches
            // finish below.
            switch (resp.errCode) {

                case -1:
                    ToastUtils.s(this, "支付错误");
                    ToastUtils.s(getApplicationContext(), "支付失败");
                    PsqLogUtil.logWithTag(TAG, "onResp: resp.errCode = -1  支付错误");
                    PsqLogUtil.v(resp.errStr);
                    break;
                case -2:
                    ToastUtils.s(this, "用户取消");
                    break;
                case 0:
                    // On success, placeorder type 0 is passed to the result screen and event code
                    // 129 is posted before navigating.
                    Bundle bundle = new Bundle();
                    bundle.putInt("shell_placeorder_type", 0);
                    EventBusUtils.post(new RxDataEvent(129, ""));
                    // Navigates with the app-wide Context from ContextProvider rather than this
                    // activity, which finishes right after.
                    NAV.INSTANCE.navigateWithBundleAndAnim(ContextProvider.getInstance().getContext(), "/currency/payresult", bundle, R.anim.ios_in_window, R.anim.ios_out_window);
                    break;
            }
            // Runs for every pay response, so the activity closes once any pay result arrives;
            // non-pay responses leave it open.
            finish();
        }
    }


}
