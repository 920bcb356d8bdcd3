/*
 * Callback that hands its listener an item together with an outer and an inner position.
 */
package com.app.pureple.utils.listeners;

public interface OnActionListnerTwo<T> {
    void notify(T item, int outerPosition, int innerPosition);
}
