package com.app.pureple.data.repositories;

import android.content.ContentValues;

import com.app.pureple.data.common.IModel;
import com.app.pureple.data.common.Page;
import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DaoHelper;
import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.BaseMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes one table through its mapper. Every call is synchronous.
 */
public abstract class BaseRepository<M extends IModel> {
    protected final BaseMapper<M> mapper;
    protected final TableDao dao;

    protected BaseRepository(BaseMapper<M> mapper, TableDao dao) {
        this.mapper = mapper;
        this.dao = dao;
    }

    /**
     * All rows matching the query in id order, the "Not Categorized" row last (pickers drop it).
     */
    public Page<M> page(PageInput input) {
        Page<M> page = new Page<>();
        String name = input.query.get("categoryName");
        List<M> notCategorized = new ArrayList<>();
        for (ContentValues row : dao.query(null)) {
            M model = mapper.toModel(row);
            if (name != null && !matches(row, model, name)) {
                continue;
            }
            if (DaoHelper.NOT_CATEGORIZED.equals(row.getAsString("name"))) {
                notCategorized.add(model);
            } else {
                page.items.add(model);
            }
        }
        page.items.addAll(notCategorized);
        return page;
    }

    /**
     * "categoryName" is the row's own name.
     */
    protected boolean matches(ContentValues row, M model, String name) {
        return name.equals(row.getAsString("name"));
    }

    /**
     * The first row matching the query, or null.
     */
    public M get(PageQuery query) {
        PageInput input = new PageInput();
        input.query = query;
        List<M> items = page(input).items;
        return items.isEmpty() ? null : items.get(0);
    }

    public M get(Long id) {
        ContentValues row = dao.get(id);
        return row == null ? null : mapper.toModel(row);
    }

    /**
     * Stores a new row and gives the model its id.
     */
    public void create(M model) {
        model.setId(dao.insert(mapper.toRow(model)));
    }

    /**
     * Overwrites the whole row with the model.
     */
    public void update(Long id, M model) {
        dao.update(id, mapper.toRow(model));
    }

    public void delete(Long id) {
        dao.delete("id = ?", String.valueOf(id));
    }
}
