/*
 * Holds the app's main configuration response as parsed by Gson. Each field receives the JSON
 * value whose key matches its @SerializedName, or the field's own name when it has none, and the
 * getters pass those values to the rest of the app unchanged. Flags, counters and amounts are all
 * kept as String, and repeated data is kept as java.util.List of nested model types. A key missing
 * from the payload leaves its field null. Some setters let code overwrite chosen values after
 * parsing; the class itself never validates, copies or derives any value.
 */
package com.solvarex.reward.mgamer.async.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson builds an instance through the implicit no-argument constructor and then fills fields by
 * reflection. For Java serialization to succeed, every non-null nested object and list element
 * must also be serializable. With no declared serialVersionUID, the JVM derives one from the
 * class's structure, so adding or removing fields changes it.
 */
public class P_MainResponseModel implements Serializable {

    @SerializedName("aboutUsUrl")
    private String aboutUsUrl;

    private String isWalletActive;

    private String giveawayCodeUrl;

    private String scanAndPayUrl;

    @SerializedName("adFailUrl")
    private String adFailUrl;

    @SerializedName("privonorKeyHash")
    private String privonorKeyHash;

    @Expose
    private P_AppLuckAd appLuck;

    @SerializedName("appPrizeTargetCountryLocale")
    private String appPrizeTargetCountryLocale;
    @SerializedName("appUrl")
    private String appUrl;
    @SerializedName("appVersion")
    private String appVersion;
    /**
     * BottomGrid is used without an import, so it resolves to a class in this same package.
     */
    @Expose
    @SerializedName("bottomGrid")
    private List<BottomGrid> bottomGrid;
    @Expose
    @SerializedName("bottomGridDesc")
    private String bottomGridDesc;
    /**
     * Gson's String adapter also accepts JSON numbers and booleans and stores their text. A span
     * sent as 2 arrives here as "2", so callers must parse it themselves before using it as a
     * number.
     */
    @Expose
    @SerializedName("bottomGridSpan")
    private String bottomGridSpan;
    @Expose
    @SerializedName("bottomGridTitle")
    private String bottomGridTitle;
    @SerializedName("celebrationLottieUrl")
    private String celebrationLottieUrl;
    /**
     * This has no annotation, so its key follows the naming policy, like isWalletActive.
     */
    private String earnMoreScreenNo;
    /**
     * Amounts are text, not numbers. A payload value of 150 or "150" both become the String "150",
     * so any arithmetic needs an explicit parse by the caller.
     */
    @SerializedName("earningPoint")
    private String earningPoint;
    @SerializedName("exitDialog")
    private P_ExitDialog exitDialog;

    @SerializedName("fakeEarningPoint")
    private String fakeEarningPoint;

    @SerializedName("footerImage")
    private String footerImage;
    @SerializedName("footerTaskIcon")
    private String footerTaskIcon;

    @SerializedName("giveawayCode")
    private String giveawayCode;


    @SerializedName("homeDataList")
    private List<P_HomeDataListItem> homeDataList;
    @SerializedName("homeDialog")
    private P_HomeDialog homeDialog;
    @SerializedName("homeNote")
    private String homeNote;
    @SerializedName("homeSlider")
    private List<P_HomeSliderItem> homeSlider;

    @SerializedName("hotOffersScreenNo")
    private String hotOffersScreenNo;

    @SerializedName("imagePrivonorIcon")
    private String imagePrivonorIcon;

    @SerializedName("instagramUrl")
    private String instagramUrl;

    /**
     * Every on/off switch in this class is a String, so callers compare text rather than test a
     * boolean. A JSON true becomes "true", and 1 becomes "1". A missing key leaves null, so
     * calling equals on the returned value itself would throw NullPointerException.
     */
    @SerializedName("isAppLovinAdShow")
    private String isAppLovinAdShow;
    @SerializedName("isBackAdsInterstitial")
    private String isBackAdsInterstitial;

    @SerializedName("isDefaultAppluck")
    private String isDefaultAppluck;

    @SerializedName("isForceUpdate")
    private String isForceUpdate;

    @SerializedName("isScanAndPayShow")
    private String isScanAndPayShow;

    @SerializedName("isShowAccountDeleteOption")
    private String isShowAccountDeleteOption;

    @SerializedName("isShowPrivonorLeaderboardIcon")
    private String isShowPrivonorLeaderboardIcon;

    @SerializedName("isShowMelrafen")
    private String isShowMelrafen;

    @SerializedName("isShowAppPrize")
    private String isShowAppPrize;

    @SerializedName("isShowAppluck")
    private String isShowAppluck;

    @SerializedName("isShowFooterTaskIcon")
    private String isShowFooterTaskIcon;

    @SerializedName("isShowGiveawayCode")
    private String isShowGiveawayCode;


    @Expose
    @SerializedName("isShowHomeBottomSheet")
    private String isShowHomeBottomSheet;

    @SerializedName("isShowHotOffers")
    private String isShowHotOffers;


    @SerializedName("isShowNativeAdsOnAppExit")
    private String isShowNativeAdsOnAppExit;

    @SerializedName("isShowOfferToro")
    private String isShowOfferToro;

    @SerializedName("isShowPlaytimeIcon")
    private String isShowPlaytimeIcon;

    /**
     * This has no annotation, so its key follows the naming policy.
     */
    private String isShowPlaytimeSDK;

    @SerializedName("isShowAlvaRel")
    private String isShowAlvaRel;

    @SerializedName("isShowSurvey")
    private String isShowSurvey;



    @SerializedName("isShowWelcomeBonusPopup")
    private String isShowWelcomeBonusPopup;

    @SerializedName("isShowWhatsAppAuth")
    private String isShowWhatsAppAuth;
    @SerializedName("loginSlider")
    private List<P_HomeSliderItem> loginSlider;
    @SerializedName("loginSliderWhatsApp")
    private List<P_HomeSliderItem> loginSliderWhatsApp;

    /**
     * The JSON key starts with a capital M while the field does not. A payload that sends
     * "menuBanner" would therefore leave this field null.
     */
    @SerializedName("MenuBanner")
    private P_DrawerBanner menuBanner;

    /**
     * A JSON array becomes a list in its original order, and an empty array becomes an empty list.
     * An absent key or a JSON null leaves the field null, so callers must check both cases before
     * calling get(0).
     */
    @SerializedName("lovinAppOpenID")
    private List<String> lovinAppOpenID;


    @SerializedName("lovinBannerID")
    private List<String> lovinBannerID;
    @SerializedName("lovinInterstitialID")
    private List<String> lovinInterstitialID;
    @SerializedName("lovinNativeID")
    private List<String> lovinNativeID;
    @SerializedName("lovinRewardID")
    private List<String> lovinRewardID;

    @SerializedName("lovinSmallNativeID")
    private List<String> lovinSmallNativeID;
    @SerializedName("message")
    private String message;
    @SerializedName("nextWithdrawAmount")
    private String nextWithdrawAmount;
    @SerializedName("offerToroAppId")
    private String offerToroAppId;

    /**
     * The field name starts with a capital letter, so its getter and setter are written by hand to
     * match it.
     */
    @SerializedName("OfferToroSecretKey")
    private String OfferToroSecretKey;
    @SerializedName("offer_id")
    private String offer_id;

    @SerializedName("packageInstallTrackingUrl")
    private String packageInstallTrackingUrl;

    /**
     * These keys start with capitals, and Gson matches them case-sensitively against the payload.
     */
    @SerializedName("IncentiveAppluckID")
    private String IncentiveAppluckID;
    @SerializedName("InterAppluckID")
    private String InterAppluckID;

    @SerializedName("DefaultAppluckID")
    private String DefaultAppluckID;


    @SerializedName("pid")
    private String pid;
    @SerializedName("pointValue")
    private String pointValue;
    @SerializedName("poweredByScanAndImage")
    private String poweredByScanAndImage;
    @SerializedName("privacyPolicy")
    private String privacyPolicy;
    @SerializedName("rewardLabel")
    private String rewardLabel;

    @SerializedName("withdrawLottie")
    private String withdrawLottie;

    @SerializedName("sideMenuList")
    private List<P_MenuListItem> sideMenuList;

    @SerializedName("status")
    private String status;
    @SerializedName("storyView")
    private List<P_StoryViewItem> storyView;
    @SerializedName("telegramUrl")
    private String telegramUrl;


    @SerializedName("tigerInApp")
    private String tigerInApp;

    @SerializedName("termsConditionUrl")
    private String termsConditionUrl;
    @SerializedName("topAds")
    private P_TopAds topAds;
    @SerializedName("top_offers")
    private List<P_TaskListDataItem> top_offers;
    @SerializedName("updateMessage")
    private String updateMessage;
    @SerializedName("userToken")
    private String userToken;


    @SerializedName("welcomeBonus")
    private String welcomeBonus;

    @SerializedName("youtubeUrl")
    private String youtubeUrl;

    /**
     * Each getter returns the stored reference itself. For lists and nested objects, a caller that
     * modifies the returned value is modifying this model's state.
     */
    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    public String getAdFailUrl() {
        return adFailUrl;
    }

    public String getPrivonorKeyHash() {
        return privonorKeyHash;
    }

    public P_AppLuckAd getAppLuck() {
        return appLuck;
    }

    public String getAppPrizeTargetCountryLocale() {
        return appPrizeTargetCountryLocale;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getAppVersion() {
        return appVersion;
    }


    /**
     * Returns the same list object Gson created or setBottomGrid stored, not a copy. It is null
     * when the payload had no "bottomGrid" key.
     */
    public List<BottomGrid> getBottomGrid() {
        return bottomGrid;
    }

    public String getBottomGridDesc() {
        return bottomGridDesc;
    }

    public String getBottomGridSpan() {
        return bottomGridSpan;
    }

    public String getBottomGridTitle() {
        return bottomGridTitle;
    }


    public String getCelebrationLottieUrl() {
        return celebrationLottieUrl;
    }

    public String getEarnMoreScreenNo() {
        return earnMoreScreenNo;
    }

    /**
     * Returns the earning amount as text, exactly as the payload sent it.
     */
    public String getEarningPoint() {
        return earningPoint;
    }

    public P_ExitDialog getExitDialog() {
        return exitDialog;
    }

    public String getFakeEarningPoint() {
        return fakeEarningPoint;
    }

    public String getFooterImage() {
        return footerImage;
    }

    public String getFooterTaskIcon() {
        return footerTaskIcon;
    }

    public String getGiveawayCode() {
        return giveawayCode;
    }


    public List<P_HomeDataListItem> getHomeDataList() {
        return homeDataList;
    }

    public P_HomeDialog getHomeDialog() {
        return homeDialog;
    }

    public String getHomeNote() {
        return homeNote;
    }

    public List<P_HomeSliderItem> getHomeSlider() {
        return homeSlider;
    }

    public String getHotOffersScreenNo() {
        return hotOffersScreenNo;
    }

    public String getImagePrivonorIcon() {
        return imagePrivonorIcon;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getIsAppLovinAdShow() {
        return isAppLovinAdShow;
    }

    public String getIsBackAdsInterstitial() {
        return isBackAdsInterstitial;
    }

    /**
     * Returns the raw text of the flag. The caller decides which value means "force the update".
     */
    public String getIsForceUpdate() {
        return isForceUpdate;
    }


    public String getIsScanAndPayShow() {
        return isScanAndPayShow;
    }

    public String getIsShowAccountDeleteOption() {
        return isShowAccountDeleteOption;
    }


    public String getIsShowPrivonorLeaderboardIcon() {
        return isShowPrivonorLeaderboardIcon;
    }

    public String getIsShowMelrafen() {
        return isShowMelrafen;
    }


    public String getIsShowAppPrize() {
        return isShowAppPrize;
    }

    public String getIsShowFooterTaskIcon() {
        return isShowFooterTaskIcon;
    }

    public String getIsShowGiveawayCode() {
        return isShowGiveawayCode;
    }


    public String getIsShowHomeBottomSheet() {
        return isShowHomeBottomSheet;
    }

    public String getIsShowHotOffers() {
        return isShowHotOffers;
    }

    public String getIsShowNativeAdsOnAppExit() {
        return isShowNativeAdsOnAppExit;
    }

    public String getIsShowOfferToro() {
        return isShowOfferToro;
    }

    public String getIsShowPlaytimeIcon() {
        return isShowPlaytimeIcon;
    }

    public String getIsShowPlaytimeSDK() {
        return isShowPlaytimeSDK;
    }

    public String getIsShowAlvaRel() {
        return isShowAlvaRel;
    }

    public String getIsShowSurvey() {
        return isShowSurvey;
    }


    public String getIsShowWelcomeBonusPopup() {
        return isShowWelcomeBonusPopup;
    }

    public String getIsShowWhatsAppAuth() {
        return isShowWhatsAppAuth;
    }


    public List<P_HomeSliderItem> getLoginSlider() {
        return loginSlider;
    }

    public List<P_HomeSliderItem> getLoginSliderWhatsApp() {
        return loginSliderWhatsApp;
    }


    /**
     * These lists carry the payload's order unchanged; choosing which element to use is left to
     * the caller.
     */
    public List<String> getLovinAppOpenID() {
        return lovinAppOpenID;
    }

    public List<String> getLovinBannerID() {
        return lovinBannerID;
    }


    public List<String> getLovinInterstitialID() {
        return lovinInterstitialID;
    }

    public List<String> getLovinNativeID() {
        return lovinNativeID;
    }

    public List<String> getLovinRewardID() {
        return lovinRewardID;
    }

    public List<String> getLovinSmallNativeID() {
        return lovinSmallNativeID;
    }

    public P_DrawerBanner getMenuBanner() {
        return menuBanner;
    }

    public String getMessage() {
        return message;
    }

    public String getNextWithdrawAmount() {
        return nextWithdrawAmount;
    }

    public String getOfferToroAppId() {
        return offerToroAppId;
    }

    /**
     * The getter name differs from the field only by the case of its first letter, because the
     * field is capitalised.
     */
    public String getOfferToroSecretKey() {
        return OfferToroSecretKey;
    }

    public String getOffer_id() {
        return offer_id;
    }

    public String getPackageInstallTrackingUrl() {
        return packageInstallTrackingUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getPointValue() {
        return pointValue;
    }

    public String getPoweredByScanAndImage() {
        return poweredByScanAndImage;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public List<P_MenuListItem> getSideMenuList() {
        return sideMenuList;
    }

    public String getStatus() {
        return status;
    }

    public List<P_StoryViewItem> getStoryView() {
        return storyView;
    }

    public String getTelegramUrl() {
        return telegramUrl;
    }

    public String getTermsConditionUrl() {
        return termsConditionUrl;
    }

    public String getTigerInApp() {
        return tigerInApp;
    }

    public P_TopAds getTopAds() {
        return topAds;
    }

    public List<P_TaskListDataItem> getTop_offers() {
        return top_offers;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWelcomeBonus() {
        return welcomeBonus;
    }

    public String getWithdrawLottie() {
        return withdrawLottie;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    /**
     * Returns the same field as getTelegramUrl. The same pairing holds for getYoutube with
     * getYoutubeUrl and getInstagram with getInstagramUrl, so either getter sees the same value.
     */
    public String getTelegram() {
        return telegramUrl;
    }

    public String getYoutube() {
        return youtubeUrl;
    }

    public String getInstagram() {
        return instagramUrl;
    }

    public String getIsWalletActive() {
        return isWalletActive;
    }

    public String getGiveawayCodeUrl() {
        return giveawayCodeUrl;
    }

    public String getScanAndPayUrl() {
        return scanAndPayUrl;
    }

    /**
     * Gson never calls setters; it writes fields directly by reflection. These setters only serve
     * code that replaces parsed values afterwards. Fields without a setter can change only through
     * parsing or reflection.
     */
    public void setAppLuck(P_AppLuckAd appLuck) {
        this.appLuck = appLuck;
    }

    public void setAppPrizeTargetCountryLocale(String appPrizeTargetCountryLocale) {
        this.appPrizeTargetCountryLocale = appPrizeTargetCountryLocale;
    }

    /**
     * Stores the caller's list reference as is. Later changes to that list through the caller's
     * reference are visible through getBottomGrid.
     */
    public void setBottomGrid(List<BottomGrid> bottomGrid) {
        this.bottomGrid = bottomGrid;
    }

    public void setBottomGridDesc(String bottomGridDesc) {
        this.bottomGridDesc = bottomGridDesc;
    }

    public void setBottomGridSpan(String bottomGridSpan) {
        this.bottomGridSpan = bottomGridSpan;
    }

    public void setBottomGridTitle(String bottomGridTitle) {
        this.bottomGridTitle = bottomGridTitle;
    }

    public void setEarnMoreScreenNo(String earnMoreScreenNo) {
        this.earnMoreScreenNo = earnMoreScreenNo;
    }

    public void setIsAppLovinAdShow(String isAppLovinAdShow) {
        this.isAppLovinAdShow = isAppLovinAdShow;
    }

    public void setIsScanAndPayShow(String isScanAndPayShow) {
        this.isScanAndPayShow = isScanAndPayShow;
    }

    public void setIsShowMelrafen(String isShowMelrafen) {
        this.isShowMelrafen = isShowMelrafen;
    }

    public void setIsShowAppPrize(String isShowAppPrize) {
        this.isShowAppPrize = isShowAppPrize;
    }

    /**
     * Overwrites the parsed value. A later getIsShowHomeBottomSheet returns the new text,
     * including null if null was passed.
     */
    public void setIsShowHomeBottomSheet(String isShowHomeBottomSheet) {
        this.isShowHomeBottomSheet = isShowHomeBottomSheet;
    }

    public void setIsShowOfferToro(String isShowOfferToro) {
        this.isShowOfferToro = isShowOfferToro;
    }

    public void setIsShowPlaytimeSDK(String isShowPlaytimeSDK) {
        this.isShowPlaytimeSDK = isShowPlaytimeSDK;
    }

    public void setIsShowAlvaRel(String isShowAlvaRel) {
        this.isShowAlvaRel = isShowAlvaRel;
    }

    public void setLoginSlider(List<P_HomeSliderItem> loginSlider) {
        this.loginSlider = loginSlider;
    }

    public void setLoginSliderWhatsApp(List<P_HomeSliderItem> loginSliderWhatsApp) {
        this.loginSliderWhatsApp = loginSliderWhatsApp;
    }

    /**
     * These setters replace the whole list reference. They do not merge with or append to the list
     * Gson parsed.
     */
    public void setLovinAppOpenID(List<String> lovinAppOpenID) {
        this.lovinAppOpenID = lovinAppOpenID;
    }

    public void setLovinBannerID(List<String> lovinBannerID) {
        this.lovinBannerID = lovinBannerID;
    }

    public void setLovinInterstitialID(List<String> lovinInterstitialID) {
        this.lovinInterstitialID = lovinInterstitialID;
    }

    public void setLovinNativeID(List<String> lovinNativeID) {
        this.lovinNativeID = lovinNativeID;
    }

    public void setLovinRewardID(List<String> lovinRewardID) {
        this.lovinRewardID = lovinRewardID;
    }

    public void setNextWithdrawAmount(String nextWithdrawAmount) {
        this.nextWithdrawAmount = nextWithdrawAmount;
    }

    public void setOfferToroAppId(String offerToroAppId) {
        this.offerToroAppId = offerToroAppId;
    }

    /**
     * No "this." is needed here, because the parameter differs from the capitalised field name by
     * case and therefore does not shadow it.
     */
    public void setOfferToroSecretKey(String offerToroSecretKey) {
        OfferToroSecretKey = offerToroSecretKey;
    }

    public void setPoweredByScanAndImage(String poweredByScanAndImage) {
        this.poweredByScanAndImage = poweredByScanAndImage;
    }

    /**
     * Replaces the parsed withdrawLottie value, which getWithdrawLottie returns from then on.
     */
    public void setWithdrawLottie(String withdrawLottie) {
        this.withdrawLottie = withdrawLottie;
    }
}
