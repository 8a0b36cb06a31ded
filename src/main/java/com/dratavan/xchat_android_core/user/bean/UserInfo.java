/*
 * Holds one user's profile as a Serializable bean that Gson can fill from JSON, with getters and
 * setters over plain fields and a few derived views on top. getNick and getNick(int) turn the
 * stored nick into a non-null String or a colored SpannableString, isOfficial and isSuperAdmin
 * test numeric codes, and getStarStr passes birth to StarUtils. toMap flattens a handful of flags
 * and URLs into a string-keyed map, using the public static key constants declared here. The
 * nested Location and NamePlate classes are value objects whose equals and hashCode compare every
 * field. A copy constructor rebuilds a UserInfo from a chosen subset of another's fields.
 */
package com.dratavan.xchat_android_core.user.bean;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.dratavan.xchat_android_core.decoration.car.bean.CarInfo;
import com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo;
import com.dratavan.xchat_android_core.level.UserLevelVo;
import com.dratavan.xchat_android_core.noble.NobleInfo;
import com.dratavan.xchat_android_core.utils.StarUtils;

import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 用户个人信息实体类 </p>
 */

public class UserInfo implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key carport, not under its field name; the
     * accessors expose it as getCarInfo and setCarInfo, and toString prints it as mCarInfo.
     */
    @SerializedName("carport")
    private CarInfo mCarInfo;

    /**
     * Public as well as wrapped by accessors, so code can change it directly without going through
     * setGroupType; nothing else in this class reads it.
     */
    public int groupType;//表示该用户所属的分组类型
    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    private int platformRole;

    public int getPlatformRole() {
        return platformRole;
    }

    public void setPlatformRole(int platformRole) {
        this.platformRole = platformRole;
    }

    /**
     * Only platformRole 1 counts; the default 0 and every other value give false.
     */
    public boolean isSuperAdmin(){
        return platformRole == 1;
    }

    private long hallId;


    public long getHallId() {
        return hallId;
    }

    public void setHallId(long hallId) {
        this.hallId = hallId;
    }

    /**
     * Gson builds instances through this no-arg constructor when it is present, so field
     * initializers such as remainDay = -1 stay in force for any key missing from the JSON.
     */
    public UserInfo() {
    }

    /**
     * Values stored in defUser; isOfficial and toMap compare against USER_TYPE_OFFICIAL, while the
     * other two constants are not read in this class.
     */
    public static final int USER_TYPE_COMMON = 1;   //普通用户
    public static final int USER_TYPE_OFFICIAL = 2; //官方用户
    public static final int USER_TYPE_ROBOT = 3;    //机器人

    public static String AT_NAMES = "atNames";
    public static String AT_UIDS = "atUids";

    /**
     * 官方认证用户昵称名称
     */
    public static String OAC_NAME = "officialAnchorCertificationName";
    /**
     * 官方认证用户昵称图标
     */
    public static String OAC_ICON = "officialAnchorCertificationIcon";
    /**
     * 房间内铭牌图片
     */
    public static String NAMEPLATE_PIC = "inRoomNameplatePic";
    /**
     * 房间内铭牌文字
     */
    public static String NAMEPLATE_WORD = "inRoomNameplateWord";
    /**
     * 房间内Android 气泡
     */
    public static String BUBBLE_URL_ANDROID = "androidBubbleUrl";
    /**
     * 房间内IOS 气泡
     */
    public static String BUBBLE_URL_IOS = "iosBubbleUrl";

    private String attestationBackPic;//	认证反面照片
    private int bindType;//	绑定类型
    private String bankCardName;    //银行卡名称
    private String bankCardNum;     //银行卡号
    private String bankCardNumPlain; //银行卡加密转正常编码

    /**
     * Used unchanged as the millisecond value in getStarStr; setBirth does not touch birthStr, so
     * whoever sets one must keep the other in step.
     */
    private long birth;
    private String birthStr;    //生日yyyy-mm-dd
    private String region;      //地区

    /**
     * Read by isOfficial, toMap and toString; the default 0 matches none of the USER_TYPE
     * constants.
     */
    private int defUser;
    //普通用户类型 1-普通用户,2-官方账号,3-机器人

    public boolean isOfficial() {
        // Compares with 2, so 1, 3 and an unset 0 all give false.
        return getDefUser() == USER_TYPE_OFFICIAL;
    }

    public int getDefUser() {
        return defUser;
    }

    public void setDefUser(int defUser) {
        this.defUser = defUser;
    }

    public String getBirthStr() {
        return birthStr;
    }

    public void setBirthStr(String birthStr) {
        this.birthStr = birthStr;
    }


    private String gradePicUrl;


    private String familyId;
    private String nick;
    private String avatar;
    private String newAvatar;//新审核头像
    private long erbanNo;
    private String phone;
    private boolean isBindPhone;	//是否绑定手机：true:绑定，false:未绑定
    private boolean isBindPasswd;	//是否绑定密码
    private boolean isBindBankCard;	//是否绑定银行卡
    private boolean isCertified;	//是否实名认证 True-是 False-否
    private boolean isReview;	//是否是审核中，true:用户已提交审核，仅个人资料使用
    private boolean isAnchor;  //是否是主播
    private long limitChargeEndTime; // 首冲、限充倒计时的截止时间
    private boolean showLimitCharge; // 是否显示首冲、限充横幅


    private long followNum;
    private long fansNum;

    private String signture;

    private String userVoice;
    private int voiceDura;
    private long fortune;

    private long fansRoomNum;
    //显示在房间内昵称
    private NamePlate nameplate;


    public NamePlate getNameplate() {
        return nameplate;
    }

    public void setNameplate(NamePlate nameplate) {
        this.nameplate = nameplate;
    }

    /**
     * No setter exists; within this class only the copy constructor assigns it, and getJoinWorlds
     * returns this same list, so changes made through it or through removeWorld reach every
     * holder, copies included.
     */
    private ArrayList<JoinWorldInfo> joinWorlds;  //参加的世界

    /**
     * Removes the first joined world whose worldId matches; a null list or no match leaves
     * everything as it was.
     */
    public void removeWorld(int worldId) {
        if (joinWorlds != null) {
            for (JoinWorldInfo worldInfo : joinWorlds) {
                if (worldInfo.getWorldId() == worldId) {
                    // Returning right after remove is needed: advancing the for-each iterator of
                    // an ArrayList changed outside that iterator can throw
                    // ConcurrentModificationException. As a result, a second entry with the same
                    // worldId stays in the list.
                    joinWorlds.remove(worldInfo);
                    return;
                }
            }
        }
    }

    public ArrayList<JoinWorldInfo> getJoinWorlds() {
        return joinWorlds;
    }

    private boolean isFirstCharge;
    //    true 首充
//    false 不是首充
    private boolean isFlowTeam;
    //    true 加入了公会
//    false 没有加入公会

    public boolean isFlowTeam() {
        return isFlowTeam;
    }

    public void setFlowTeam(boolean flowTeam) {
        isFlowTeam = flowTeam;
    }

    public boolean isFirstCharge() {
        return isFirstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        isFirstCharge = firstCharge;
    }

    //用户首页相关数据和字段
    /**
     * 经验相关
     */
    private UserLevelVo userLevelVo;

    /**
     * Typed as the nested Location class but named userExpand, which is the JSON key Gson matches
     * by default.
     */
    private Location userExpand;
    private HeadWearInfo userHeadwear;

    private List<UserPhoto> privatePhoto;

    private boolean hasPrettyErbanNo;//	是否是靓号

    public boolean isHasPrettyErbanNo() {
        return hasPrettyErbanNo;
    }

    public void setHasPrettyErbanNo(boolean hasPrettyErbanNo) {
        this.hasPrettyErbanNo = hasPrettyErbanNo;
    }

    /**
     * Starts at -1 rather than 0, so a value never supplied reads as -1 and stays distinct from a
     * real 0; the copy constructor carries it over.
     */
    private int remainDay = -1;
    //靓号剩余天数

    public int getRemainDay() {
        return remainDay;
    }

    public void setRemainDay(int remainDay) {
        this.remainDay = remainDay;
    }

    private boolean isHaveTeam;	//是否有公会

    public boolean isHaveTeam() {
        return isHaveTeam;
    }

    public void setHaveTeam(boolean haveTeam) {
        isHaveTeam = haveTeam;
    }

    private String userInfoCardPic;		// 	        用户信息卡照片
    private LiveTagInfo userInfoSkillVo;	        //   技能标签
    private UserDefendTeamInfo teamDataCardVO;	    //  守护团
    private List<UserRankInfo> userRankList;
    /**
     * toMap writes each bubble URL only when it is non-empty, so a null or empty value leaves its
     * key out of the map.
     */
    private String androidBubbleUrl;
    private String iosBubbleUrl;
    private boolean newUser;  //是否是新注册用户

    /**
     * Keys written by toMap. They are not final, so reassigning one changes the key used by every
     * later toMap call.
     */
    public static String IS_OFFICIAL = "official";
    public static String IS_NEW_USER = "newUser";
    public static String IS_FLOW_TEAM = "isFlowTeam";
    public static String DEF_USER = "defUser";
    public static String HAS_PRETTY = "hasPrettyErbanNo";


    private boolean parentMode;
    private boolean hasSetParentPwd;
    private boolean isBindPaymentPwd;

    public boolean isParentMode() {
        return parentMode;
    }

    public void setParentMode(boolean parentMode) {
        this.parentMode = parentMode;
    }

    public boolean isHasSetParentPwd() {
        return hasSetParentPwd;
    }

    public void setHasSetParentPwd(boolean hasSetParentPwd) {
        this.hasSetParentPwd = hasSetParentPwd;
    }

    public boolean isBindPaymentPwd() {
        return isBindPaymentPwd;
    }

    public void setBindPaymentPwd(boolean bindPaymentPwd) {
        isBindPaymentPwd = bindPaymentPwd;
    }

    /**
     * 判断该用户是否为主播
     * @return
     */
    public boolean isAnchor() {
        return isAnchor;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    public long getLimitChargeEndTime() {
        return limitChargeEndTime;
    }

    public void setLimitChargeEndTime(long limitChargeEndTime) {
        this.limitChargeEndTime = limitChargeEndTime;
    }

    public boolean isShowLimitCharge() {
        return showLimitCharge;
    }

    public void setShowLimitCharge(boolean showLimitCharge) {
        this.showLimitCharge = showLimitCharge;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNewAvatar() {
        return newAvatar;
    }

    public void setNewAvatar(String newAvatar) {
        this.newAvatar = newAvatar;
    }

    /**
     * Turns a null or empty nick into the empty string so callers need no null check; the field
     * itself can still be null, and toString prints it raw.
     */
    public String getNick() {
        return TextUtils.isEmpty(nick) ? "" : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    /**
     * The birth value is used as the millisecond value of the Date handed to StarUtils. Changing
     * the unit of birth changes the result.
     */
    public String getStarStr() {
        return StarUtils.getConstellation(new Date(Long.valueOf(birth)));
    }

    public String getSignture() {
        return signture;
    }

    public void setSignture(String signture) {
        this.signture = signture;
    }

    public String getUserVoice() {
        return userVoice;
    }

    public void setUserVoice(String userVoice) {
        this.userVoice = userVoice;
    }

    public int getVoiceDura() {
        return voiceDura;
    }

    public void setVoiceDura(int voiceDura) {
        this.voiceDura = voiceDura;
    }

    public long getFortune() {
        return fortune;
    }

    public void setFortune(long fortune) {
        this.fortune = fortune;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public long getErbanNo() {
        return erbanNo;
    }

    public void setErbanNo(long erbanNo) {
        this.erbanNo = erbanNo;
    }

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }

    public boolean isBindPasswd() {
        return isBindPasswd;
    }

    public void setBindPasswd(boolean bindPasswd) {
        isBindPasswd = bindPasswd;
    }

    public long getFollowNum() {
        return followNum;
    }

    public void setFollowNum(long followNum) {
        this.followNum = followNum;
    }

    public long getFansNum() {
        return fansNum;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public long getFansRoomNum() {
        return fansRoomNum;
    }

    public void setFansRoomNum(long fansRoomNum) {
        this.fansRoomNum = fansRoomNum;
    }

    public boolean isBindBankCard() {
        return isBindBankCard;
    }

    public void setBindBankCard(boolean bindBankCard) {
        isBindBankCard = bindBankCard;
    }

    public boolean isCertified() {
        return isCertified;
    }

    public void setCertified(boolean certified) {
        isCertified = certified;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBankCardName() {
        return bankCardName;
    }

    public void setBankCardName(String bankCardName) {
        this.bankCardName = bankCardName;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(String bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    public String getBankCardNumPlain() {
        return bankCardNumPlain;
    }

    public void setBankCardNumPlain(String bankCardNumPlain) {
        this.bankCardNumPlain = bankCardNumPlain;
    }


    public String getAttestationBackPic() {
        return attestationBackPic;
    }

    public void setAttestationBackPic(String attestationBackPic) {
        this.attestationBackPic = attestationBackPic;
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public boolean isReview() {
        return isReview;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    public Location getUserExpand() {
        return userExpand;
    }

    public void setUserExpand(Location userExpand) {
        this.userExpand = userExpand;
    }

    public HeadWearInfo getUserHeadwear() {
        return userHeadwear;
    }

    public void setUserHeadwear(HeadWearInfo userHeadwear) {
        this.userHeadwear = userHeadwear;
    }

    public List<UserPhoto> getPrivatePhoto() {
        return privatePhoto;
    }

    public void setPrivatePhoto(List<UserPhoto> privatePhoto) {
        this.privatePhoto = privatePhoto;
    }

    public String getGradePicUrl() {
        return gradePicUrl;
    }

    public void setGradePicUrl(String gradePicUrl) {
        this.gradePicUrl = gradePicUrl;
    }

    public CarInfo getCarInfo() {
        return mCarInfo;
    }

    public void setCarInfo(CarInfo carInfo) {
        mCarInfo = carInfo;
    }

    public String getUserInfoCardPic() {
        return userInfoCardPic;
    }

    public void setUserInfoCardPic(String userInfoCardPic) {
        this.userInfoCardPic = userInfoCardPic;
    }

    public LiveTagInfo getUserInfoSkillVo() {
        return userInfoSkillVo;
    }

    public void setUserInfoSkillVo(LiveTagInfo userInfoSkillVo) {
        this.userInfoSkillVo = userInfoSkillVo;
    }

    public UserDefendTeamInfo getTeamDataCardVO() {
        return teamDataCardVO;
    }

    public void setTeamDataCardVO(UserDefendTeamInfo teamDataCardVO) {
        this.teamDataCardVO = teamDataCardVO;
    }

    public List<UserRankInfo> getUserRankList() {
        return userRankList;
    }

    public void setUserRankList(List<UserRankInfo> userRankList) {
        this.userRankList = userRankList;
    }

    public UserLevelVo getUserLevelVo() {
        return userLevelVo;
    }

    public void setUserLevelVo(UserLevelVo userLevelVo) {
        this.userLevelVo = userLevelVo;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    private String userDesc;


    private int gender;
    /**
     * static fields belong to the class, so neither Java serialization nor Gson writes them; they
     * are constants to compare gender against.
     */
    public static final transient int GENDER_MALE = 1;
    public static final transient int GENDER_FEMALE = 2;


    private int registerDay;//用户注册天数

    public int getRegisterDay() {
        return registerDay;
    }

    public void setRegisterDay(int registerDay) {
        this.registerDay = registerDay;
    }

    /**
     * Marked as the Realm primary key; the copy constructor copies it first, so a copy keeps the
     * same key value.
     */
    @PrimaryKey
    private long uid;


    public String getNameplatePic() {
        return nameplatePic;
    }

    public void setNameplatePic(String nameplatePic) {
        this.nameplatePic = nameplatePic;
    }

    public String getNameplateWord() {
        return nameplateWord;
    }

    public void setNameplateWord(String nameplateWord) {
        this.nameplateWord = nameplateWord;
    }

    /**
     * Kept apart from the nameplate object; toMap reads only nameplate, so these two values never
     * reach the NAMEPLATE_PIC or NAMEPLATE_WORD keys through toMap.
     */
    private String nameplatePic;
    private String nameplateWord;



    /**
     * Prints only the fields listed here; nested objects go through their own toString, and a null
     * nick shows as null rather than the empty string getNick() gives.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid=" + uid +
                ", erbanNo=" + erbanNo +
                ", nick='" + nick + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", birth=" + birth +
                ", birthStr='" + birthStr + '\'' +
                ", signture='" + signture + '\'' +
                ", userVoice='" + userVoice + '\'' +
                ", voiceDura=" + voiceDura +
                ", followNum=" + followNum +
                ", fansNum=" + fansNum +
                ", fansRoomNum=" + fansRoomNum +
                ", fortune=" + fortune +
                ", defUser=" + defUser +
                ", region='" + region + '\'' +
                ", userDesc='" + userDesc + '\'' +
                ", privatePhoto=" + privatePhoto +
                ", hasPrettyErbanNo=" + hasPrettyErbanNo +
                ", remainDay=" + remainDay +
                ", nobleUsers=" + nobleUsers +
                ", userLevelVo=" + userLevelVo +
                ", userHeadwear=" + userHeadwear +
                ", mCarInfo=" + mCarInfo +
                ", newUser=" + newUser +
                '}';
    }

    /**
     * Reads defUser, hasPrettyErbanNo and nameplate from the userInfo argument but newUser,
     * isFlowTeam and both bubble URLs from this instance; the two sources agree only when a user
     * is passed to its own toMap, as in user.toMap(null, user).
     */
    public Map<String, Object> toMap(@Nullable Map<String, Object> params, UserInfo userInfo) {
        // With null a new HashMap is made; otherwise the caller's map is filled in place and
        // returned, and any entry already under one of these keys is overwritten.
        if (params == null) {
            params = new HashMap<>();
        }
        //1-普通用户,2-官方账号,3-机器人
        params.put(UserInfo.IS_OFFICIAL, userInfo.getDefUser() == USER_TYPE_OFFICIAL);
        //是否是新用户
        params.put(UserInfo.IS_NEW_USER, isNewUser());
        //是否加入公会
        params.put(UserInfo.IS_FLOW_TEAM, isFlowTeam());
        // defUser goes in twice: once as the boolean under IS_OFFICIAL above and once as the raw
        // number here. For defUser 2 the map gets official=true and defUser=2; for 3 it gets
        // official=false and defUser=3.
        params.put(UserInfo.DEF_USER, userInfo.getDefUser());
        params.put(UserInfo.HAS_PRETTY, userInfo.isHasPrettyErbanNo());
        // The OAC keys are always written: the nameplate's fixedWord and iconPic when it exists,
        // empty strings when it is null, so readers can rely on both keys being present.
        if (userInfo.getNameplate() != null) {
            params.put(UserInfo.OAC_NAME, userInfo.getNameplate().getFixedWord());
            params.put(UserInfo.OAC_ICON, userInfo.getNameplate().getIconPic());

        } else {
            params.put(UserInfo.OAC_NAME, "");
            params.put(UserInfo.OAC_ICON, "");
        }
        // TextUtils.isEmpty treats null and "" alike, so either one skips the put; a value already
        // stored under that key in a passed-in map is then left as it was.
        if (!TextUtils.isEmpty(androidBubbleUrl)) {
            params.put(UserInfo.BUBBLE_URL_ANDROID, androidBubbleUrl);
        }
        if (!TextUtils.isEmpty(iosBubbleUrl)) {
            params.put(UserInfo.BUBBLE_URL_IOS, iosBubbleUrl);
        }

        // The same map object that was passed in, or the new one when the caller passed null.
        return params;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public String getIosBubbleUrl() {
        return iosBubbleUrl;
    }

    public void setIosBubbleUrl(String iosBubbleUrl) {
        this.iosBubbleUrl = iosBubbleUrl;
    }

    public String getAndroidBubbleUrl() {
        return androidBubbleUrl;
    }

    public void setAndroidBubbleUrl(String androidBubbleUrl) {
        this.androidBubbleUrl = androidBubbleUrl;
    }


    /**
     * Gson matches this field under the JSON key nobleUsers; getNobleUsers and getNobleInfo both
     * return it, and setNobleInfo is its only setter.
     */
    private NobleInfo nobleUsers;

    public NobleInfo getNobleUsers() {
        return nobleUsers;
    }

    public void setNobleInfo(NobleInfo nobleInfo) {
        this.nobleUsers = nobleInfo;
    }

    public NobleInfo getNobleInfo() {
        return nobleUsers;
    }

    /**
     * Location and notification settings stored under userExpand. equals and hashCode use all
     * sixteen fields through their getters, so a field added here must go into both methods, or
     * equal objects could hash differently.
     */
    public static class Location {

        private int id;
        private int uid;
        private double longitude;
        private double latitude;
        private int provinceCode;
        private int cityCode;
        private long createTime;
        private long updateTime;
        private boolean showLocation;
        private boolean showAge;
        private boolean matchChat;
        private String provinceName;
        private String cityName;
        private String address;
        private boolean sysMsgNotify;
        /**
         * The only field here with a non-default start value; Gson builds Location through its
         * implicit no-arg constructor, so a missing key leaves it true.
         */
        private boolean interactiveMsgNotify = true;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isShowLocation() {
            return showLocation;
        }

        public void setShowLocation(boolean showLocation) {
            this.showLocation = showLocation;
        }

        public boolean isShowAge() {
            return showAge;
        }

        public void setShowAge(boolean showAge) {
            this.showAge = showAge;
        }

        public boolean isMatchChat() {
            return matchChat;
        }

        public void setMatchChat(boolean matchChat) {
            this.matchChat = matchChat;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isSysMsgNotify() {
            return sysMsgNotify;
        }

        public void setSysMsgNotify(boolean sysMsgNotify) {
            this.sysMsgNotify = sysMsgNotify;
        }

        public boolean isInteractiveMsgNotify() {
            return interactiveMsgNotify;
        }

        public void setInteractiveMsgNotify(boolean interactiveMsgNotify) {
            this.interactiveMsgNotify = interactiveMsgNotify;
        }

        @java.lang.Override
        public java.lang.String toString() {
            // Builds the text from the getters, in field declaration order.
            return "UserInfo.Location(id=" + this.getId() + ", uid=" + this.getUid() + ", longitude=" + this.getLongitude() + ", latitude=" + this.getLatitude() + ", provinceCode=" + this.getProvinceCode() + ", cityCode=" + this.getCityCode() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ", showLocation=" + this.isShowLocation() + ", showAge=" + this.isShowAge() + ", matchChat=" + this.isMatchChat() + ", provinceName=" + this.getProvinceName() + ", cityName=" + this.getCityName() + ", address=" + this.getAddress() + ", sysMsgNotify=" + this.isSysMsgNotify() + ", interactiveMsgNotify=" + this.isInteractiveMsgNotify() + ")";
        }

        /**
         * A subclass can override this to return false for plain Location instances, which equals
         * then uses to refuse the match from either side.
         */
        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof com.dratavan.xchat_android_core.user.bean.UserInfo.Location;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            // Same reference short-circuits to true; anything that is not a Location, null
            // included, is false before any field is read.
            if (o == this) return true;
            if (!(o instanceof com.dratavan.xchat_android_core.user.bean.UserInfo.Location)) return false;
            final com.dratavan.xchat_android_core.user.bean.UserInfo.Location other = (com.dratavan.xchat_android_core.user.bean.UserInfo.Location) o;
            // Calling canEqual on the other object as well keeps equality symmetric when only one
            // side is a subclass that overrides canEqual.
            if (!other.canEqual((java.lang.Object) this)) return false;
            if (this.getId() != other.getId()) return false;
            if (this.getUid() != other.getUid()) return false;
            // Double.compare instead of != makes NaN equal to NaN and tells 0.0 from -0.0, which
            // matches hashCode because both go through the same bit pattern as
            // Double.doubleToLongBits.
            if (java.lang.Double.compare(this.getLongitude(), other.getLongitude()) != 0) return false;
            if (java.lang.Double.compare(this.getLatitude(), other.getLatitude()) != 0) return false;
            if (this.getProvinceCode() != other.getProvinceCode()) return false;
            if (this.getCityCode() != other.getCityCode()) return false;
            if (this.getCreateTime() != other.getCreateTime()) return false;
            if (this.getUpdateTime() != other.getUpdateTime()) return false;
            if (this.isShowLocation() != other.isShowLocation()) return false;
            if (this.isShowAge() != other.isShowAge()) return false;
            if (this.isMatchChat() != other.isMatchChat()) return false;
            if (this.isSysMsgNotify() != other.isSysMsgNotify()) return false;
            if (this.isInteractiveMsgNotify() != other.isInteractiveMsgNotify()) return false;
            final java.lang.Object this$provinceName = this.getProvinceName();
            final java.lang.Object other$provinceName = other.getProvinceName();
            // Null-safe: two null names are equal, and one null against a non-null name is
            // unequal.
            if (this$provinceName == null ? other$provinceName != null : !this$provinceName.equals(other$provinceName))
                return false;
            final java.lang.Object this$cityName = this.getCityName();
            final java.lang.Object other$cityName = other.getCityName();
            if (this$cityName == null ? other$cityName != null : !this$cityName.equals(other$cityName)) return false;
            final java.lang.Object this$address = this.getAddress();
            final java.lang.Object other$address = other.getAddress();
            if (this$address == null ? other$address != null : !this$address.equals(other$address)) return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // Each field is folded in with result = result * 59 + fieldHash, starting at 1; with
            // id 1 and uid 2 the first two steps give 1*59+1 = 60, then 60*59+2 = 3542.
            final int PRIME = 59;
            int result = 1;
            result = result * PRIME + this.getId();
            result = result * PRIME + this.getUid();
            final long $longitude = java.lang.Double.doubleToLongBits(this.getLongitude());
            // A 64-bit value is reduced to an int by XORing its upper 32 bits into the lower ones
            // before the cast, so both halves affect the hash.
            result = result * PRIME + (int) ($longitude >>> 32 ^ $longitude);
            final long $latitude = java.lang.Double.doubleToLongBits(this.getLatitude());
            result = result * PRIME + (int) ($latitude >>> 32 ^ $latitude);
            result = result * PRIME + this.getProvinceCode();
            result = result * PRIME + this.getCityCode();
            final long $createTime = this.getCreateTime();
            result = result * PRIME + (int) ($createTime >>> 32 ^ $createTime);
            final long $updateTime = this.getUpdateTime();
            result = result * PRIME + (int) ($updateTime >>> 32 ^ $updateTime);
            // True adds 79 and false adds 97, so flipping any flag changes the hash.
            result = result * PRIME + (this.isShowLocation() ? 79 : 97);
            result = result * PRIME + (this.isShowAge() ? 79 : 97);
            result = result * PRIME + (this.isMatchChat() ? 79 : 97);
            result = result * PRIME + (this.isSysMsgNotify() ? 79 : 97);
            result = result * PRIME + (this.isInteractiveMsgNotify() ? 79 : 97);
            final java.lang.Object $provinceName = this.getProvinceName();
            // A null string contributes the fixed 43, so null and non-null names generally hash
            // differently.
            result = result * PRIME + ($provinceName == null ? 43 : $provinceName.hashCode());
            final java.lang.Object $cityName = this.getCityName();
            result = result * PRIME + ($cityName == null ? 43 : $cityName.hashCode());
            final java.lang.Object $address = this.getAddress();
            result = result * PRIME + ($address == null ? 43 : $address.hashCode());
            return result;
        }
    }

    /**
     * Badge data of an icon, a fixed word and an id; toMap reads fixedWord and iconPic from it for
     * the OAC keys.
     */
    public static class NamePlate {

        @java.lang.Override
        public java.lang.String toString() {
            // Reads through the getters, so a null iconPic or fixedWord prints as null.
            return "UserInfo.NamePlate(id=" + this.getId() + ", iconPic=" + this.getIconPic() + ", fixedWord=" + this.getFixedWord() + ")";
        }

        /**
         * 固定的标签,id,icon,文字
         */

        private long id;
        private String iconPic;
        private String fixedWord;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getIconPic() {
            return iconPic;
        }

        public void setIconPic(String iconPic) {
            this.iconPic = iconPic;
        }

        public String getFixedWord() {
            return fixedWord;
        }

        public void setFixedWord(String fixedWord) {
            this.fixedWord = fixedWord;
        }

        protected boolean canEqual(final java.lang.Object other) {
            return other instanceof com.dratavan.xchat_android_core.user.bean.UserInfo.NamePlate;
        }

        @java.lang.Override
        public boolean equals(final java.lang.Object o) {
            if (o == this) return true;
            if (!(o instanceof com.dratavan.xchat_android_core.user.bean.UserInfo.NamePlate)) return false;
            final com.dratavan.xchat_android_core.user.bean.UserInfo.NamePlate other = (com.dratavan.xchat_android_core.user.bean.UserInfo.NamePlate) o;
            if (!other.canEqual((java.lang.Object) this)) return false;
            // All three fields take part: the id by value, and iconPic and fixedWord through
            // null-safe equals.
            if (this.getId() != other.getId()) return false;
            final java.lang.Object this$iconPic = this.getIconPic();
            final java.lang.Object other$iconPic = other.getIconPic();
            if (this$iconPic == null ? other$iconPic != null : !this$iconPic.equals(other$iconPic)) return false;
            final java.lang.Object this$fixedWord = this.getFixedWord();
            final java.lang.Object other$fixedWord = other.getFixedWord();
            if (this$fixedWord == null ? other$fixedWord != null : !this$fixedWord.equals(other$fixedWord))
                return false;
            return true;
        }

        @java.lang.Override
        public int hashCode() {
            // Same 59-based folding as Location.hashCode; with id 0 and both strings null it gives
            // 1*59+0 = 59, then 59*59+43 = 3524, then 3524*59+43 = 207959.
            final int PRIME = 59;
            int result = 1;
            final long $id = this.getId();
            result = result * PRIME + (int) ($id >>> 32 ^ $id);
            final java.lang.Object $iconPic = this.getIconPic();
            result = result * PRIME + ($iconPic == null ? 43 : $iconPic.hashCode());
            final java.lang.Object $fixedWord = this.getFixedWord();
            result = result * PRIME + ($fixedWord == null ? 43 : $fixedWord.hashCode());
            return result;
        }
    }


    /**
     * Wraps the nick in a SpannableString colored over its whole length; textColor is an int color
     * value and is used only when the user has no pretty number.
     */
    public SpannableString getNick(int textColor) {

        // A null or empty nick yields an empty SpannableString with no span, because a span over
        // length 0 would carry nothing.
        if (TextUtils.isEmpty(nick)) {
            return new SpannableString("");
        }
        SpannableString spannableString = new SpannableString(nick);
        // hasPrettyErbanNo overrides the caller's color with the fixed color #EB5335, so the same
        // user shows the same nick color whatever textColor is passed.
        if (hasPrettyErbanNo) {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#EB5335"));
            // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at index 0 takes the color, while
            // text appended after the end does not.
            spannableString.setSpan(foregroundColorSpan, 0, nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        } else {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);
            spannableString.setSpan(foregroundColorSpan, 0, nick.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;


    }

    /**
     * Copies only the fields assigned below; every other field keeps its declared default, for
     * example platformRole 0, nameplate null and both bubble URLs null. A null user throws
     * NullPointerException on the first read.
     */
    public UserInfo(UserInfo user) {
        this.uid =user.uid;
        this.erbanNo = user.erbanNo;
        this.nick = user.nick;
        this.avatar = user.avatar;
        this.gender = user.gender;
        this.birth = user.birth;
        this.birthStr = user.birthStr;
        this.signture = user.signture;
        this.userVoice = user.userVoice;
        this.voiceDura  = user.voiceDura;
        this.followNum  = user.followNum;
        this.fansNum = user.fansNum;
        this.fansRoomNum = user.fansRoomNum;
        this.fortune = user.fortune;
        this.defUser = user.defUser;
        this.region =user.region;
        this.userDesc = user.userDesc;
        // These assignments copy references, so the copy shares privatePhoto, joinWorlds and
        // nobleUsers with the source; removeWorld on either object changes both.
        this.privatePhoto = user.privatePhoto;
        this.joinWorlds = user.joinWorlds;
        this.nobleUsers = user.nobleUsers;
        this.hasPrettyErbanNo  =user.hasPrettyErbanNo;
        this.remainDay = user.remainDay;
        this.newUser = user.newUser;
        this.phone = user.phone;
        this.isBindPhone = user.isBindPhone;
        this.bindType = user.bindType ;
        this.isReview = user.isReview; //是否是审核中，true:用户已提交审核，仅个人资料使用
        this.newAvatar = user.newAvatar;//新审核头像
    }

}
