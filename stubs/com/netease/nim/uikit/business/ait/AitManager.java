// Stand-in for the NetEase IM UI kit: the @-mentions of a session's input: typing "@" in a team
// session asks the host for a member (AitContactActionEvent); a picked member or robot is written in
// as "@name "; the mentioned accounts are those whose "@name" is still in the text.
package com.netease.nim.uikit.business.ait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.netease.nim.uikit.business.ait.event.AitContactActionEvent;
import com.netease.nim.uikit.business.ait.event.AitContactAddEvent;
import com.netease.nim.uikit.business.ait.event.AitContactDeleteEvent;
import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AitManager implements TextWatcher {
    /** The request code of the member picker; its result carries "type" (2: team member) and "data". */
    public static final int REQUEST_CODE = 16;
    private static final int TYPE_ROBOT = 1;
    private static final int TYPE_TEAM_MEMBER = 2;

    private final String teamId;
    private final boolean robot;
    private final Map<String, String> names = new LinkedHashMap<>();
    private final Map<String, Integer> types = new LinkedHashMap<>();
    private AitTextChangeListener listener;
    private String text = "";
    private int curPos;
    private boolean ignoreTextChange;

    public AitManager(Context context, String teamId, boolean robot) {
        this.teamId = teamId;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public void reset() {
        names.clear();
        types.clear();
        text = "";
        curPos = 0;
    }

    private boolean inText(String account) {
        return text.contains("@" + names.get(account));
    }

    /** The team members still mentioned in the text. */
    public List<String> getAitTeamMember() {
        List<String> accounts = new ArrayList<>();
        for (String account : names.keySet()) {
            if (types.get(account) == TYPE_TEAM_MEMBER && inText(account)) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    /** The robot mentioned in the text, or null. */
    public String getAitRobot() {
        for (String account : names.keySet()) {
            if (types.get(account) == TYPE_ROBOT && inText(account)) {
                return account;
            }
        }
        return null;
    }

    public String removeRobotAitString(String text, String robotAccount) {
        String name = names.get(robotAccount);
        return name == null ? text : text.replace("@" + name + " ", "").replace("@" + name, "");
    }

    public void insertAitMember(String account, String name) {
        insert(account, name, TYPE_TEAM_MEMBER, curPos, true);
    }

    public void insertAitRobot(String account, String name, int start) {
        if (robot) {
            insert(account, name, TYPE_ROBOT, start, true);
        }
    }

    private void insert(String account, String name, int type, int start, boolean withAt) {
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(name)) {
            return;
        }
        names.put(account, name);
        types.put(account, type);
        String content = (withAt ? "@" : "") + name + " ";
        if (listener != null) {
            ignoreTextChange = true;
            listener.onTextAdd(content, start, content.length());
            ignoreTextChange = false;
        }
        EventBus.getDefault().post(new AitContactAddEvent(account));
    }

    /** The member picked after "@" was typed is written in after that "@". */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (data.getIntExtra("type", -1) == TYPE_TEAM_MEMBER && data.getSerializableExtra("data") instanceof TeamMember) {
            TeamMember member = (TeamMember) data.getSerializableExtra("data");
            String name = TextUtils.isEmpty(member.getTeamNick())
                    ? TeamHelper.getTeamMemberDisplayName(member.getTid(), member.getAccount()) : member.getTeamNick();
            insert(member.getAccount(), name, TYPE_TEAM_MEMBER, curPos, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        curPos = start + count;
        if (ignoreTextChange || teamId == null || count != 1 || start >= s.length()) {
            return;
        }
        // Typing "@" here only posts an AitContactActionEvent for the host, while the kit opens
        // its own member picker.
        if (s.charAt(start) == '@') {
            EventBus.getDefault().post(new AitContactActionEvent(s.subSequence(0, start + 1).toString()));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
        Iterator<Map.Entry<String, String>> it = names.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (!text.contains("@" + entry.getValue())) {
                it.remove();
                types.remove(entry.getKey());
                EventBus.getDefault().post(new AitContactDeleteEvent(entry.getKey()));
            }
        }
    }
}
