/*
 * Mutable holder for one subscription list item: user identity and avatar, counts, a timestamp,
 * message text, a remaining-time string, a type and two flags. Values pass through the
 * constructors, setters and getters unchanged, with no validation or conversion.
 */
package com.elrevex.chatmodule.entity;

public class ItemSubscribeEntity {
    private boolean selected;
    /**
     * cardCount and unreadNum are kept as Strings, so anyone needing numbers must parse them.
     */
    private String cardCount;
    private String specialId;
    /**
     * The only numeric field; it is 0 until it is set.
     */
    private long subTimeStamp;
    private String unreadNum;
    private String userAvatar;
    private String userId;
    private String userName;
    private boolean collectStatus;
    private String msgContent;
    private String remainderTimeStr;
    private String subType;

    /**
     * Leaves the String fields null, the booleans false and subTimeStamp 0 until the setters run.
     */
    public ItemSubscribeEntity() {
        super();
    }

    /**
     * Ten of the twelve parameters share the types String and boolean, so arguments given in the
     * wrong order still compile. The order must follow the field declarations.
     */
    public ItemSubscribeEntity(boolean selected, String cardCount, String specialId, long subTimeStamp,
                               String unreadNum, String userAvatar, String userId, String userName,
                               boolean collectStatus, String msgContent, String remainderTimeStr, String subType) {
        this.selected = selected;
        this.cardCount = cardCount;
        this.specialId = specialId;
        this.subTimeStamp = subTimeStamp;
        this.unreadNum = unreadNum;
        this.userAvatar = userAvatar;
        this.userId = userId;
        this.userName = userName;
        this.collectStatus = collectStatus;
        this.msgContent = msgContent;
        this.remainderTimeStr = remainderTimeStr;
        this.subType = subType;
    }


    /**
     * Returns the flag as stored; nothing here changes it except setSelected and the constructor.
     */
    public boolean getSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getCardCount() {
        return this.cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }

    public String getSpecialId() {
        return this.specialId;
    }

    public void setSpecialId(String specialId) {
        this.specialId = specialId;
    }

    public long getSubTimeStamp() {
        return this.subTimeStamp;
    }

    public void setSubTimeStamp(long subTimeStamp) {
        this.subTimeStamp = subTimeStamp;
    }

    /**
     * Returns the stored text, which may be null or non-numeric, as is.
     */
    public String getUnreadNum() {
        return this.unreadNum;
    }

    public void setUnreadNum(String unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getUserAvatar() {
        return this.userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Returns the stored flag unchanged; the only writers are setCollectStatus and the
     * constructor.
     */
    public boolean getCollectStatus() {
        return this.collectStatus;
    }

    public void setCollectStatus(boolean collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getMsgContent() {
        return this.msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    /**
     * Returns the preformatted text as stored; this class computes no time value from it.
     */
    public String getRemainderTimeStr() {
        return remainderTimeStr;
    }

    public void setRemainderTimeStr(String remainderTimeStr) {
        this.remainderTimeStr = remainderTimeStr;
    }

    public String getSubType() {
        return this.subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
