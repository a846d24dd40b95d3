/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv), whose native library cannot load on the JVM.
 * A small file-backed key-value store with the members the app calls: one file per store under
 * <filesDir>/mmkv, rewritten on every apply()/commit(). It is used through SharedPreferences.
 * backupAllToDirectory / restoreAllFromDirectory copy each store file with a "<name>.crc" file
 * holding its CRC32, as MMKV's own backup does.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;
import java.util.zip.CRC32;

/**
 * Values live in one map per store and reach the file only through commit, apply or encode, each
 * rewriting the whole file in this stub's own format. MMKV itself writes every put to its
 * memory-mapped file at once, so puts not yet saved are lost here if the process dies, and these
 * store files cannot be read by the real library.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static final String DEFAULT_ID = "mmkv.default";
    private static File rootDir;
    private static final Map<String, MMKV> instances = new HashMap<>();

    private File file;
    private final Map<String, Object> values = new HashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    public static synchronized String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        // Instances already handed out follow the new directory, so no one keeps a stale store.
        for (Map.Entry<String, MMKV> e : instances.entrySet()) {
            e.getValue().file = new File(rootDir, e.getKey());
            e.getValue().load();
        }
        return rootDir.getAbsolutePath();
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV mmkv = instances.get(DEFAULT_ID);
        if (mmkv == null) {
            mmkv = new MMKV(new File(rootDir, DEFAULT_ID));
            instances.put(DEFAULT_ID, mmkv);
        }
        return mmkv;
    }

    /** Copies every store with its CRC file into dir; returns how many were copied. */
    public static synchronized long backupAllToDirectory(String dir) {
        File target = new File(dir);
        target.mkdirs();
        long count = 0;
        File[] stores = rootDir == null ? null : rootDir.listFiles();
        if (stores == null) return 0;
        for (File source : stores) {
            try {
                byte[] data = Files.readAllBytes(source.toPath());
                Files.write(new File(target, source.getName()).toPath(), data);
                Files.write(new File(target, source.getName() + ".crc").toPath(), crcOf(data));
                count++;
            } catch (IOException ignored) {
                // A store that cannot be copied is left out, as MMKV does.
            }
        }
        return count;
    }

    /** Copies back each store of dir whose CRC file matches, and reloads it; returns the count. */
    public static synchronized long restoreAllFromDirectory(String dir) {
        File[] files = new File(dir).listFiles();
        if (files == null || rootDir == null) return 0;
        long count = 0;
        for (File f : files) {
            File crcFile = new File(f.getPath() + ".crc");
            if (f.getName().endsWith(".crc") || !crcFile.exists()) continue;
            try {
                byte[] data = Files.readAllBytes(f.toPath());
                if (!java.util.Arrays.equals(crcOf(data), Files.readAllBytes(crcFile.toPath()))) continue;
                File store = new File(rootDir, f.getName());
                Files.copy(f.toPath(), store.toPath(), StandardCopyOption.REPLACE_EXISTING);
                MMKV mmkv = instances.get(f.getName());
                if (mmkv != null) mmkv.load();
                count++;
            } catch (IOException ignored) {
                // An unreadable file is skipped.
            }
        }
        return count;
    }

    private static byte[] crcOf(byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        long v = crc.getValue();
        return new byte[] {(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private synchronized void load() {
        values.clear();
        if (!file.exists()) return;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                switch (in.readByte()) {
                    case 'I': values.put(key, in.readInt()); break;
                    case 'J': values.put(key, in.readLong()); break;
                    case 'F': values.put(key, in.readFloat()); break;
                    case 'Z': values.put(key, in.readBoolean()); break;
                    default: values.put(key, in.readUTF()); break;
                }
            }
        } catch (IOException e) {
            values.clear();
        }
    }

    private synchronized boolean save() {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(values.size());
            for (Map.Entry<String, Object> e : values.entrySet()) {
                out.writeUTF(e.getKey());
                Object v = e.getValue();
                if (v instanceof Integer) { out.writeByte('I'); out.writeInt((Integer) v); }
                else if (v instanceof Long) { out.writeByte('J'); out.writeLong((Long) v); }
                else if (v instanceof Float) { out.writeByte('F'); out.writeFloat((Float) v); }
                else if (v instanceof Boolean) { out.writeByte('Z'); out.writeBoolean((Boolean) v); }
                else { out.writeByte('S'); out.writeUTF(String.valueOf(v)); }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private synchronized <T> T get(String key, T defValue, Class<T> type) {
        Object v = values.get(key);
        return type.isInstance(v) ? type.cast(v) : defValue;
    }

    private synchronized MMKV put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public boolean decodeBool(String key) { return getBoolean(key, false); }
    public boolean encode(String key, boolean value) { put(key, value); return save(); }

    /**
     * Returns a copy of the values here, whereas MMKV throws UnsupportedOperationException and
     * points to allKeys instead.
     */
    @Override public Map<String, ?> getAll() { synchronized (this) { return new HashMap<>(values); } }
    @Override public String getString(String key, String defValue) { return get(key, defValue, String.class); }
    /**
     * String sets are not kept: getStringSet always returns the default and putStringSet throws,
     * while MMKV stores and returns string sets.
     */
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return defValues; }
    @Override public int getInt(String key, int defValue) { return get(key, defValue, Integer.class); }
    @Override public long getLong(String key, long defValue) { return get(key, defValue, Long.class); }
    @Override public float getFloat(String key, float defValue) { return get(key, defValue, Float.class); }
    @Override public boolean getBoolean(String key, boolean defValue) { return get(key, defValue, Boolean.class); }
    @Override public synchronized boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return this; }
    /**
     * Listeners are silently ignored here; MMKV throws UnsupportedOperationException from both
     * register and unregister.
     */
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { }

    @Override public Editor putString(String key, String value) { return value == null ? remove(key) : put(key, value); }
    @Override public Editor putStringSet(String key, Set<String> values) { throw new UnsupportedOperationException(); }
    @Override public Editor putInt(String key, int value) { return put(key, value); }
    @Override public Editor putLong(String key, long value) { return put(key, value); }
    @Override public Editor putFloat(String key, float value) { return put(key, value); }
    @Override public Editor putBoolean(String key, boolean value) { return put(key, value); }
    @Override public synchronized Editor remove(String key) { values.remove(key); return this; }
    @Override public synchronized Editor clear() { values.clear(); return this; }
    @Override public boolean commit() { return save(); }
    @Override public void apply() { save(); }
}
