/*
 * OutfitModel repository over an OutfitMapper and a TableDao; everything past construction comes
 * from BaseRepository.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.OutfitMapper;
import com.app.pureple.data.models.OutfitModel;

public class OutfitRepository extends BaseRepository<OutfitModel> {

    public OutfitRepository(OutfitMapper mapper, TableDao dao) {
        super(mapper, dao);
    }
}
