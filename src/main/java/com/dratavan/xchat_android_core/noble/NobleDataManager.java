package com.dratavan.xchat_android_core.noble;

import com.dratavan.xchat_android_core.initial.NobleResourceComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the noble ranks' rights and the noble resource package that the start-up config hands
 * over.
 */
public class NobleDataManager {
    private static final NobleDataManager INSTANCE = new NobleDataManager();

    private final List<NobleRight> rights = new ArrayList<>();
    private NobleResourceComponent configs;

    public static NobleDataManager get() {
        return INSTANCE;
    }

    private NobleDataManager() {
    }

    public void setOnlineRights(List<NobleRight> rights) {
        this.rights.clear();
        if (rights != null) {
            this.rights.addAll(rights);
        }
    }

    public void setOnlineConfigs(NobleResourceComponent configs) {
        this.configs = configs;
    }

    public NobleResourceComponent getOnlineConfigs() {
        return configs;
    }

    /**
     * The right of the rank at this level, or null when the config has none.
     */
    public NobleRight getRight(int level) {
        for (NobleRight right : rights) {
            if (right.getLevel() == level) {
                return right;
            }
        }
        return null;
    }
}
