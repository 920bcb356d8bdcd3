package com.app.pureple.data.common;

import java.io.Serializable;

/**
 * A stored model; Serializable so screens can pass it as an Intent extra.
 */
public interface IModel extends Serializable {
    Long getId();

    void setId(Long id);
}
