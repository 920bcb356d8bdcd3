/*
 * Gives access to the brand table through BaseRepository. createBrand simply calls create, which
 * inserts the row and sets the model's new id.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.BrandMapper;
import com.app.pureple.data.models.FilterModel;

public class BrandRepository extends BaseRepository<FilterModel> {

    public BrandRepository(BrandMapper mapper, TableDao dao) {
        super(mapper, dao);
    }

    public void createBrand(FilterModel model) {
        create(model);
    }
}
