package wechat;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login through the WeChat open SDK. WeChat answers the request at
 * ed.thai.abroadV.wxapi.WXEntryActivity, which posts the result through Messenger.
 */
public class WechatHelper {
    /** The app's id on the WeChat open platform. */
    public static final String APP_ID = "wx_app_id";

    /**
     * Registers the app with WeChat and asks it for a login code (scope snsapi_userinfo). The state
     * comes back unchanged in the answer.
     */
    public static void requestAuth() {
        IWXAPI api = WXAPIFactory.createWXAPI(Utils.getApp(), APP_ID, false);
        api.registerApp(APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login_" + System.currentTimeMillis();
        api.sendReq(req);
    }
}
