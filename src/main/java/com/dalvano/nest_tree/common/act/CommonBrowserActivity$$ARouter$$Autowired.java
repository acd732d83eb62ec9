/*
 * Fills CommonBrowserActivity's url field from its launch Intent when ARouter autowires the
 * activity.
 */
package com.dalvano.nest_tree.common.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "url" extra into {@link CommonBrowserActivity#url}, as arouter-compiler writes it.
 */
public class CommonBrowserActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a CommonBrowserActivity, or the cast throws ClassCastException.
        CommonBrowserActivity substitute = (CommonBrowserActivity) target;
        // With the current field as the default, an absent or non-String url extra leaves the
        // field's initial value in place.
        substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    }
}
