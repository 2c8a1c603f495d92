// Stand-in for Firebase Realtime Database (no registry serves it): own code written from the app's calls.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Firebase Realtime Database is a server that this build does not reach. Here it is one tree of
 * values kept in memory on this device for the lifetime of the process. Nodes are maps from key to
 * value; what {@link DatabaseReference#updateChildren} writes lands under the reference's path, and
 * {@link DatabaseReference#getStoredValue()} reads a path back.
 */
public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    private final Map<String, Object> mRoot = new LinkedHashMap<>();
    private long mLastPushTime;
    private int mPushCounter;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseDatabase();
        }
        return sInstance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, normalize(path));
    }

    /** "a//b/" becomes "a/b"; the root is "". */
    static String normalize(String path) {
        StringBuilder result = new StringBuilder();
        for (String segment : segments(path)) {
            if (result.length() > 0) {
                result.append('/');
            }
            result.append(segment);
        }
        return result.toString();
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        if (path != null) {
            for (String segment : path.split("/")) {
                if (!segment.isEmpty()) {
                    segments.add(segment);
                }
            }
        }
        return segments;
    }

    /** A new key that sorts after all keys made before: the time in ms and a counter. */
    synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        if (now == mLastPushTime) {
            mPushCounter++;
        } else {
            mLastPushTime = now;
            mPushCounter = 0;
        }
        return String.format(Locale.ROOT, "%013d%04d", now, mPushCounter);
    }

    /** Writes each value at path/key; a null value deletes it. */
    synchronized void updateChildren(String path, Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            setValue(path + "/" + entry.getKey(), entry.getValue());
        }
    }

    @SuppressWarnings("unchecked")
    private void setValue(String path, Object value) {
        List<String> segments = segments(path);
        if (segments.isEmpty()) {
            return;
        }
        Map<String, Object> node = mRoot;
        for (String segment : segments.subList(0, segments.size() - 1)) {
            Object child = node.get(segment);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(segment, child);
            }
            node = (Map<String, Object>) child;
        }
        String key = segments.get(segments.size() - 1);
        if (value == null) {
            node.remove(key);
        } else {
            node.put(key, copy(value));
        }
    }

    /** The value at a path (a map for a node), a copy; null if nothing is stored there. */
    synchronized Object getValue(String path) {
        Object node = mRoot;
        for (String segment : segments(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (entry.getValue() != null) {
                    copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
                }
            }
            return copy;
        }
        return value;
    }
}
