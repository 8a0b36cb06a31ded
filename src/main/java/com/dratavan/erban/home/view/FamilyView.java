package com.dratavan.erban.home.view;

import com.dratavan.xchat_android_core.family.bean.FamilyInfo;
import com.dratavan.xchat_android_library.base.Presenter;

/**
 * Screen callbacks for showing one family's details, loading a family again and closing the screen.
 */
public interface FamilyView extends Presenter {
    void showFamily(FamilyInfo info);
    void reloadFamily(String familyId);
    void close();
}
