package com.app.pureple.data.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The models one BaseRepository.page call returns, in a new mutable list.
 */
public class Page<T> {
    public List<T> items = new ArrayList<>();
}
