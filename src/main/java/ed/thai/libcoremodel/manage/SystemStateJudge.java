/*
 * Keeps app-wide session and preference state. Most accessors read and write named keys in the
 * shared KeyValueStore, so those values survive restarts. The user objects and the free count live
 * only in static fields for the current process. Login status comes from the stored token, and
 * exitLogin clears that token together with the in-memory user data. Every member is static, so
 * the lazily created singleton carries no state of its own.
 */
package ed.thai.libcoremodel.manage;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import ed.thai.libcoremodel.entity.UserData;
import ed.thai.libcoremodel.entity.UserMessage;

import storage.KeyValueStore;

import channel.ChannelReader;

/**
 * 控制系统状态
 */
public class SystemStateJudge {

    /**
     * A public static field that is separate from the "phase" value read and written by
     * getPhaseLevel and setPhaseLevel.
     */
    public static int phase_level;
    private static SystemStateJudge instance;
    /**
     * Held in memory only, so it is null after a process restart until setUser is called again.
     */
    private static UserData mUserBean;
    private static UserMessage mUserMessage;
    /**
     * Not persisted, unlike most values here; it resets to null when the process restarts.
     */
    public static String freeCount;

    /**
     * 创建单例
     */
    public static SystemStateJudge getInstance() {
        // Double-checked: the lock is taken only while the instance is still null, so later calls
        // skip synchronization.
        if (instance == null) {
            synchronized (SystemStateJudge.class) {
                if (instance == null) {
                    instance = new SystemStateJudge();
                }
            }
        }
        return instance;
    }

    /**
     * 获取渠道标记，读取不到时为 "vivo"
     */
    public static String getChannel() {
        String channel = ChannelReader.read(Utils.getApp());
        // An empty or missing channel falls back to "vivo", so callers never get an empty string.
        return TextUtils.isEmpty(channel) ? "vivo" : channel;
    }


    public static String getToken() {
        return KeyValueStore.getInstance().getString("token");
    }

    public static void setToken(String token) {
        KeyValueStore.getInstance().putString("token", token);
    }


    public static String getRefreshToken() {
        return KeyValueStore.getInstance().getString("refresh_token");
    }

    public static void setRefreshToken(String refreshToken) {
        KeyValueStore.getInstance().putString("refresh_token", refreshToken);
    }

    /**
     * 判断是否登录
     */
    public static boolean isLogin() {
        // Only the access token decides login state; a stored refresh token on its own still
        // counts as logged out.
        if (TextUtils.isEmpty(KeyValueStore.getInstance().getString("token"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 退出登陆
     */
    public static void exitLogin() {
        // Removes "token" and "privacy" but leaves "refresh_token" and "privacy_agreement" stored,
        // so the agreement flag stays set after logout.
        KeyValueStore.getInstance().remove("token");
        KeyValueStore.getInstance().remove("privacy");

        // Clearing the cached objects keeps getUser and getUserMessage from returning the previous
        // account's data.
        mUserBean = null;
        mUserMessage = null;
    }

    /**
     * 设置用户
     */
    public static void setUser(UserData mUserBean) {
        SystemStateJudge.mUserBean = mUserBean;
    }

    /**
     * 获取用户
     */
    public static UserData getUser() {
        return mUserBean;
    }

    public static void setUserMessage(UserMessage userMessage) {
        mUserMessage = userMessage;
    }

    public static UserMessage getUserMessage() {
        return mUserMessage;
    }

    /**
     * 是否是vip
     */
    public static boolean isVip() {
        return KeyValueStore.getInstance().getBool("vip");
    }

    public static void setVip(boolean isVip) {
        KeyValueStore.getInstance().putBool("vip", isVip);
    }

    private SystemStateJudge() {
    }

    public static void setHint(boolean status) {
        KeyValueStore.getInstance().putBool("hint", status);
    }

    public static boolean getHint() {
        // Returns false until a hint status has been stored.
        return KeyValueStore.getInstance().getBool("hint", false);
    }

    public static String getFreeCount() {
        return freeCount;
    }

    public static void setFreeCount(String freeCount) {
        SystemStateJudge.freeCount = freeCount;
    }
    public static boolean hasAgreePrivacyAgreement() {
        return  KeyValueStore.getInstance().getBool("privacy_agreement",false);
    }

    /**
     * 标记是否同意了隐私协议
     */
    public static void setAgreePrivacyAgreement(boolean agreed) {
        KeyValueStore.getInstance().putBool("privacy_agreement", agreed);
    }

    public static void setPhaseLevel(int phase) {
        KeyValueStore.getInstance().putInt("phase", phase );
    }

    public static int getPhaseLevel() {
        // Returns 0 when no phase has been stored.
        return KeyValueStore.getInstance().getInt("phase", 0);
    }

    public static void setCameraPermission(boolean shown) {
        KeyValueStore.getInstance().putBool("camera_permission_hint", shown);
    }
    public static boolean getCameraPermission() {
        // The three permission flags use the one-argument getBool, so their default comes from
        // KeyValueStore.
        return KeyValueStore.getInstance().getBool("camera_permission_hint");
    }
    public static void setStoragePermission(boolean shown) {
        KeyValueStore.getInstance().putBool("storage_permission_hint", shown);
    }
    public static boolean getStoragePermission() {
        return KeyValueStore.getInstance().getBool("storage_permission_hint");
    }
    public static void setRecordPermission(boolean shown) {
        KeyValueStore.getInstance().putBool("record_permission_hint", shown);
    }
    public static boolean getRecordPermission() {
        return KeyValueStore.getInstance().getBool("record_permission_hint");
    }

    public static int getVoiceToneSex() {
        // Returns 0 until a tone value is stored.
        return KeyValueStore.getInstance().getInt("tone_sex", 0);
    }

    public static void setVoiceToneSex(int sex) {
        KeyValueStore.getInstance().putInt("tone_sex", sex);
    }

    public static String getVoicePerson() {
        return KeyValueStore.getInstance().getString("voice_person");
    }

    public static void setVoicePerson(String person) {
        KeyValueStore.getInstance().putString("voice_person", person);
    }

    public static float getVoiceSpeed(float def) {
        // The caller's def is returned until a speed has been saved.
        return KeyValueStore.getInstance().getFloat("voice_speed",def);
    }

    public static void setVoiceSpeed(float speed){
        KeyValueStore.getInstance().putFloat("voice_speed", speed);
    }
    public static boolean getIsAutoBlur(boolean def){
        // The caller supplies the default here, unlike getIsReadCopy, which relies on the store's
        // own default.
        return KeyValueStore.getInstance().getBool("is_blur",def);
    }
    public static void setIsAutoBlur(boolean isAutoBlur){
        KeyValueStore.getInstance().putBool("is_blur", isAutoBlur);
    }
    public static boolean getIsAutoTranslate(boolean def){
        return KeyValueStore.getInstance().getBool("is_translate",def);
    }
    public static void setIsAutoTranslate(boolean isAutoTranslate){
        KeyValueStore.getInstance().putBool("is_translate", isAutoTranslate);
    }
    public static boolean getIsReadCopy(){
        return KeyValueStore.getInstance().getBool("is_read_copy");
    }
    public static void setIsReadCopy(boolean isReadCopy){
        KeyValueStore.getInstance().putBool("is_read_copy", isReadCopy);
    }
}
