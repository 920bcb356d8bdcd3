/*
 * FilterModel repository over a MaterialMapper and a TableDao; createMaterial passes its model
 * unchanged to the inherited create.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.MaterialMapper;
import com.app.pureple.data.models.FilterModel;

public class MaterialRepository extends BaseRepository<FilterModel> {

    public MaterialRepository(MaterialMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createMaterial(FilterModel model) {
        create(model);
    }
}
