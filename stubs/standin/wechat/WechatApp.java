/*
 * Stand-in for the WeChat app (a sign-in service; there is no WeChat app on the Robolectric phone).
 * The WeChat SDK sends a request by starting WeChat's entry activity; this stand-in takes that
 * intent off the phone's started-activity queue and answers it the way WeChat does: through the
 * SDK's own channel (MMessageActV2), starting the app's WXEntryActivity with a SendAuth.Resp.
 */
package standin.wechat;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import standin.backend.BackendServer;

/**
 * The WeChat app: sees the app's pending auth request and approves it.
 */
public final class WechatApp {
    /** The intent of the auth request waiting for an answer, or null. */
    private static Intent pending;

    private WechatApp() {
    }

    /**
     * Takes a started-activity intent as a request to WeChat if it is addressed to WeChat's package
     * and is an auth request. Returns whether it was taken.
     */
    public static boolean receive(Intent intent) {
        if (intent == null || intent.getComponent() == null
                || !MMessageActV2.MM_ENTRY_PACKAGE_NAME.equals(intent.getComponent().getPackageName())) {
            return false;
        }
        if (intent.getIntExtra("_wxapi_command_type", 0) == ConstantsAPI.COMMAND_SENDAUTH) {
            pending = intent;
        }
        return true;
    }

    /** The pending auth request (the next started activity, when it goes to WeChat), or null. */
    public static SendAuth.Req pending() {
        ShadowApplication phone = Shadows.shadowOf(Utils.getApp());
        if (receive(phone.peekNextStartedActivity())) {
            phone.getNextStartedActivity();
        }
        return pending == null ? null : new SendAuth.Req(pending.getExtras());
    }

    /**
     * Approves the pending request: starts the requesting app's WXEntryActivity with a successful
     * SendAuth.Resp carrying the request's state and a code issued by the backend. Returns false when
     * no request is pending.
     */
    public static boolean approve() {
        SendAuth.Req req = pending();
        if (req == null) {
            return false;
        }
        String app = pending.getStringExtra(ConstantsAPI.APP_PACKAGE);
        pending = null;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = req.state;
        resp.code = BackendServer.issueWechatCode();
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        answer.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app;
        args.content = "weixin://sendresp?state=" + req.state;
        args.bundle = answer;
        args.launchMode = 1;
        return MMessageActV2.send(Utils.getApp(), args);
    }
}
