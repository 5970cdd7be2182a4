/*
 * Stand-in for the app runtime SDK's WeChat pay callback page, which no registry serves.
 * A pay answer is read and handed on as the login page does it.
 */
package io.dcloud.feature.payment.weixin;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
}
