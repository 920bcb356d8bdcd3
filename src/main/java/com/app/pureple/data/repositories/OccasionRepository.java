/*
 * FilterModel repository over an OccasionMapper and a TableDao; createOccasion passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.OccasionMapper;
import com.app.pureple.data.models.FilterModel;

public class OccasionRepository extends BaseRepository<FilterModel> {

    public OccasionRepository(OccasionMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createOccasion(FilterModel model) {
        create(model);
    }
}
