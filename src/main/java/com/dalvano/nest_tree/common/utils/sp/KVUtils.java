/*
 * Wraps MMKV key-value storage behind one process-wide singleton, for a default store and for
 * named stores. Every getter and setter first resolves an MMKV instance through getStore, which
 * applies the current encryption and migration flags each time it is called. Because of this,
 * setEncryption and setMigrate affect every access made after them. init must run before any
 * access: it sets up the MMKV library and keeps the Context that migration needs. A login object
 * is kept under one fixed key, and arbitrary objects are stored under their class name, either as
 * a Parcelable or as Gson JSON.
 */
package com.dalvano.nest_tree.common.utils.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dalvano.nest_tree.common_entiy.slipcase.login.LoginBean;
import com.getkeepsafe.relinker.ReLinker;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import java.util.HashSet;
import java.util.Set;

public final class KVUtils {
    /**
     * volatile, so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private static volatile KVUtils instance;
    private Context appContext;
    private boolean encryptEnabled;
    /**
     * Key passed to MMKV only while encryptEnabled is true.
     */
    private String cryptKey;
    /**
     * When true, each getStore call imports the matching SharedPreferences into MMKV and then
     * empties them.
     */
    private boolean migrateEnabled;

    private KVUtils() {
    }

    public static KVUtils getInstance() {
        if (instance == null) {
            synchronized (KVUtils.class) {
                if (instance == null) {
                    instance = new KVUtils();
                }
            }
        }
        return instance;
    }

    public String getString3(String key) {
        // Returns "" when the key is missing.
        return this.getDefaultStore().getString(key, "");
    }

    public String getStringWithDefault(String key, String defValue) {
        return this.getDefaultStore().getString(key, defValue);
    }

    public String getStringFromStore(String store, String key, String defValue) {
        return this.getStore(store).getString(key, defValue);
    }

    public Set<String> getStringSet2(String key) {
        // Returns a new empty HashSet when the key is missing.
        return this.getDefaultStore().getStringSet(key, new HashSet<>());
    }

    public Set<String> getStringSetFromStore(String store, String key, Set<String> defValues) {
        return this.getStore(store).getStringSet(key, defValues);
    }

    public Set<String> getStringSetWithDefault(String key, Set<String> defValues) {
        return this.getDefaultStore().getStringSet(key, defValues);
    }

    public LoginBean getLoginBean() {
        // The login object lives under the fixed key "slipcase_login_info", the same key used by
        // saveLoginBean and isLoggedIn.
        return this.getDefaultStore().decodeParcelable("slipcase_login_info", LoginBean.class);
    }

    public LoginBean getLoginBeanFromStore(String store) {
        return this.getStore(store).decodeParcelable("slipcase_login_info", LoginBean.class);
    }

    /**
     * Keeps the context for later migration. On API 19 MMKV is started with an explicit
     * "files/mmkv" directory and a ReLinker loader for the native library; every other API level
     * uses MMKV's own default setup, and the computed dir is not used there.
     */
    public void init(Context context) {
        this.appContext = context;
        String dir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        if (Build.VERSION.SDK_INT == 19) {
            MMKV.initialize(context, dir, (libName) -> {
                ReLinker.loadLibrary(context, libName);
            });
        } else {
            MMKV.initialize(context);
        }

    }

    public boolean isLoggedIn() {
        // True exactly when a LoginBean can be decoded from the default store; saving a null bean
        // or removing the key makes this false.
        return this.getDefaultStore().decodeParcelable("slipcase_login_info", LoginBean.class) != null;
    }

    /**
     * The key is the runtime class's fully qualified name, so a subclass instance is stored under
     * the subclass name. getObject finds it only when asked with that same class. Parcelables are
     * stored natively; anything else is stored as a Gson JSON string.
     */
    public boolean saveObject(@NonNull Object object) {
        if (object instanceof Parcelable) {
            return this.getDefaultStore().encode(object.getClass().getName(), (Parcelable) object);
        } else {
            Gson gson = new Gson();
            String jsonString = gson.toJson(object);
            return this.getDefaultStore().encode(object.getClass().getName(), jsonString);
        }
    }

    public void putBooleanInStore(String store, String key, boolean value) {
        this.getStore(store).putBoolean(key, value);
    }

    public void putBoolean2(String key, boolean value) {
        this.getDefaultStore().putBoolean(key, value);
    }

    public void putBytes(String key, byte[] value) {
        this.getDefaultStore().encode(key, value);
    }

    public void putDouble(String key, double value) {
        this.getDefaultStore().encode(key, value);
    }

    public void putFloat2(String key, float value) {
        this.getDefaultStore().putFloat(key, value);
    }

    public void putFloatInStore(String store, String key, float value) {
        this.getStore(store).putFloat(key, value);
    }

    public void putInt2(String key, int value) {
        this.getDefaultStore().putInt(key, value);
    }

    public void putIntInStore(String store, String key, int value) {
        this.getStore(store).putInt(key, value);
    }

    public void putLong2(String key, long value) {
        this.getDefaultStore().putLong(key, value);
    }

    public void putLongInStore(String store, String key, long value) {
        this.getStore(store).putLong(key, value);
    }

    public void putString2(String key, String value) {
        this.getDefaultStore().putString(key, value);
    }

    public void putStringInStore(String store, String key, String value) {
        this.getStore(store).putString(key, value);
    }

    public void putStringSetInStore(String store, String key, Set<String> values) {
        this.getStore(store).putStringSet(key, values);
    }

    public void putStringSet2(String key, Set<String> values) {
        this.getDefaultStore().putStringSet(key, values);
    }

    public void clear2() {
        this.getDefaultStore().clear();
    }

    public void saveLoginBean(LoginBean bean) {
        this.getDefaultStore().encode("slipcase_login_info", bean);
    }

    public void clearStore(String store) {
        this.getStore(store).clear();
    }

    public void saveLoginBeanToStore(String store, LoginBean bean) {
        this.getStore(store).encode("slipcase_login_info", bean);
    }

    public boolean contains2(String key) {
        return this.getDefaultStore().contains(key);
    }

    public void remove2(String key) {
        this.getDefaultStore().remove(key);
    }

    public boolean containsInStore(String store, String key) {
        return this.getStore(store).contains(key);
    }

    public void removeFromStore(String store, String key) {
        this.getStore(store).remove(key);
    }

    /**
     * Only changes the fields; the effect starts with the next getStore call.
     */
    public void setEncryption(boolean enable, String key) {
        this.encryptEnabled = enable;
        this.cryptKey = key;
    }

    public boolean getBoolean2(String key) {
        return this.getDefaultStore().getBoolean(key, false);
    }

    public void setLogLevel(MMKVLogLevel level) {
        MMKV.setLogLevel(level);
    }

    public boolean getBooleanFromStore(String store, String key, boolean defValue) {
        return this.getStore(store).getBoolean(key, defValue);
    }

    /**
     * Takes effect on later getStore calls, which also need init to have set appContext.
     */
    public void setMigrate(boolean enable) {
        this.migrateEnabled = enable;
    }

    public boolean getBooleanWithDefault(String key, boolean defValue) {
        return this.getDefaultStore().getBoolean(key, defValue);
    }

    /**
     * No default is supplied here, unlike getBytesWithDefault.
     */
    public byte[] getBytes(String key) {
        return this.getDefaultStore().decodeBytes(key);
    }

    public byte[] getBytesFromStore(String store, String key, byte[] defValue) {
        return this.getStore(store).decodeBytes(key, defValue);
    }

    public byte[] getBytesWithDefault(String key, byte[] defValue) {
        return this.getDefaultStore().decodeBytes(key, defValue);
    }

    public double getDouble(String key) {
        return this.getDefaultStore().decodeDouble(key);
    }

    public double getDoubleWithDefault(String key, double defValue) {
        return this.getDefaultStore().decodeDouble(key, defValue);
    }

    public double getDoubleFromStore(String store, String key, double defValue) {
        return this.getStore(store).decodeDouble(key, defValue);
    }

    public float getFloat2(String key) {
        return this.getDefaultStore().getFloat(key, 0.0F);
    }

    public float getFloatWithDefault(String key, float defValue) {
        return this.getDefaultStore().getFloat(key, defValue);
    }

    public float getFloatFromStore(String store, String key, float defValue) {
        return this.getStore(store).getFloat(key, defValue);
    }

    public int getInt2(String key) {
        // Returns 0 for a missing key, so a stored 0 cannot be told apart from no value; use
        // contains2 when that matters.
        return this.getDefaultStore().getInt(key, 0);
    }

    public int getIntWithDefault(String key, int defValue) {
        return this.getDefaultStore().getInt(key, defValue);
    }

    public int getIntFromStore(String store, String key, int defValue) {
        return this.getStore(store).getInt(key, defValue);
    }

    public long getLong2(String key) {
        return this.getDefaultStore().getLong(key, 0L);
    }

    public long getLongWithDefault(String key, long defValue) {
        return this.getDefaultStore().getLong(key, defValue);
    }

    public long getLongFromStore(String store, String key, long defValue) {
        return this.getStore(store).getLong(key, defValue);
    }

    public MMKV getDefaultStore() {
        // A null store name takes the empty-name branch of getStore, which selects the default
        // MMKV instance.
        return this.getStore((String) null);
    }

    /**
     * Mirrors saveObject, using the class name as the key. It returns null when nothing is stored
     * or when the stored JSON string is empty.
     */
    public <T> T getObject(@NonNull Class<T> clazz) {
        T result = null;
        String jsonString;
        if (Parcelable.class.isAssignableFrom(clazz)) {
            // The raw Class cast is needed because decodeParcelable expects a Parcelable subtype,
            // which the generic T does not guarantee.
            result = (T) this.getDefaultStore().decodeParcelable(clazz.getName(), (Class) clazz);
        } else {
            jsonString = this.getDefaultStore().decodeString(clazz.getName(), null);
            if (!TextUtils.isEmpty(jsonString)) {
                Gson gson = new Gson();
                result = gson.fromJson(jsonString, clazz);
            }
        }

        return result;
    }

    /**
     * Null or empty names map to the default instance and any other name to its own instance, both
     * opened with mode flag 2. The encrypted variants are chosen from encryptEnabled each time
     * this is called.
     */
    public MMKV getStore(String store) {
        MMKV collection;
        if (TextUtils.isEmpty(store)) {
            collection = this.encryptEnabled ? MMKV.defaultMMKV(2, this.cryptKey) : MMKV.defaultMMKV(2, (String) null);
        } else {
            collection = this.encryptEnabled ? MMKV.mmkvWithID(store, 2, this.cryptKey) : MMKV.mmkvWithID(store, 2);
        }

        if (this.migrateEnabled) {
            SharedPreferences sharedPreferences;
            // The default SharedPreferences go with the default store, and the same-named
            // SharedPreferences file goes with a named store.
            if (TextUtils.isEmpty(store)) {
                sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.appContext);
            } else {
                sharedPreferences = this.appContext.getSharedPreferences(store, 0);
            }

            // The import runs on every call while migration is on. The data is moved across on the
            // first call, and the clear below leaves later imports nothing to copy.
            collection.importFromSharedPreferences(sharedPreferences);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Clearing after the import stops old preference values from being imported again over
            // newer MMKV writes.
            editor.clear().apply();
        }

        return collection;
    }
}
