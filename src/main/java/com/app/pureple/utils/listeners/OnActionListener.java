/*
 * Callback that hands its listener an item together with one int position.
 */
package com.app.pureple.utils.listeners;

public interface OnActionListener<T> {
    void notify(T item, int position);
}
