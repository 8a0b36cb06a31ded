/*
 * Holds the startup configuration the client receives in a single Gson-mapped, serializable bean:
 * feature switches, level thresholds, refresh intervals, exchange rates and nested resource
 * components. Lombok's @Data generates the accessors, so callers only read and write fields and
 * the class itself has no logic.
 */
package com.dratavan.xchat_android_core.initial.bean;

import com.google.gson.annotations.SerializedName;
import com.dratavan.xchat_android_core.initial.FaceComponent;
import com.dratavan.xchat_android_core.initial.NobleResourceComponent;
import com.dratavan.xchat_android_core.initial.SplashComponent;
import com.dratavan.xchat_android_core.monsterhunting.bean.MonsterInitInfo;
import com.dratavan.xchat_android_core.noble.NobleRight;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable, including the lists and nested component objects.
 */
@Data
public class InitInfo implements Serializable {
    private FaceComponent faceJson;
    private SplashComponent splashVo;//开屏广告json
    private RedEnvelopeConfig redEnvelopeConfig;//红包配置
    private List<NobleRight> rights;//贵族列表
    /**
     * Gson reads and writes this field under the JSON key "nobleZip" instead of the field name.
     */
    @SerializedName("nobleZip")
    private NobleResourceComponent nobleResource;//贵族压缩包
    private List<MonsterInitInfo> monsters;//打猎json
    private double exchangeGoldRate;
    private double exchangeRate;
    private TaxInfo tax;  // 交易税

    private String webHostName;//网页跳转域名
    private long publicChatRoomId;
    private String publicChatRoomUid;
    private int publicChatRoomLevelNo;//开启公聊的用户等级
    private int privateChatLevelNo;//开启私聊的用户等级
    private int privateChatRegisterDay;//开启私聊的注册天数
    private boolean openBoxSwitch;    //开宝箱开关
    private int openBoxSwitchLevelNo; //开宝箱等级开关
    private boolean diamondBoxSwitch;   //大宝箱开关
    private int defaultHomeTab;          //打开app时主界面默认显示的tab
    private String openBoxIcon;
    private boolean playTogether;        //一起玩开关
    private int certificationType;       //实名认证类型
    private int dynamicRefresh;       // 动态内容的刷新间隔
    private int roomRefresh;          // 房间内容的刷新间隔
    private boolean gameSwitch;       // 游戏开关
    private boolean gameRankSwitch;  // 游戏榜单的开关
    private int gameTime;             // 游戏下注时间
    private int gameFrequency;        // 游戏的频率
    private int redEnvelopedPosition;          // 红包的花费位置
    private int redEnvelopeType;          // 红包的可选择类型
    private boolean captchaSwitch;          // 图形验证码是否开启
    /**
     * Kept as a string, so any numeric use of this timestamp needs parsing by the caller.
     */
    private String currentTime;             //当前时间戳

    private int worldGroupChatLevelNo;//世界频道等级
    private boolean reportSwitch;    //举报开关

    private int teenagerMode;    //青少年模式
    private AppUpgradePackageAddress updateUrl;
    private List<String> domainList;
    private int roomMessageCount;         //房间消息保留条数
    private int findNewbieCharmLevel; //新人榜人气等级界限
    private List<Long> checkUids; //系统层检测审核不过的用户id
    private boolean roomRecommendSwitch; //房间推荐开关
    private String customerUid;  // 在线客服uid
    private int linearlyPoolOpenLevel;    //房间内连击池开启等级
    /**
     * For boolean fields whose names start with "is", Lombok drops the prefix in accessor names,
     * giving isPuzzleTabShow() and setPuzzleTabShow().
     */
    private boolean isPuzzleTabShow; // 拼图房推荐标签是否显示
    private boolean isPuzzleFloatWinShow; // 拼图房推荐大厅浮窗是否显示
    private int roomBlackListSize; // 房间黑名单数量限制
    private boolean twelveStarSwitch; // 12星座号开关


    /**
     * Download addresses per platform, referenced by updateUrl; as a non-static inner class, each
     * instance belongs to an enclosing InitInfo.
     */
    @Data
    public class AppUpgradePackageAddress implements Serializable {
        private String androidUrl;
        private String iOSUrl;
    }
}
