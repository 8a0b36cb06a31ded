package com.dratavan.erban.miniworld.presenter;

import com.dratavan.erban.miniworld.view.RetryView;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyInfo;
import com.dratavan.xchat_android_core.miniworld.bean.AudioPartyItem;
import com.dratavan.xchat_android_core.miniworld.model.MiniWorldModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A world's voice parties for the party dialog, shown a page at a time from the list the server
 * gives; the view is told to redraw after each load.
 */
public class AudioPartyPresenter {

    private RetryView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final List<AudioPartyInfo> allParties = new ArrayList<>();
    private final List<AudioPartyItem> partyList = new ArrayList<>();

    public AudioPartyPresenter(RetryView view) {
        this.view = view;
    }

    /** append: show the next page of what was loaded; else load the list afresh. */
    public void loadAudioParties(long worldId, boolean append, int pageSize) {
        if (append) {
            showUpTo(partyList.size() + pageSize);
            return;
        }
        disposables.add(MiniWorldModel.getInstance().worldRoomQuery(worldId)
                .subscribe((list, throwable) -> {
                    if (throwable == null) {
                        allParties.clear();
                        allParties.addAll(list);
                        partyList.clear();
                    }
                    showUpTo(Math.max(partyList.size(), pageSize));
                }));
    }

    private void showUpTo(int count) {
        partyList.clear();
        for (int i = 0; i < allParties.size() && i < count; i++) {
            AudioPartyItem item = new AudioPartyItem();
            item.setData(allParties.get(i));
            partyList.add(item);
        }
        if (view != null) view.onPartiesLoaded();
    }

    public List<AudioPartyItem> getPartyList() {
        return partyList;
    }

    public boolean hasMore() {
        return partyList.size() < allParties.size();
    }

    public int getPartyCount() {
        return allParties.size();
    }

    /** Whether the current user hosts one of the world's parties. */
    public boolean hasMyAudioParty() {
        long uid = AuthModel.get().getCurrentUid();
        for (AudioPartyInfo info : allParties) {
            if (info.getRoomUid() == uid) return true;
        }
        return false;
    }

    public void release() {
        disposables.clear();
        view = null;
    }
}
