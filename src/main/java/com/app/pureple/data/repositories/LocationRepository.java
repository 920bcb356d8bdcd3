/*
 * FilterModel repository over a LocationMapper and a TableDao; createLocation passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.LocationMapper;
import com.app.pureple.data.models.FilterModel;

public class LocationRepository extends BaseRepository<FilterModel> {

    public LocationRepository(LocationMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createLocation(FilterModel model) {
        create(model);
    }
}
