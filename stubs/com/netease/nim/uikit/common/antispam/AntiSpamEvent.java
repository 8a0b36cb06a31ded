// Stand-in for the NetEase IM UI kit: posted on the EventBus when a message was stopped by the local
// anti-spam words.
package com.netease.nim.uikit.common.antispam;

public class AntiSpamEvent {
}
