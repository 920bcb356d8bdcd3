/*
 * SuggestionModel repository over a SuggestionMapper and a TableDao; everything past construction
 * comes from the inherited BaseRepository.
 */
package com.app.pureple.data.repositories;

import com.app.pureple.data.helpers.TableDao;
import com.app.pureple.data.mapper.SuggestionMapper;
import com.app.pureple.data.models.SuggestionModel;

public class SuggestionRepository extends BaseRepository<SuggestionModel> {

    public SuggestionRepository(SuggestionMapper mapper, TableDao dao) {
        super(mapper, dao);
    }
}
