/*
 * FilterModel repository over a StatusMapper and a TableDao; createStatus passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.StatusMapper;
import com.app.pureple.data.models.FilterModel;

public class StatusRepository extends BaseRepository<FilterModel> {

    public StatusRepository(StatusMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createStatus(FilterModel model) {
        create(model);
    }
}
