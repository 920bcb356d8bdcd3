package com.app.pureple.data.common;

import java.util.ArrayList;
import java.util.List;

/**
 * A fresh, mutable list of new model objects on every call.
 */
public class Page<T> {
    public List<T> items = new ArrayList<>();
}
