/*
 * Keeps accounts and names as parallel lists that only grow together or clear together, and
 * getAtExtensionMap checks them against the live EditText text.
 */
package com.dratavan.xchat_android_core.helper;

import android.text.Editable;
import android.widget.EditText;

import com.dratavan.xchat_android_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 输入框中 @ 成员的记录：插入 "@昵称 "，发送时把仍在文字中的成员放进消息扩展
 */
public class AtProxy {

    private final EditText editText;
    /**
     * Index i here and in names is one member; each account is stored only once.
     */
    private final List<String> accounts = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public AtProxy(EditText editText) {
        this.editText = editText;
    }

    public void insertAitMember(String account, String nick) {
        if (editText == null || account == null) return;
        String text = "@" + nick + " ";
        Editable editable = editText.getText();
        // getSelectionStart gives -1 when there is no cursor; clamping to 0 inserts at the start
        // rather than at an invalid index.
        int start = Math.max(editText.getSelectionStart(), 0);
        editable.insert(start, text);
        editText.setSelection(start + text.length());
        // A repeated account inserts the text again but keeps the nick first recorded for it.
        if (!accounts.contains(account)) {
            accounts.add(account);
            names.add(nick);
        }
    }

    public Map<String, Object> getAtExtensionMap() {
        Map<String, Object> map = new HashMap<>();
        String content = editText == null ? "" : editText.getText().toString();
        List<String> atUids = new ArrayList<>();
        List<String> atNames = new ArrayList<>();
        for (int i = 0; i < accounts.size(); i++) {
            // A plain substring test: with nicks Al and Alex recorded, the text @Alex keeps both
            // members, since it also contains @Al.
            if (content.contains("@" + names.get(i))) {
                atUids.add(accounts.get(i));
                atNames.add(names.get(i));
            }
        }
        // Keys are added only when at least one member matched, so with no mentions the map is
        // empty.
        if (!atUids.isEmpty()) {
            map.put(UserInfo.AT_UIDS, atUids);
            map.put(UserInfo.AT_NAMES, atNames);
        }
        return map;
    }

    public void reset() {
        accounts.clear();
        names.clear();
    }
}
