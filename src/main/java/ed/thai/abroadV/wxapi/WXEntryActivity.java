package ed.thai.abroadV.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import ed.thai.libcoremodel.bus.Messenger;
import ed.thai.libcoremodel.bus.entity.WeiXin;

import wechat.WechatHelper;

/**
 * WeChat's callback screen. WeChat starts it with its answer; the answer to a login request is
 * posted through Messenger as a WeiXin of TYPE_LOGIN, then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WechatHelper.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            Messenger.getDefault().send(new WeiXin(WeiXin.TYPE_LOGIN, resp.errCode, ((SendAuth.Resp) resp).code));
        }
    }
}
