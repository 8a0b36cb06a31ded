/*
 * Holds a user's avatar, nick and uid together with a nested record of level experience: a total
 * amount plus two level entries, one for the current level and one for the next. All the classes
 * are plain mutable holders with no logic, and the getters return the stored references, so
 * changes made through a returned nested object show up in this one. Fields start at 0 or null
 * until set, and nothing checks them or ties one to another.
 */
package com.dratavan.xchat_android_core.user.bean;

/**
 * <p> 用户等级经验bean
 */
public class UserExpInfo {

    /**
     * Null until setUserLevelExperience is called, so callers reaching into the nested level data
     * must handle that case.
     */
    private UserLevelExperienceBean userLevelExperience;
    private String avatar;
    private String nick;
    /**
     * Stored apart from the uid inside UserLevelExperienceBean; no code here keeps the two equal.
     */
    private int uid;

    public String getAvatar() {
        return avatar;
    }

    public String getNick() {
        return nick;
    }

    public int getUid() {
        return uid;
    }

    public UserLevelExperienceBean getUserLevelExperience() {
        return userLevelExperience;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUserLevelExperience(UserLevelExperienceBean userLevelExperience) {
        this.userLevelExperience = userLevelExperience;
    }

    /**
     * Static nested, so it can be created on its own without a UserExpInfo instance; it groups an
     * amount with the current and next level entries.
     */
    public static class UserLevelExperienceBean {

        /**
         * Kept apart from the amount and need in each level entry; nothing in these classes
         * derives one from another or computes progress between levels.
         */
        private int amount;
        /**
         * Either level reference may be null; the two are independent objects, and setting one
         * leaves the other unchanged.
         */
        private LevelExperienceBean levelExperience;
        private NextLevelExperienceBean nextLevelExperience;
        /**
         * Set apart from the outer uid; both stay 0 if never set.
         */
        private int uid;

        public int getAmount() {
            return amount;
        }

        public LevelExperienceBean getLevelExperience() {
            return levelExperience;
        }

        public NextLevelExperienceBean getNextLevelExperience() {
            return nextLevelExperience;
        }

        public int getUid() {
            return uid;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setLevelExperience(LevelExperienceBean levelExperience) {
            this.levelExperience = levelExperience;
        }

        public void setNextLevelExperience(NextLevelExperienceBean nextLevelExperience) {
            this.nextLevelExperience = nextLevelExperience;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * Has the same eleven fields as LevelExperienceBean but is a separate type with no shared
         * supertype, so a value of one cannot be assigned to the other, and moving data across
         * takes a field-by-field copy.
         */
        public static class NextLevelExperienceBean {

            private int amount;
            private int broadcast;
            /**
             * The only long among the entry's numbers; it is stored as given, with no conversion.
             */
            private long createTime;
            private int id;
            private int interaction;
            /**
             * levelGrp and levelName are stored as given and may be null; no trimming or
             * validation is done.
             */
            private String levelGrp;
            private String levelName;
            /**
             * levelSeq and id are separate values; no code here links them or checks their order
             * against the other entry.
             */
            private int levelSeq;
            private int need;
            private int status;
            private String url;

            public int getAmount() {
                return amount;
            }

            public int getBroadcast() {
                return broadcast;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getInteraction() {
                return interaction;
            }

            public String getLevelGrp() {
                return levelGrp;
            }

            public String getLevelName() {
                return levelName;
            }

            public int getLevelSeq() {
                return levelSeq;
            }

            public int getNeed() {
                return need;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setBroadcast(int broadcast) {
                this.broadcast = broadcast;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInteraction(int interaction) {
                this.interaction = interaction;
            }

            public void setLevelGrp(String levelGrp) {
                this.levelGrp = levelGrp;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelSeq(int levelSeq) {
                this.levelSeq = levelSeq;
            }

            public void setNeed(int need) {
                this.need = need;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Mirrors NextLevelExperienceBean field for field, but neither class shares code with the
         * other, so a field added here does not appear there.
         */
        public static class LevelExperienceBean {

            private int amount;
            private int broadcast;
            private long createTime;
            private int id;
            private int interaction;
            private String levelGrp;
            private String levelName;
            /**
             * Nothing here compares this levelSeq with the next entry's levelSeq; any ordering
             * between the two comes from whoever fills them.
             */
            private int levelSeq;
            private int need;
            private int status;
            private String url;

            public int getAmount() {
                return amount;
            }

            public int getBroadcast() {
                return broadcast;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getId() {
                return id;
            }

            public int getInteraction() {
                return interaction;
            }

            public String getLevelGrp() {
                return levelGrp;
            }

            public String getLevelName() {
                return levelName;
            }

            public int getLevelSeq() {
                return levelSeq;
            }

            public int getNeed() {
                return need;
            }

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public void setBroadcast(int broadcast) {
                this.broadcast = broadcast;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setInteraction(int interaction) {
                this.interaction = interaction;
            }

            public void setLevelGrp(String levelGrp) {
                this.levelGrp = levelGrp;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public void setLevelSeq(int levelSeq) {
                this.levelSeq = levelSeq;
            }

            public void setNeed(int need) {
                this.need = need;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
