// Stand-in for Cloud Firestore's Query (not the real library): equality filters and one sort
// field over the documents of a collection.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    public enum Direction {
        ASCENDING, DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final Map<String, Object> filters;
    private final String orderField;
    private final Direction direction;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, new LinkedHashMap<>(), null, Direction.ASCENDING);
    }

    private Query(FirebaseFirestore firestore, String path, Map<String, Object> filters, String orderField, Direction direction) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
    }

    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> moreFilters = new LinkedHashMap<>(filters);
        // A repeated field replaces its earlier filter here; Firestore keeps both.
        moreFilters.put(field, CustomClassMapper.copy(value));
        return new Query(firestore, path, moreFilters, orderField, direction);
    }

    /**
     * A second orderBy replaces the sort field in this stub, whereas Firestore adds it as a
     * further sort key.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, filters, field, direction);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> result = new ArrayList<>();
        for (DocumentSnapshot document : firestore.list(path)) {
            boolean matches = true;
            for (Map.Entry<String, Object> filter : filters.entrySet()) {
                matches &= document.getData().containsKey(filter.getKey())
                        && Objects.equals(document.get(filter.getKey()), filter.getValue());
            }
            if (matches && (orderField == null || document.getData().containsKey(orderField))) {
                result.add(document);
            }
        }
        if (orderField != null) {
            @SuppressWarnings({"unchecked", "rawtypes"})
            Comparator<DocumentSnapshot> comparator = (a, b) -> {
                // Values of mixed types can throw ClassCastException here, unlike Firestore's
                // fixed order of types.
                Comparable first = (Comparable) a.get(orderField);
                Object second = b.get(orderField);
                return first == null ? (second == null ? 0 : -1) : second == null ? 1 : first.compareTo(second);
            };
            Collections.sort(result, direction == Direction.ASCENDING ? comparator : Collections.reverseOrder(comparator));
        }
        return Tasks.forResult(new QuerySnapshot(result));
    }
}
