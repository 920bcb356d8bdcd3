/*
 * FilterModel repository over a PatternMapper and a TableDao; createPattern passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.PatternMapper;
import com.app.pureple.data.models.FilterModel;

public class PatternRepository extends BaseRepository<FilterModel> {

    public PatternRepository(PatternMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createPattern(FilterModel model) {
        create(model);
    }
}
