/*
 * Drives the two WeChat callback pages under Robolectric. A login or pay answer is packed into a
 * bundle the way WeChat sends it, and the started intent is captured and used to create the page.
 * The test then checks that the page finished and that the static listener got exactly that
 * answer. A plain intent must close the page without reaching the listener.
 */
package com.branevan.mmc.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Filled by the listener; JUnit makes a new test instance for each test, so the list starts
     * empty each time.
     */
    private final List<BaseResp> received = new ArrayList<>();
    private Application application;

    @Before
    public void listen() {
        application = RuntimeEnvironment.getApplication();
        // The listener is static and outlives a test, so each run replaces it with one bound to
        // this instance's list.
        AbsWXCallbackActivity.listener = new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq req) {
            }

            @Override
            public void onResp(BaseResp resp) {
                received.add(resp);
            }
        };
    }

    /** Sends the answer as WeChat does and returns the intent that it starts. */
    private Intent fromWeChat(BaseResp resp, String targetClassName) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = application.getPackageName();
        args.targetClassName = targetClassName;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The Open SDK's handleIntent checks this token before it parses the answer; the last
        // test's intent carries none.
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(application, args));
        // Robolectric records the start instead of launching the page, so the captured intent is
        // built into a page by hand.
        return shadowOf(application).getNextStartedActivity();
    }

    private void assertFinished(Class<? extends Activity> page, Intent intent) {
        // setup runs the page through onCreate, where it handles the intent and calls finish,
        // before isFinishing is read.
        assertTrue(Robolectric.buildActivity(page, intent).setup().get().isFinishing());
    }

    @Test
    public void loginAnswerReachesListenerAndPageCloses() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "login-state";
        // A null class name leaves the choice of target class to the SDK.
        assertFinished(WXEntryActivity.class, fromWeChat(resp, null));

        assertEquals(1, received.size());
        SendAuth.Resp got = (SendAuth.Resp) received.get(0);
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
    }

    @Test
    public void payAnswerReachesListenerAndPageCloses() {
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "prepay-1";
        assertFinished(WXPayEntryActivity.class, fromWeChat(resp, WXPayEntryActivity.class.getName()));

        assertEquals(1, received.size());
        PayResp got = (PayResp) received.get(0);
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, got.errCode);
        assertEquals("prepay-1", got.prepayId);
    }

    @Test
    public void intentNotFromWeChatReachesNobodyAndPageCloses() {
        // With no WeChat bundle or token, no answer is parsed, so received stays empty.
        assertFinished(WXEntryActivity.class, new Intent(application, WXEntryActivity.class));
        assertTrue(received.isEmpty());
    }
}
