// Stand-in for the cloud object store, which can't be had here. It keeps the objects on the
// device, in memory, by class name and object id, and gives each new object an id.
package com.ss.berris.saas;

import android.util.Log;

import indi.shinado.piping.saas.ISucceedCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class LCObject {
    private static final Map<String, Map<String, Object>> STORE = new HashMap<>();
    private final Map<String, Object> fields = new HashMap<>();
    private String name;
    private String objectId;

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    /** Saves a new object under a new id, or updates the one with this object id. */
    public void save(ISucceedCallback callback) {
        Log.d("LCObject", "save " + name + " " + objectId + " " + fields);
        if (objectId == null) {
            objectId = UUID.randomUUID().toString();
            STORE.put(name + "/" + objectId, new HashMap<>());
        }
        Map<String, Object> stored = STORE.get(name + "/" + objectId);
        if (stored == null) {
            callback.onFail("No " + name + " object " + objectId);
            return;
        }
        stored.putAll(fields);
        callback.onSucceed(objectId);
    }
}
