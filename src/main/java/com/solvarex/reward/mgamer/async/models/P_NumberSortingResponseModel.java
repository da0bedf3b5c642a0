/*
 * Holds one decoded server response for the number-sorting game screen, mapping JSON keys to
 * fields by name through Gson annotations. Every scalar, including counts, points, flags and
 * times, is kept as a String, so callers parse or compare text themselves. Nested ad settings and
 * the list of sortable items are held as their own model types. Accessors only read and write
 * fields with no validation, so any key missing from the JSON leaves its field null. Implementing
 * Serializable lets an instance be passed whole between components, provided the nested types and
 * the list are serializable too.
 */
package com.solvarex.reward.mgamer.async.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class P_NumberSortingResponseModel implements Serializable {
    @Expose
    private P_AppLuckAd appLuck;
    @Expose
    private String tigerInApp;
    @Expose
    private String creditPoint;
    @SerializedName("homeNote")
    private String homeNote;
    @Expose
    private String adFailUrl;
    @Expose
    private String buttonTextColor;
    @Expose
    private String isShowAds;
    /**
     * Items for the game; null when the response omits the key, so check before iterating.
     */
    @Expose
    private List<P_NumberSortingItem> data;
    @Expose
    private String taskButton;
    @Expose
    private String points;
    @Expose
    private String taskId;
    @Expose
    private String message;
    @Expose
    private String gameType;
    @Expose
    private String taskNote;
    @Expose
    private String userToken;
    /**
     * A JSON boolean or number under this key is read as its text, such as "true" or "1", so
     * compare strings rather than expecting a Java boolean; the other flag fields behave the same
     * way.
     */
    @Expose
    private String isTodayTaskCompleted;
    @SerializedName("isDefaultAppluck")
    private String isDefaultAppluck;
    @Expose
    private String nextGameTime;
    @Expose
    private P_TopAds topAds;
    @Expose
    private String gameText;
    @Expose
    private P_FloatingAds floatingAds;
    @Expose
    private String status;
    @Expose
    private String todayDate;
    @Expose
    private String totalCount;
    @Expose
    private String gameTime;
    @Expose
    private String screenNo;

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public P_AppLuckAd getAppLuck() {
        return appLuck;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    public List<P_NumberSortingItem> getData() {
        return data;
    }

    /**
     * Reads earningPoint, which is declared near the end of the class; Java allows this because
     * field order does not limit access from method bodies.
     */
    public String getEarningPoint() {
        return earningPoint;
    }

    public P_FloatingAds getFloatingAds() {
        return floatingAds;
    }

    public String getGameText() {
        return gameText;
    }

    public String getGameTime() {
        return gameTime;
    }

    public String getGameType() {
        return gameType;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public String getIsDefaultAppluck() {
        return isDefaultAppluck;
    }

    public String getIsShowAds() {
        return isShowAds;
    }

    public String getIsTodayTaskCompleted() {
        return isTodayTaskCompleted;
    }

    public String getLastDate() {
        return lastDate;
    }

    public String getMessage() {
        return message;
    }

    public String getNextGameTime() {
        return nextGameTime;
    }

    public String getPoints() {
        return points;
    }

    /**
     * Returns text such as "3", which needs Integer.parseInt or similar before arithmetic; that
     * parse throws on null or non-numeric values, as with the other count and point fields.
     */
    public String getRemainGameCount() {
        return remainGameCount;
    }

    public String getScreenNo() {
        return screenNo;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskButton() {
        return taskButton;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskNote() {
        return taskNote;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public String getTodayDate() {
        return todayDate;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public String getTotalGameCount() {
        return totalGameCount;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWinningPoints() {
        return winningPoints;
    }

    public void setAdFailUrl(String adFailUrl) {
        this.adFailUrl = adFailUrl;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list change this model's data.
     */
    public void setData(List<P_NumberSortingItem> data) {
        this.data = data;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public void setFloatingAds(P_FloatingAds floatingAds) {
        this.floatingAds = floatingAds;
    }

    public void setGameText(String gameText) {
        this.gameText = gameText;
    }

    public void setGameTime(String gameTime) {
        this.gameTime = gameTime;
    }

    public void setHomeNote(String homeNote) {
        this.homeNote = homeNote;
    }

    public void setIsShowAds(String isShowAds) {
        this.isShowAds = isShowAds;
    }

    public void setIsTodayTaskCompleted(String isTodayTaskCompleted) {
        this.isTodayTaskCompleted = isTodayTaskCompleted;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNextGameTime(String nextGameTime) {
        this.nextGameTime = nextGameTime;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setRemainGameCount(String remainGameCount) {
        this.remainGameCount = remainGameCount;
    }

    public void setScreenNo(String screenNo) {
        this.screenNo = screenNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTaskButton(String taskButton) {
        this.taskButton = taskButton;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskNote(String taskNote) {
        this.taskNote = taskNote;
    }

    public void setTigerInApp(String tigerInApp) {
        this.tigerInApp = tigerInApp;
    }

    public void setTodayDate(String todayDate) {
        this.todayDate = todayDate;
    }

    public void setTopAds(P_TopAds topAds) {
        this.topAds = topAds;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalGameCount(String totalGameCount) {
        this.totalGameCount = totalGameCount;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWinningPoints(String winningPoints) {
        this.winningPoints = winningPoints;
    }

    /**
     * Declared after the accessors; position has no effect on JSON parsing, only on the key order
     * Gson writes when serializing an instance.
     */
    @Expose
    private String earningPoint;
    @Expose
    private String remainGameCount;
    @Expose
    private String lastDate;
    @Expose
    private String totalGameCount;
    @Expose
    private String winningPoints;
    @Expose
    private String buttonImage;
    @SerializedName("timerTextColor")
    private String timerTextColor;
}
