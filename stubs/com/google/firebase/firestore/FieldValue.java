// Stand-in for Cloud Firestore's FieldValue (not the real library): changes applied to a field's
// stored value when a document is written.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class FieldValue {

    abstract Object apply(Object oldValue);

    /**
     * Adds each element the array does not hold yet.
     */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object oldValue) {
                List<Object> array = toList(oldValue);
                for (Object element : elements) {
                    Object value = CustomClassMapper.copy(element);
                    if (!array.contains(value)) {
                        array.add(value);
                    }
                }
                return array;
            }
        };
    }

    /**
     * Removes every instance of each element from the array.
     */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object oldValue) {
                List<Object> array = toList(oldValue);
                for (Object element : elements) {
                    array.removeAll(Arrays.asList(CustomClassMapper.copy(element)));
                }
                return array;
            }
        };
    }

    private static List<Object> toList(Object value) {
        return value instanceof List ? new ArrayList<>((List<?>) value) : new ArrayList<>();
    }
}
