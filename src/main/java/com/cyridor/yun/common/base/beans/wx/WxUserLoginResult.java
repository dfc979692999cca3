/*
 * A plain bean for the user record returned at sign-in, read and written only through bean
 * accessors. Boolean fields use is-getters, as the bean convention expects.
 */
package com.cyridor.yun.common.base.beans.wx;

/**
 * The signed-in user as the server returns it (parsed with fastjson).
 */
public class WxUserLoginResult {

    private String aliUserId;
    /**
     * These are primitive fields, so a missing flag reads as false and a missing time reads as 0.
     * Absence cannot be told apart from a real false or zero.
     */
    private boolean bindAliFlag;
    private boolean bindWeixinFlag;
    private long ctime;
    private long currentTimeStamp;
    /**
     * deviceId stays null when absent.
     */
    private String deviceId;

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
