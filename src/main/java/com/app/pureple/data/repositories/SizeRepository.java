/*
 * FilterModel repository over a SizeMapper and a TableDao; createSize passes its model unchanged
 * to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.SizeMapper;
import com.app.pureple.data.models.FilterModel;

public class SizeRepository extends BaseRepository<FilterModel> {

    public SizeRepository(SizeMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createSize(FilterModel model) {
        create(model);
    }
}
