/*
 * Empty subclass; every behaviour comes from the inherited WXCallbackActivity.
 */
package com.dalvano.nest_tree.shell.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public final class WXEntryActivity extends WXCallbackActivity {

}
