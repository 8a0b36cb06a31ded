// Stand-in for the NetEase IM UI kit: the kit's default toolbar: no title, the kit's back arrow.
package com.netease.nim.uikit.api.wrapper;

import com.dratavan.erban.R;
import com.netease.nim.uikit.common.activity.ToolBarOptions;

public class NimToolBarOptions extends ToolBarOptions {
    public NimToolBarOptions() {
        navigateId = R.drawable.nim_kit_back_arrow;
        isNeedNavigate = true;
    }
}
