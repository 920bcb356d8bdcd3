// Stand-in for Cloud Firestore (not the real library): collections of documents of maps, kept in
// memory in this instance. Every call completes at once and returns a finished real Task.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {

    /**
     * Documents by full path ("user/{id}", "smallupload/{uid}/uploadlist2/{name}"), in path order.
     */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return FirebaseApp.getInstance().get(FirebaseFirestore.class, FirebaseFirestore::new);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> read(String path) {
        Map<String, Object> document = documents.get(path);
        return document == null ? null : CustomClassMapper.copyMap(document);
    }

    /**
     * Replaces the document (set) or changes the given fields of an existing one (update);
     * FieldValue entries are applied to the stored value. An update of a missing document fails.
     */
    synchronized boolean write(String path, Map<String, Object> data, boolean update) {
        Map<String, Object> old = documents.get(path);
        if (update && old == null) {
            return false;
        }
        Map<String, Object> document = update ? old : new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof FieldValue) {
                value = ((FieldValue) value).apply(document.get(entry.getKey()));
            } else {
                value = CustomClassMapper.copy(value);
            }
            document.put(entry.getKey(), value);
        }
        documents.put(path, document);
        return true;
    }

    synchronized void delete(String path) {
        documents.remove(path);
    }

    /**
     * The documents directly in the collection, in id order.
     */
    synchronized List<DocumentSnapshot> list(String collectionPath) {
        String prefix = collectionPath + "/";
        List<DocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            String id = path.substring(prefix.length());
            if (id.indexOf('/') < 0) {
                result.add(new DocumentSnapshot(id, CustomClassMapper.copyMap(entry.getValue())));
            }
        }
        return result;
    }
}
