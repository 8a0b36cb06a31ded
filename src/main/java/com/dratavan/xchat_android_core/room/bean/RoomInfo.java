/*
 * Holds the state of a room and its background item, and lets Android pass both between components
 * through a Parcel or through Java serialization. Lombok's @Data generates the RoomInfo accessors,
 * equals, hashCode and toString, while BackgroundBean writes its accessors by hand. For each
 * class, writeToParcel and the Parcel constructor must handle the same fields in the same order
 * with matching types. Android rebuilds instances through CREATOR, and getRoomTypeLable turns the
 * isPermitRoom code into a display label.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public class RoomInfo implements Parcelable, Serializable {
    /**
     * Constant string keys. Nothing in this class reads them.
     */
    public static final String LOCK = "lock";
    public static final String IS_FRIEND = "isFriend";
    public static final String IS_INVITE = "isInvite";
    /**
     * Room type codes.
     */
    public static final int ROOM_TYPE_AUCTION = 1;
    public static final int ROOM_TYPE_LIGHT_CHAT = 2;
    public static final int ROOM_TYPE_HOME_PARTY = 3;
    public static final int ROOM_TYPE_CP = 5;
    public static final int ROOM_TYPE_SINGLE = 6;
    /**
     * Blind-date state codes. blindDateState starts at 0, which matches none of them.
     */
    public static final int DATING_STATE_FLOW = 1;
    public static final int DATING_STATE_SELECT = 2;
    public static final int DATING_STATE_PUBLISH = 3;

    public String title;
    public boolean serverRedEnvelopeSwitch;
    public boolean hasDragonGame;//是否已经有人玩过游戏
    public String roomPwd; // 房间密码
    public int tagId; // 房间Tag外键
    public String tagPict; // 房间Tag图片
    public int onlineNum; // 房间在线人数
    public boolean hasKTVPriv; // 点歌弹窗
    public boolean isOpenKTV; // 开启KTV(点歌弹窗)
    public boolean isOpenGame; // 游戏入口（开播时间的弹窗）
    public BoxSwitchVo boxSwitchVo; // 宝箱开关
    public String nick;
    public int gender;
    private long uid;
    private int officeUser;
    private long roomId;
    private long roomUid;
    private String avatar;
    private int type;
    private String roomDesc;
    private String backPic;
    private List<String> speakTemplate;
    private boolean valid;
    private int operatorStatus;
    private boolean hasAnimationEffect;
    private int audioQuality;
    private boolean isCloseScreen;
    private String meetingName;// 会议模式主题
    private String roomTag;
    /**
     * A byte rather than a boolean. It is written and read with raw byte calls, so values such as
     * 1 and 2 survive a Parcel round trip.
     */
    private byte isRecom;//是否推荐(1:首页 2:热门)
    private boolean isRoomFans;//主播是否在房间内
    private BackgroundBean background;//直播间背景
    private String singingMusicName;//演唱的歌曲
    private String limitType;
    private String introduction;
    //房间模式，1：编辑模式，2：派对广播模式
    private int roomModeType;
    /**
     * An int code despite the "is" prefix. Only getRoomTypeLable interprets it.
     */
    private int isPermitRoom; //1 牌照房  2 普通房 3 新秀房
    private boolean isPureMode; //纯净模式
    private boolean closeBox; // 关闭宝箱（true  关闭 ）
    private boolean leaveMode; //离开模式
    private long worldId;
    private boolean canOpenSituationPuzzle; //是否可以开启海龟汤
    private boolean showGiftValue;
    private int hideFlag;
    private int closeScreenFlag;//返回键弹窗开启标志开启独乐乐
    private boolean redEnvelopeOpen;//服务器返回的随机红包开关,可引导公屏
    @Setter
    @Getter
    private int blindDateState = 0;  // 相亲室状态，客户端使用
    private boolean canOpenBlindDate; //是否可以开启相亲游戏
    private long blindDateVipUid; //是否是相亲贵宾房主会推 0则页面判断红娘，大于0则是显示大于uid的相亲贵宾
    private String trtcSig; // 用户签名
    private String audioSdkType;
    private long clearScreenTime;// 清场保持时间
    private String sortName;
    private boolean hasWishGiftPermit;//true 表示用用许愿签名权限
    private boolean hasOpenWishGift;//true 表示开启许愿功能，显示许愿池和创建弹框
    private long pkMatchStartTime; // 匹配成功开始时间，Pk模式客户端使用
    public RoomGameConfigVo roomGameConfig; //游戏房游戏配置

    /**
     * Gets the label from a switch on isPermitRoom. For example, 1 gives "牌照房" and 3 gives "新秀房".
     * Both 2 and any other value, including the unset default 0, fall through to "普通房".
     */
    public String getRoomTypeLable() {
        String roomTypeLable;
        switch (isPermitRoom) {
            case 1:
                roomTypeLable = "牌照房";
                break;
            case 3:
                roomTypeLable = "新秀房";
                break;
            default:
                roomTypeLable = "普通房";
        }
        return roomTypeLable;
    }
    /**
     * 直播间背景虚拟帽子信息
     */
    public static class BackgroundBean implements Parcelable, Serializable {
        private int id;
        private String name;
        private String icon;
        private String pic;
        private int originalPrice;
        private int price;
        private int renewPrice;
        private String effect;
        private int labelType;
        private String limitDesc;
        private int days;
        private boolean isFree;
        private boolean used;
        private int enable;
        private int status;
        private int uid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getRenewPrice() {
            return renewPrice;
        }

        public void setRenewPrice(int renewPrice) {
            this.renewPrice = renewPrice;
        }

        public String getEffect() {
            return effect;
        }

        public void setEffect(String effect) {
            this.effect = effect;
        }

        public int getLabelType() {
            return labelType;
        }

        public void setLabelType(int labelType) {
            this.labelType = labelType;
        }

        public String getLimitDesc() {
            return limitDesc;
        }

        public void setLimitDesc(String limitDesc) {
            this.limitDesc = limitDesc;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        /**
         * The accessor pair keeps the field's "is" prefix, which gives isIsFree and setIsFree.
         */
        public boolean isIsFree() {
            return isFree;
        }

        public void setIsFree(boolean isFree) {
            this.isFree = isFree;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public int getEnable() {
            return enable;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public String toString() {
            // Includes every field. Strings are wrapped in single quotes, and null strings print
            // as null.
            return "BackgroundBean{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", icon='" + icon + '\'' +
                    ", pic='" + pic + '\'' +
                    ", originalPrice=" + originalPrice +
                    ", price=" + price +
                    ", renewPrice=" + renewPrice +
                    ", effect='" + effect + '\'' +
                    ", labelType=" + labelType +
                    ", limitDesc='" + limitDesc + '\'' +
                    ", days=" + days +
                    ", isFree=" + isFree +
                    ", used=" + used +
                    ", enable=" + enable +
                    ", status=" + status +
                    ", uid=" + uid +
                    '}';
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Each field's write order here must match the read order in the Parcel constructor.
            // Inserting a field in one place only would shift every later read.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.icon);
            dest.writeString(this.pic);
            dest.writeInt(this.originalPrice);
            dest.writeInt(this.price);
            dest.writeInt(this.renewPrice);
            dest.writeString(this.effect);
            dest.writeInt(this.labelType);
            dest.writeString(this.limitDesc);
            dest.writeInt(this.days);
            // Each boolean is written as a single byte, 1 for true and 0 for false.
            dest.writeByte(this.isFree ? (byte) 1 : (byte) 0);
            dest.writeByte(this.used ? (byte) 1 : (byte) 0);
            dest.writeInt(this.enable);
            dest.writeInt(this.status);
            dest.writeInt(this.uid);
        }

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. A byte becomes true
         * for any nonzero value.
         */
        protected BackgroundBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.icon = in.readString();
            this.pic = in.readString();
            this.originalPrice = in.readInt();
            this.price = in.readInt();
            this.renewPrice = in.readInt();
            this.effect = in.readString();
            this.labelType = in.readInt();
            this.limitDesc = in.readString();
            this.days = in.readInt();
            this.isFree = in.readByte() != 0;
            this.used = in.readByte() != 0;
            this.enable = in.readInt();
            this.status = in.readInt();
            this.uid = in.readInt();
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild a BackgroundBean from a
         * Parcel. newArray only allocates an empty array of the requested size.
         */
        public static final Creator<BackgroundBean> CREATOR = new Creator<BackgroundBean>() {
            @Override
            public BackgroundBean createFromParcel(Parcel source) {
                return new BackgroundBean(source);
            }

            @Override
            public BackgroundBean[] newArray(int size) {
                return new BackgroundBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because RoomInfo carries no file descriptors. The nested parcelables are
        // written inline by writeParcelable.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeByte(this.serverRedEnvelopeSwitch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDragonGame ? (byte) 1 : (byte) 0);
        dest.writeString(this.roomPwd);
        dest.writeInt(this.tagId);
        dest.writeString(this.tagPict);
        dest.writeInt(this.onlineNum);
        dest.writeByte(this.hasKTVPriv ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenKTV ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOpenGame ? (byte) 1 : (byte) 0);
        // writeParcelable records the nested object's class name before its contents, so the
        // reading side needs a class loader that can find that class.
        dest.writeParcelable(this.boxSwitchVo, flags);
        dest.writeString(this.nick);
        dest.writeInt(this.gender);
        dest.writeLong(this.uid);
        dest.writeInt(this.officeUser);
        dest.writeLong(this.roomId);
        dest.writeLong(this.roomUid);
        dest.writeString(this.avatar);
        dest.writeInt(this.type);
        dest.writeString(this.roomDesc);
        dest.writeString(this.backPic);
        // A null list is written as a length of -1, and createStringArrayList turns it back into
        // null.
        dest.writeStringList(this.speakTemplate);
        dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        dest.writeInt(this.operatorStatus);
        dest.writeByte(this.hasAnimationEffect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.audioQuality);
        dest.writeByte(this.isCloseScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.meetingName);
        dest.writeString(this.roomTag);
        // Written raw, with no boolean conversion, unlike the surrounding flags.
        dest.writeByte(this.isRecom);
        dest.writeByte(this.isRoomFans ? (byte) 1 : (byte) 0);
        // Delegates to BackgroundBean.writeToParcel.
        dest.writeParcelable(this.background, flags);
        dest.writeString(this.singingMusicName);
        dest.writeString(this.limitType);
        dest.writeString(this.introduction);
        dest.writeInt(this.roomModeType);
        dest.writeInt(this.isPermitRoom);
        dest.writeByte(this.isPureMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.closeBox ? (byte) 1 : (byte) 0);
        dest.writeByte(this.leaveMode ? (byte) 1 : (byte) 0);
        dest.writeLong(this.worldId);
        dest.writeByte(this.canOpenSituationPuzzle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGiftValue ? (byte) 1 : (byte) 0);
        dest.writeInt(this.hideFlag);
        dest.writeInt(this.closeScreenFlag);
        dest.writeByte(this.redEnvelopeOpen ? (byte) 1 : (byte) 0);
        // Written even though the value is set on the client. Without this, a rebuilt copy would
        // fall back to 0.
        dest.writeInt(this.blindDateState);
        dest.writeByte(this.canOpenBlindDate ? (byte) 1 : (byte) 0);
        dest.writeLong(this.blindDateVipUid);
        dest.writeString(this.trtcSig);
        dest.writeString(this.audioSdkType);
        dest.writeLong(this.clearScreenTime);
        dest.writeString(this.sortName);
        dest.writeByte(this.hasWishGiftPermit ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasOpenWishGift ? (byte) 1 : (byte) 0);
        dest.writeLong(this.pkMatchStartTime);
        // The last entry. A new field must be appended here and read at the same position at the
        // end of the Parcel constructor.
        dest.writeParcelable(this.roomGameConfig, flags);
    }

    /**
     * Declared explicitly because adding the Parcel constructor removes the implicit no-argument
     * one. Code that does `new RoomInfo()` and then calls setters depends on it.
     */
    public RoomInfo() {
    }

    /**
     * Restores the fields in the same order writeToParcel used. Any mismatch in order or type
     * makes every later read return the wrong data.
     */
    protected RoomInfo(Parcel in) {
        this.title = in.readString();
        this.serverRedEnvelopeSwitch = in.readByte() != 0;
        this.hasDragonGame = in.readByte() != 0;
        this.roomPwd = in.readString();
        this.tagId = in.readInt();
        this.tagPict = in.readString();
        this.onlineNum = in.readInt();
        this.hasKTVPriv = in.readByte() != 0;
        this.isOpenKTV = in.readByte() != 0;
        this.isOpenGame = in.readByte() != 0;
        // Uses the class loader of BoxSwitchVo so readParcelable can resolve the class name stored
        // by writeParcelable. If that slot held null, the field becomes null.
        this.boxSwitchVo = in.readParcelable(BoxSwitchVo.class.getClassLoader());
        this.nick = in.readString();
        this.gender = in.readInt();
        this.uid = in.readLong();
        this.officeUser = in.readInt();
        this.roomId = in.readLong();
        this.roomUid = in.readLong();
        this.avatar = in.readString();
        this.type = in.readInt();
        this.roomDesc = in.readString();
        this.backPic = in.readString();
        // Builds a new ArrayList from the Parcel, or returns null when a null list was written.
        this.speakTemplate = in.createStringArrayList();
        this.valid = in.readByte() != 0;
        this.operatorStatus = in.readInt();
        this.hasAnimationEffect = in.readByte() != 0;
        this.audioQuality = in.readInt();
        this.isCloseScreen = in.readByte() != 0;
        this.meetingName = in.readString();
        this.roomTag = in.readString();
        // Kept as the raw byte, so the numeric code written earlier comes back unchanged.
        this.isRecom = in.readByte();
        this.isRoomFans = in.readByte() != 0;
        // Goes through BackgroundBean.CREATOR, found via the class loader of BackgroundBean.
        this.background = in.readParcelable(BackgroundBean.class.getClassLoader());
        this.singingMusicName = in.readString();
        this.limitType = in.readString();
        this.introduction = in.readString();
        this.roomModeType = in.readInt();
        this.isPermitRoom = in.readInt();
        this.isPureMode = in.readByte() != 0;
        this.closeBox = in.readByte() != 0;
        this.leaveMode = in.readByte() != 0;
        this.worldId = in.readLong();
        this.canOpenSituationPuzzle = in.readByte() != 0;
        this.showGiftValue = in.readByte() != 0;
        this.hideFlag = in.readInt();
        this.closeScreenFlag = in.readInt();
        this.redEnvelopeOpen = in.readByte() != 0;
        // Replaces the field's default of 0 with the value carried in the Parcel.
        this.blindDateState = in.readInt();
        this.canOpenBlindDate = in.readByte() != 0;
        this.blindDateVipUid = in.readLong();
        this.trtcSig = in.readString();
        this.audioSdkType = in.readString();
        this.clearScreenTime = in.readLong();
        this.sortName = in.readString();
        this.hasWishGiftPermit = in.readByte() != 0;
        this.hasOpenWishGift = in.readByte() != 0;
        this.pkMatchStartTime = in.readLong();
        // The last read. Its position must stay in step with the final write in writeToParcel.
        this.roomGameConfig = in.readParcelable(RoomGameConfigVo.class.getClassLoader());
    }

    /**
     * Android finds this public static CREATOR by name when unparcelling a RoomInfo.
     * createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };
}
