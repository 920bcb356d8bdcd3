package com.app.pureple.data.common;

/**
 * With an empty query, page returns all rows.
 */
public class PageInput {
    public PageQuery query = new PageQuery();
}
