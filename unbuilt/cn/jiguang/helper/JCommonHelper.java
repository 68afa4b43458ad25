/*
 * Routes app calls through one event dispatcher. Most public helpers build an argument set (a
 * Bundle, a varargs list or both) and hand it, with an integer event code, to ActionBridge, which
 * forwards it to UserLevelSwitchMap. Results come back as plain Objects, so each getter checks the
 * runtime type and returns a fixed fallback ("", "0*0", "0", -1, false or null) when the type does
 * not match or a Throwable is caught. initServerConfig sends the setup event once per class load,
 * guarded by a shared atomic flag. DataCollectorDefaultApi is a lazily created singleton that
 * chooses between two request styles for three values, based on a boolean kept in preferences.
 */
package cn.jiguang.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.compose.material3.e0_2;

import cn.jiguang.commons.event.BaseViewModel;
import cn.jiguang.commons.event.UserLevelSwitchMap;
import cn.jiguang.app.CallbackHolder;
import cn.jiguang.log.EditBirthdayAction;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every method is static and no instance is created here; the only mutable state is the
 * initialized flag and the public, non-final string fields.
 */
public class JCommonHelper {
    // 事件分发入口
    public static class ActionBridge {
        /**
         * The event and action are first passed to EditBirthdayAction.d. params is forwarded as
         * the same varargs array, so dispatchEvent(14, null, null, 1013) reaches the map with a
         * one-element array holding the boxed Integer 1013. Exceptions from the map are not caught
         * here, which is why each helper below wraps its call in try/catch.
         */
        public static Object dispatchEvent(int event, String action, Bundle bundle, Object... params) {
            EditBirthdayAction.d("JCommonHelper", "onEvent: " + event + ", action:" + action);
            return UserLevelSwitchMap.dispatch(event, action, bundle, params);
        }

        /**
         * Same as dispatchEvent but routed to dispatchWithContext. In this class only
         * initServerConfigImpl uses it, for event 10, the one request that carries a Context.
         */
        public static Object dispatchEventWithContext(Context context, int event, String action, Bundle bundle, Object... params) {
            EditBirthdayAction.d("JCommonHelper", "onEvent c: " + event + ", action:" + action);
            return UserLevelSwitchMap.dispatchWithContext(context, event, action, bundle, params);
        }

        /**
         * Registration failures propagate to the caller; addCallback supplies the try/catch.
         */
        public static void registerCallback(BaseViewModel cb) {
            UserLevelSwitchMap.register(cb);
        }
    }

    public static String disableDataCmd = "DISABLE_DATA";

    public static String enableDataCmd = "ENABLE_DATA";

    /**
     * Used as the Bundle key in syncChannel. Because the field is public and not final,
     * reassigning it changes the key that later syncChannel calls write.
     */
    public static String channelKey = "KEY_CHANNEL";

    public static String platformTypeKey = "KEY_PLATFORM_TYPE";

    public static String platformRegIdKey = "KEY_PLATFORM_REGID";



    public static void placeholder(String x) {
    }

    /**
     * Private and only ever set through compareAndSet in initServerConfig, never reset in this
     * class, so the setup path runs at most once per class load.
     */
    private static AtomicBoolean initialized = new AtomicBoolean();

    /**
     * Resolves the app key from the Context, then registers a callback and dispatches event 10
     * with the key and the version fields from JVersionInfo.
     */
    public static void initServerConfig(Context c) {
        try {
            EditBirthdayAction.d("JCommonHelper", "initServerConfig");
            String appKey = cn.jiguang.app.AppKeyProvider.getAppKey(c);
            // An empty or null key returns before the flag is touched, so a later call whose
            // Context yields a key can still complete setup.
            if (TextUtils.isEmpty(appKey)) {
                EditBirthdayAction.w("JCommonHelper", "initServerConfig appKey: " + appKey);
                return;
            }

            // compareAndSet lets exactly one caller win, even when several threads arrive at once;
            // the others return without registering a second callback or dispatching again.
            if (!initialized.compareAndSet(false, true)) {
                return;
            }
            // The callback is registered before event 10 is dispatched, so it is already in the
            // map when the setup request is handled.
            addCallback(new ActivateAutoRenewalParam());

            initServerConfigImpl(c, appKey, cn.jiguang.core.JVersionInfo.jversionName, cn.jiguang.core.JVersionInfo.jversion);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in initServerConfig: "), t);
        }
    }

    /**
     * Packs appKey, jversion_name and jversion into a fresh Bundle; the caller has already
     * rejected an empty appKey.
     */
    private static void initServerConfigImpl(Context c, String appKey, String versionName, int version) {
        try {
            EditBirthdayAction.d("JCommonHelper", "initServerConfig imp");
            Bundle b = new Bundle();
            b.putString("appKey", appKey);
            b.putString("jversion_name", versionName);
            b.putInt("jversion", version);
            ActionBridge.dispatchEventWithContext(c, 10, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in init: "), t);
        }
    }

    /**
     * Catches any Throwable from registration, so a failure here does not stop initServerConfig
     * from going on to the setup dispatch.
     */
    private static void addCallback(BaseViewModel callback) {
        try {
            ActionBridge.registerCallback(callback);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in addCallback: "), t);
        }
    }

    /**
     * Event 11 is shared by several state updates that differ only in the Bundle they carry. This
     * method uses "connected", syncAuthState uses "auth", syncForegroundState uses "isForeground"
     * and syncChannel uses channelKey; each sends a Bundle with just that one key.
     */
    public static void syncConnectedState(boolean isConnected) {
        try {
            EditBirthdayAction.d("JCommonHelper", "syncConnectedState");
            Bundle b = new Bundle();
            b.putBoolean("connected", isConnected);
            ActionBridge.dispatchEvent(11, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in syncConnectedState: "), t);
        }
    }

    /**
     * Same event 11 with the flag under "auth"; unlike its neighbours it passes nothing to
     * EditBirthdayAction.d before dispatching.
     */
    public static void syncAuthState(boolean successful) {
        try {
            Bundle b = new Bundle();
            b.putBoolean("auth", successful);
            ActionBridge.dispatchEvent(11, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in syncAuthState: "), t);
        }
    }

    /**
     * Sends serverTime unchanged as a long under "serverTime" on event 13.
     */
    public static void onLogin(long serverTime) {
        try {
            EditBirthdayAction.d("JCommonHelper", "onLogin");
            Bundle b = new Bundle();
            b.putLong("serverTime", serverTime);
            ActionBridge.dispatchEvent(13, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in onLogin: "), t);
        }
    }


    /**
     * Event 12 carries uid, regId and password in one Bundle; Bundle.putString accepts null, so a
     * null regId or password travels as a null entry.
     */
    public static void onRegister(long uid, String password, String regId) {
        try {
            EditBirthdayAction.d("JCommonHelper", "onRegister");
            Bundle b = new Bundle();
            b.putLong("uid", uid);
            b.putString("regId", regId);
            b.putString("password", password);
            ActionBridge.dispatchEvent(12, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in onRegister: "), t);
        }
    }

    /**
     * Forwards the caller's Bundle on event 11 without adding keys, so unlike the single-key
     * senders it can carry several settings at once.
     */
    public static void syncUserConfig(Bundle userConfig) {
        try {
            EditBirthdayAction.d("JCommonHelper", "syncUserConfig");
            ActionBridge.dispatchEvent(11, null, userConfig);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in syncUserConfig: "), t);
        }
    }

    /**
     * The generic lookup behind most getters below. It sends event 14 with a one-element params
     * array holding the boxed id and returns whatever comes back, possibly null. It also returns
     * null after a caught failure, so callers must check the type.
     */
    public static Object getData(int id) {
        try {
            return ActionBridge.dispatchEvent(14, null, null, id);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getData: "), t);
        }
        return null;
    }

    /**
     * Like getData, but the params array gets a second element, the boxed useApi;
     * getDataWithFlag(1013, true) sends [1013, true]. getModelApi, getManufacturerApi2 and the
     * DataCollectorDefaultApi fallbacks all pass true.
     */
    public static Object getDataWithFlag(int id, boolean useApi) {
        try {
            return ActionBridge.dispatchEvent(14, null, null, id, useApi);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getData: "), t);
        }
        return null;
    }

    /**
     * Forwards arguments on event 15; the text passed to EditBirthdayAction.d and e0_2.y uses the
     * label "si".
     */
    public static void syncInfo(Bundle arguments) {
        try {
            EditBirthdayAction.d("JCommonHelper", "si");
            ActionBridge.dispatchEvent(15, null, arguments);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in si: "), t);
        }
    }

    /**
     * Forwards arguments on event 16, labelled "cm" in the text passed to EditBirthdayAction.d and
     * e0_2.y.
     */
    public static void syncMessage(Bundle arguments) {
        try {
            EditBirthdayAction.d("JCommonHelper", "cm");
            ActionBridge.dispatchEvent(16, null, arguments);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in cm: "), t);
        }
    }

    /**
     * Event 11 with the channel under whatever channelKey currently holds.
     */
    public static void syncChannel(String channel) {
        try {
            EditBirthdayAction.d("JCommonHelper", "syncChannel");
            Bundle b = new Bundle();
            b.putString(channelKey, channel);
            ActionBridge.dispatchEvent(11, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in syncChannel: "), t);
        }
    }

    /**
     * The only sender that fills the action argument: event 25 with the caller's action and
     * Bundle. The dispatcher's result is discarded.
     */
    public static void sendAction(String action, Bundle bundle) {
        try {
            ActionBridge.dispatchEvent(25, action, bundle);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
    }

    /**
     * Event 26 with no action; params is forwarded as the same array and the result is returned
     * without any type check.
     */
    public static Object sendActionData(Bundle bundle, Object... params) {
        try {
            return ActionBridge.dispatchEvent(26, null, bundle, params);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
        return null;
    }

    /**
     * Event 17 with packageName and the boxed flags. A non-null result of another type makes the
     * cast throw ClassCastException, which the catch turns into null; a null result casts without
     * error and is returned as null.
     */
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return (PackageInfo) ActionBridge.dispatchEvent(17, null, null, packageName, flags);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getPackageInfo: "), t);
        }
        return null;
    }


    /**
     * Asks the common module whether a config switch is enabled.
     *
     * @return the module's answer, or false if it is not a Boolean or the call fails
     */
    @SuppressLint("DefaultLocale")
    public static boolean isConfigEnable(int configId,
                                         boolean useUserConfig,
                                         boolean useRegisterPro,
                                         boolean useForeground,
                                         boolean useMethodFrq,
                                         boolean useMethodCount) {
        try {
            // String.format runs on every check, before dispatch; %d needs configId as an int and
            // %b renders each flag, giving text like "configId=5, useUserConfig=true".
            EditBirthdayAction.d("JCommonHelper", String.format(
                    "Checking isConfigEnable, params: " +
                            "configId=%d, useUserConfig=%b, useRegisterPro=%b, useForeground=%b, useMethodFrq=%b, useMethodCount=%b",
                    configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount
            ));

            // Event 18 with six boxed values in declaration order. The receiver reads them by
            // position, so reordering the parameters here changes their meaning.
            Object obj = ActionBridge.dispatchEvent(18, null, null, configId, useUserConfig, useRegisterPro, useForeground, useMethodFrq, useMethodCount);
            // A null result fails instanceof and falls through to false, the same as any
            // non-Boolean.
            if (obj instanceof Boolean) {
                EditBirthdayAction.d("JCommonHelper", "isConfigEnable result: " + obj);
                return (Boolean) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "isConfigEnable returned non-Boolean: " + obj);
            return false;
        } catch (Throwable th) {
            // The failure path keeps only th.getMessage() and passes it to EditBirthdayAction.w
            // rather than e0_2.y, so the result is still false.
            EditBirthdayAction.w("JCommonHelper", String.format("Exception in isConfigEnable (configId=%d): %s", configId, th.getMessage()));
            return false;
        }
    }


    /**
     * This method and isConfigEnabledWithDefaults both end in isConfigEnable(configId, true, true,
     * false, false, false); isConfigEnabled(7) dispatches [7, true, true, false, false, false].
     */
    public static boolean isConfigEnabled(int configId) {
        return isConfigEnabledWithUser(configId, true);
    }

    public static boolean isConfigEnabledWithDefaults(int configId) {
        return isConfigEnabledWithUser(configId, true);
    }

    /**
     * Only useUserConfig comes from the caller; useRegisterPro is fixed to true and the last three
     * flags to false.
     */
    public static boolean isConfigEnabledWithUser(int configId, boolean useUserConfig) {
        return isConfigEnable(configId, useUserConfig, true, false, false, false);
    }

    public static boolean isConfigEnabledForeground(int configId, boolean useRegisterPro) {
        return isConfigEnable(configId, useRegisterPro, true, true, false, false);
    }

    /**
     * Event 11 with the single key "isForeground".
     */
    public static void syncForegroundState(boolean state) {
        try {
            EditBirthdayAction.d("JCommonHelper", "syncForegroundState");
            Bundle b = new Bundle();
            b.putBoolean("isForeground", state);
            ActionBridge.dispatchEvent(11, null, b);
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in syncForegroundState: "), t);
        }
    }

    /**
     * Shortcut for fetchDeviceInfo(false).
     */
    public static JSONObject getDeviceInfo2() {
        return fetchDeviceInfo(false);
    }

    /**
     * Event 21 with forceRefresh as the only param. Any result that is not a JSONObject, including
     * null, becomes null.
     */
    public static JSONObject fetchDeviceInfo(boolean forceRefresh) {
        try {
            Object obj = ActionBridge.dispatchEvent(21, null, null, forceRefresh);
            if (obj instanceof JSONObject) {
                EditBirthdayAction.d("JCommonHelper", "getDeviceInfo: " + obj);
                return (JSONObject) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getDeviceInfo() returned non-JSONObject object: " + obj);
            return null;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getDeviceInfo: "), t);
        }
        return null;
    }


    /**
     * The typical getter shape: getData with a fixed id returns the value only if it is a String;
     * otherwise it passes a warning to EditBirthdayAction.w and returns "". getData already
     * catches dispatch failures, so this catch covers only the later steps, such as building the
     * warning text from obj.
     */
    public static String getBaseBand2() {
        try {
            Object obj = getData(2001);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getBaseBand() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getBaseBand: "), t);
        }
        return "";
    }

    public static String getAndroidId2() {
        try {
            Object obj = getData(1001);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getAndroidId() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getAndroidId: "), t);
        }
        return "";
    }

    /**
     * Delegates with "" as the default, matching the empty-string fallback of the other getters
     * ending in 2.
     */
    public static String getImei2() {
        return getImeiOrDefault("");
    }

    /**
     * Same delegation pattern as getImei2, with "" as the default.
     */
    public static String getFirstBoot2() {
        return getFirstBootOrDefault("");
    }

    public static String getOsVersionName2() {
        try {
            Object obj = getData(1014);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getOsVersionName() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getOsVersionName: "), t);
        }
        return "";
    }

    public static String getTimeZone2() {
        try {
            Object obj = getData(1026);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getTimeZone() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getTimeZone: "), t);
        }
        return "";
    }

    public static String getFingerprint2() {
        try {
            Object obj = getData(1007);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getFingerprint() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getFingerprint: "), t);
        }
        return "";
    }

    /**
     * Same id, 1013, as getModel2 but through getDataWithFlag with true, so the dispatcher
     * receives [1013, true] instead of [1013].
     */
    public static String getModelApi() {
        try {
            Object obj = getDataWithFlag(1013, true);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getModel() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getModel: "), t);
        }
        return "";
    }

    public static String getModel2() {
        try {
            Object obj = getData(1013);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getModel() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getModel: "), t);
        }
        return "";
    }

    public static String getProduct2() {
        try {
            Object obj = getData(1015);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getProduct() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getProduct: "), t);
        }
        return "";
    }

    /**
     * Pairs with getManufacturer2 on id 1011, the same way getModelApi pairs with getModel2.
     */
    public static String getManufacturerApi2() {
        try {
            Object obj = getDataWithFlag(1011, true);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getManufacturerApi() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getManufacturerApi: "), t);
        }
        return "";
    }

    public static String getManufacturer2() {
        try {
            Object obj = getData(1011);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getManufacturer() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getManufacturer: "), t);
        }
        return "";
    }

    /**
     * Uses -1 as the default for a non-JSONObject result or a caught failure.
     */
    public static int getChargedStatus2() {
        return getChargedStatusOr(-1);
    }

    /**
     * Event 27 with no params; a JSONObject result is expected.
     */
    public static int getChargedStatusOr(int defaultValue) {
        try {
            Object obj = ActionBridge.dispatchEvent(27, null, null);
            if (obj instanceof JSONObject) {
                JSONObject jo = (JSONObject) obj;
                // optBoolean gives false when "isCharging" is missing or not a boolean, so a
                // missing flag also returns -1; this path does not use defaultValue.
                if (!jo.optBoolean("isCharging")) {
                    return -1;
                }
                // optInt gives -1 when "plugged" is missing or not numeric; the int is boxed here,
                // then unboxed through Number. {"isCharging":true,"plugged":2} gives 2, and
                // {"isCharging":true} gives -1.
                Object data = jo.optInt("plugged", -1);
                return ((Number) data).intValue();
            }
            EditBirthdayAction.w("JCommonHelper", "getChargedStatus() returned non-Integer object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getChargedStatus: "), t);
        }
        return defaultValue;
    }

    public static String getNetworkOperator2() {
        return getNetworkOperatorOrDefault("");
    }

    /**
     * The value for id 1506 is returned only when it is a String; a wrong type or a caught failure
     * yields the caller's defaultValue.
     */
    public static String getNetworkOperatorOrDefault(String defaultValue) {
        try {
            Object obj = getData(1506);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getNetworkOperator() returned non-String object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getNetworkOperator: "), t);
        }
        return defaultValue;
    }

    /**
     * The value for id 1504 is accepted only as a String; any other type, including a boxed
     * number, returns defaultValue.
     */
    public static String getIntNetworkTypeOrDefault(String defaultValue) {
        try {
            Object obj = getData(1504);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getIntNetworkType() returned non-Integer object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getIntNetworkType: "), t);
        }
        return defaultValue;
    }

    /**
     * Reads "sc" from getConfig(id). optLong gives 0 when "sc" is missing or unparsable, and a
     * null config also gives 0, so {"sc":30} yields 30 while any miss yields 0.
     */
    public static long getConfigLong(int id) {
        JSONObject conf = getConfig(id);
        if (conf != null) {
            return conf.optLong("sc");
        }
        return 0;
    }

    /**
     * Returns 0 for any argument without dispatching.
     */
    public static long getStubLong(String ignored) {
        return 0;
    }

    /**
     * Event 24 with the id. A non-null result of another type makes the cast throw, which the
     * catch turns into null; a null result is passed to EditBirthdayAction.d and returned as null.
     */
    public static JSONObject getConfig(int id) {
        try {
            JSONObject jo2 = (JSONObject) ActionBridge.dispatchEvent(24, null, null, id);
            EditBirthdayAction.d("JCommonHelper", "getConfig: " + jo2);
            return jo2;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getConfig: "), t);
        }
        return null;
    }

    /**
     * The value for id 1032 is returned only as a String, otherwise defaultValue.
     */
    public static String getFirstBootOrDefault(String defaultValue) {
        try {
            Object obj = getData(1032);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getFirstBoot() returned non-String object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getFirstBoot: "), t);
        }
        return defaultValue;
    }

    /**
     * The value for id 2004 is returned only as a String, otherwise defaultValue; getImei2 calls
     * this with "".
     */
    public static String getImeiOrDefault(String defaultValue) {
        try {
            Object obj = getData(2004);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getImei() returned non-String object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getImei: "), t);
        }
        return defaultValue;
    }

    /**
     * The value for id 2005 is returned only as a String, otherwise defaultValue.
     */
    public static String getImsiOrDefault(String defaultValue) {
        try {
            Object obj = getData(2005);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getImsi() returned non-String object: " + obj);
            return defaultValue;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getImsi: "), t);
        }
        return defaultValue;
    }

    public static String getLocalSsid2() {
        try {
            Object obj = getData(1608);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getLocalSsid() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getLocalSsid: "), t);
        }
        return "";
    }

    /**
     * Uses event 19 with a single false param rather than the shared data event 14; only a Bundle
     * result is returned and anything else becomes null.
     */
    public static Bundle getGps2() {
        try {
            Object obj = ActionBridge.dispatchEvent(19, null, null, false);
            if (obj instanceof Bundle) {
                return (Bundle) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getGps() returned non-Bundle object: " + obj);
            return null;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getGps: "), t);
        }
        return null;
    }



    /**
     * The fallback is "0*0" rather than "", on both the wrong-type and exception paths;
     * fetchResolutionFallback uses the same value.
     */
    public static String getResolution() {
        try {
            Object obj = getData(1017);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getResolutione() returned non-String object: " + obj);
            return "0*0";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getResolutione: "), t);
        }
        return "0*0";
    }

    /**
     * The fallback is "0" on both the wrong-type and exception paths.
     */
    public static String getScreenSize2() {
        try {
            Object obj = getData(1020);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getScreenSize() returned non-String object: " + obj);
            return "0";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getScreenSize: "), t);
        }
        return "0";
    }

    public static String getLocalBssid2() {
        try {
            Object obj = getData(1601);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getLocalBssid() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getLocalBssid: "), t);
        }
        return "";
    }

    public static String getBrand2() {
        try {
            Object obj = getData(1002);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getBrand() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getBrand: "), t);
        }
        return "";
    }

    public static String getRomVersion2() {
        try {
            Object obj = getData(1019);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getRomVersion() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getRomVersion: "), t);
        }
        return "";
    }

    public static String getOaid2() {
        try {
            Object obj = getData(1900);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getOaid() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getOaid: "), t);
        }
        return "";
    }

    public static String getGaid2() {
        try {
            Object obj = getData(1901);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getGaid() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getGaid: "), t);
        }
        return "";
    }

    public static String getLanguage2() {
        try {
            Object obj = getData(1009);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getLanguage() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getLanguage: "), t);
        }
        return "";
    }

    public static String getMac2() {
        try {
            Object obj = getData(1010);
            if (obj instanceof String) {
                return (String) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getMac() returned non-String object: " + obj);
            return "";
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getMac: "), t);
        }
        return "";
    }

    /**
     * Returns a primitive, so null or a non-Boolean maps to false; unboxing cannot fail after the
     * instanceof check.
     */
    public static boolean getRootState2() {
        try {
            Object obj = getData(2500);
            if (obj instanceof Boolean) {
                return (Boolean) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getRootState() returned non-Boolean object: " + obj);
            return false;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getRootState: "), t);
        }
        return false;
    }

    /**
     * Event 22 with isGetSystem and fetchMode. The List cast is unchecked, so element types are
     * not verified and a non-String element fails only when the caller reads it. Null and non-List
     * results both give null.
     */
    public static List<String> queryAppList(boolean isGetSystem, int fetchMode) {
        try {
            Object obj = ActionBridge.dispatchEvent(22, null, null, isGetSystem, fetchMode);
            if (obj == null) {
                return null;
            }
            if (obj instanceof List) {
                return (List<String>) obj;
            }
            return null;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getAppList: "), t);
        }
        return null;
    }

    /**
     * Always passes false for isGetSystem.
     */
    public static List<String> getAppList(int fetchMode) {
        return queryAppList(false, fetchMode);
    }


    /**
     * Event 20 with no params. It uses the same unchecked List cast as queryAppList, but a
     * non-List result also passes a warning to EditBirthdayAction.w.
     */
    public static List<String> getAppPackageNames2() {
        try {
            Object obj = ActionBridge.dispatchEvent(20, null, null);
            if (obj instanceof List) {
                return (List<String>) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getAppPackageNames() returned non-List object: " + obj);
            return null;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getAppPackageNames: "), t);
        }
        return null;
    }

    /**
     * Uses the same data event as the String getters, but expects a JSONObject for id 1029.
     */
    public static JSONObject getNcidBox2() {
        try {
            Object obj = getData(1029);
            if (obj instanceof JSONObject) {
                return (JSONObject) obj;
            }
            EditBirthdayAction.w("JCommonHelper", "getNcidBox() returned non-JSONObject object: " + obj);
            return null;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in getNcidBox: "), t);
        }
        return null;

    }

    /**
     * Calls ActionBridge directly with event 14 and id 1022, sending the same params array,
     * [1022], that getData(1022) would; only a JSONArray result is returned.
     */
    public static JSONArray getJsonArrayData() {
        try {
            Object result = ActionBridge.dispatchEvent(14, null, null, 1022);
            if (result == null) {
                return null;
            }
            if (!(result instanceof JSONArray)) {
                return null;
            }
            return (JSONArray) result;
        } catch (Throwable t) {
            e0_2.y("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
        return null;
    }


    /**
     * Reads device data either through the default getters or through the API path,
     * depending on a config switch stored in preferences.
     */
    public static class DataCollectorDefaultApi {
        /**
         * Holds the Context from the first getInstance call; later calls with another Context do
         * not replace it, because the instance is built once.
         */
        private Context appContext;
        /**
         * Starts from the stored preference at construction; enableConfigControl can only move it
         * from false to true, and nothing here sets it back.
         */
        private boolean configControlled = false;

        private DataCollectorDefaultApi(Context ctx) {
            this.appContext = ctx;
            // The preference is read only here, so this instance does not see later changes to the
            // stored entry except through its own enableConfigControl.
            configControlled = cn.jiguang.prefs.ConfigSwitchLoader.load(appContext, createConfigLoader(ctx)).booleanValue();

            EditBirthdayAction.d("DataCollectorDefaultApi", "isConfigControl:" + configControlled);
        }

        /**
         * Double-checked locking. The volatile field publishes the fully built instance to other
         * threads, and the inner null check stops two threads that both passed the outer check
         * from each building one.
         */
        public static DataCollectorDefaultApi getInstance(Context ctx) {
            if (instance == null) {
                synchronized (DataCollectorDefaultApi.class) {
                    if (instance == null) {
                        instance = new DataCollectorDefaultApi(ctx);
                    }
                }
            }
            return instance;
        }

        private static volatile DataCollectorDefaultApi instance = null;

        /**
         * The preference name is a fixed prefix plus CallbackHolder.getSuffix(context), so each
         * suffix gets its own entry; the key is "load_config" and the default is false.
         */
        private static cn.jiguang.prefs.ConfigLoader<Boolean> createConfigLoader(Context context) {
            final String prefKey = "cn.jiguang.sdk.common.core_middle_common_" + CallbackHolder.getSuffix(context);
            final String key = "load_config";
            final Boolean defaultValue = false;
            return new cn.jiguang.prefs.ConfigLoader<Boolean>(prefKey, key, defaultValue);
        }

        /**
         * Stores TRUE through a loader from createConfigLoader, the same name and key the
         * constructor reads, and only then sets the field, so if store throws the field stays
         * false. The early return skips the write on repeated calls.
         */
        public void enableConfigControl() {
            EditBirthdayAction.d("DataCollectorDefaultApi", "setConfigControl:" + configControlled);
            if (configControlled) {
                return;
            }
            Context context = this.appContext;
            cn.jiguang.prefs.ConfigLoader[] configs = new cn.jiguang.prefs.ConfigLoader[1];
            configs[0] = createConfigLoader(context).setValue(Boolean.TRUE);
            cn.jiguang.prefs.ConfigSwitchLoader.store(context, configs);

            configControlled = true;
        }

        /**
         * Reports the in-memory value, not a fresh read of the preference.
         */
        public boolean isConfigControl() {
            return configControlled;
        }


        /**
         * Shared shape of the three fallbacks: getDataWithFlag with true, a String-only result and
         * "" as the default.
         */
        private static String fetchBaseBandFallback() {
            try {
                EditBirthdayAction.d("DataCollectorDefaultApi", "getBaseBandApi");
                Object obj = JCommonHelper.getDataWithFlag(2001, true);
                if (obj instanceof String) {
                    return (String) obj;
                }
                EditBirthdayAction.w("DataCollectorDefaultApi", "getBaseBandApi() returned non-String object: " + obj);
                return "";
            } catch (Throwable t) {
                e0_2.y("DataCollectorDefaultApi", new StringBuilder("Exception in getBaseBandApi: "), t);
            }
            return "";
        }

        private static String fetchAndroidIdFallback() {
            try {
                EditBirthdayAction.d("DataCollectorDefaultApi", "getAndroidIdApi");
                Object obj = JCommonHelper.getDataWithFlag(1001, true);
                if (obj instanceof String) {
                    return (String) obj;
                }
                EditBirthdayAction.w("DataCollectorDefaultApi", "getAndroidIdApi() returned non-String object: " + obj);
                return "";
            } catch (Throwable t) {
                e0_2.y("DataCollectorDefaultApi", new StringBuilder("Exception in getAndroidIdApi: "), t);
            }
            return "";
        }

        /**
         * Same flagged request for id 1017; its default is "0*0", matching
         * JCommonHelper.getResolution.
         */
        private static String fetchResolutionFallback() {
            try {
                EditBirthdayAction.d("DataCollectorDefaultApi", "getAndroidIdApi");
                Object obj = JCommonHelper.getDataWithFlag(1017, true);
                if (obj instanceof String) {
                    return (String) obj;
                }
                EditBirthdayAction.w("DataCollectorDefaultApi", "getResolutioneApi() returned non-String object: " + obj);
                return "0*0";
            } catch (Throwable t) {
                e0_2.y("DataCollectorDefaultApi", new StringBuilder("Exception in getResolutioneApi: "), t);
            }
            return "0*0";
        }

        /**
         * With the switch on it uses the plain request [2001] through getBaseBand2; with it off,
         * the flagged request [2001, true] through fetchBaseBandFallback.
         */
        public String getBaseBand3() {
            if (configControlled) {
                return JCommonHelper.getBaseBand2();
            }
            EditBirthdayAction.d("DataCollectorDefaultApi", "getBaseBandApi:" + configControlled);
            return fetchBaseBandFallback();
        }

        /**
         * Makes the same choice for id 1001; on the fallback path this method itself passes no
         * message to EditBirthdayAction.d.
         */
        public String getAndroidId3() {
            if (configControlled) {
                return JCommonHelper.getAndroidId2();
            }
            return fetchAndroidIdFallback();
        }

        /**
         * Makes the same choice for id 1017; both paths fall back to "0*0".
         */
        public String getResolution() {
            if (configControlled) {
                return JCommonHelper.getResolution();
            }
            EditBirthdayAction.d("DataCollectorDefaultApi", "getResolutioneApi:" + configControlled);
            return fetchResolutionFallback();
        }

    }
}
