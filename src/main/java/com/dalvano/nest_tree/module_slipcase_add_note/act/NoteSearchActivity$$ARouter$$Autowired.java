/*
 * ARouter calls inject with the activity to read the int extra from its launch intent into
 * searchType.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.act;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the "slipcase_home_search" extra into {@link NoteSearchActivity#searchType}.
 */
public class NoteSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // A target of any other type throws ClassCastException.
    NoteSearchActivity substitute = (NoteSearchActivity)target;
    // searchType's current value is the default, so it survives a launch without the extra.
    substitute.searchType = substitute.getIntent().getIntExtra("slipcase_home_search", substitute.searchType);
  }
}
