/*
 * FilterModel repository over a RatingMapper and a TableDao; it adds no create wrapper, so callers
 * use inherited methods.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.RatingMapper;
import com.app.pureple.data.models.FilterModel;

public class RatingRepository extends BaseRepository<FilterModel> {

    public RatingRepository(RatingMapper mapper, TableDao dao) {
        super(mapper, dao);
    }
}
