/*
 * ARouter calls inject with the activity to copy the int extra from its launch intent into goScan.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "slipcase_home_go_scan" extra into {@link ScanningActivity#goScan}.
 */
public class ScanningActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ScanningActivity substitute = (ScanningActivity)target;
    // goScan is passed as the default, so without that extra it keeps its initial value.
    substitute.goScan = substitute.getIntent().getIntExtra("slipcase_home_go_scan", substitute.goScan);
  }
}
