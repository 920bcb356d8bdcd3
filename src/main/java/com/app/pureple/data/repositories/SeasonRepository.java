/*
 * FilterModel repository over a SeasonMapper and a TableDao; createSeason passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.SeasonMapper;
import com.app.pureple.data.models.FilterModel;

public class SeasonRepository extends BaseRepository<FilterModel> {

    public SeasonRepository(SeasonMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createSeason(FilterModel model) {
        create(model);
    }
}
