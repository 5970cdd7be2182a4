/*
 * Declares an activity that adds nothing to its base callback activity, inheriting all its
 * behaviour.
 */
package com.branevan.mmc.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity{

   
}
