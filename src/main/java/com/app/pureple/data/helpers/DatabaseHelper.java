/*
 * Holds one process-wide DatabaseHelper that hands out repositories, each pairing a mapper with a
 * DAO taken from a shared DaoHelper. init must run before getInstance, which otherwise returns
 * null; a later init call is ignored, so the first Context passed is the one used. Each getter
 * builds its repository on the first call and caches it in a field, so later calls return the same
 * object. WardrobeMapper needs the category repository, so asking for the wardrobe or calendar
 * repository also creates the category repository if it does not exist yet.
 */
package com.app.pureple.data.helpers;

import android.content.Context;

import com.app.pureple.data.mapper.BrandMapper;
import com.app.pureple.data.mapper.CategoryMapper;
import com.app.pureple.data.mapper.ColorMapper;
import com.app.pureple.data.mapper.LocationMapper;
import com.app.pureple.data.mapper.MaterialMapper;
import com.app.pureple.data.mapper.OccasionMapper;
import com.app.pureple.data.mapper.OutfitMapper;
import com.app.pureple.data.mapper.PatternMapper;
import com.app.pureple.data.mapper.RatingMapper;
import com.app.pureple.data.mapper.SeasonMapper;
import com.app.pureple.data.mapper.SizeMapper;
import com.app.pureple.data.mapper.StatusMapper;
import com.app.pureple.data.mapper.SuggestionMapper;
import com.app.pureple.data.mapper.WardrobeMapper;
import com.app.pureple.data.repositories.BrandRepository;
import com.app.pureple.data.repositories.CalendarRepository;
import com.app.pureple.data.repositories.CategoryRepository;
import com.app.pureple.data.repositories.ColorRepository;
import com.app.pureple.data.repositories.LocationRepository;
import com.app.pureple.data.repositories.MaterialRepository;
import com.app.pureple.data.repositories.OccasionRepository;
import com.app.pureple.data.repositories.OutfitRepository;
import com.app.pureple.data.repositories.PatternRepository;
import com.app.pureple.data.repositories.RatingRepository;
import com.app.pureple.data.repositories.SeasonRepository;
import com.app.pureple.data.repositories.SizeRepository;
import com.app.pureple.data.repositories.StatusRepository;
import com.app.pureple.data.repositories.SuggestionRepository;
import com.app.pureple.data.repositories.WardrobeRepository;

public class DatabaseHelper {
    /**
     * Created once in the constructor and shared by every repository getter; the Context given to
     * init reaches the DAOs only through this object.
     */
    private DaoHelper daoHelper;
    private CategoryRepository categoryRepository;
    private WardrobeRepository wardrobeRepository;
    private OutfitRepository outfitRepository;
    private CalendarRepository calendarRepository;
    private OccasionRepository occasionRepository;
    private SeasonRepository seasonRepository;
    private ColorRepository colorRepository;
    private BrandRepository brandRepository;
    private SizeRepository sizeRepository;
    private LocationRepository locationRepository;
    private MaterialRepository materialRepository;
    private StatusRepository statusRepository;
    private PatternRepository patternRepository;
    private RatingRepository ratingRepository;
    private SuggestionRepository suggestionRepository;
    /**
     * Set only by init and null until then, so anything that calls getInstance depends on init
     * having run first.
     */
    private static DatabaseHelper instance;

    /**
     * Private, so instances can only come from init.
     */
    private DatabaseHelper(Context context) {
        daoHelper = new DaoHelper(context);
    }

    /**
     * Creates the instance only when none exists. For example, init(a) followed by init(b) keeps
     * the helper built from a, and b is never used.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
    }

    /**
     * CategoryMapper takes no arguments, so this repository depends on no other repository.
     * Wardrobe mapping builds on it.
     */
    public CategoryRepository getCategoryRepository() {
        if (categoryRepository == null) {
            CategoryMapper categoryMapper = new CategoryMapper();
            categoryRepository = new CategoryRepository(categoryMapper, daoHelper.provideCategoryDao());
        }

        return categoryRepository;
    }

    /**
     * Goes through getCategoryRepository, so the WardrobeMapper receives the same cached
     * CategoryRepository that other callers get, and creates it if needed.
     */
    public WardrobeRepository getWardrobeRepository() {
        if (wardrobeRepository == null) {
            WardrobeMapper wardrobeMapper = new WardrobeMapper(getCategoryRepository());
            wardrobeRepository = new WardrobeRepository(wardrobeMapper, daoHelper.provideWardrobeDao());
        }

        return wardrobeRepository;
    }


    /**
     * Uses the same lazy pattern as the other simple getters below: a no-argument mapper plus the
     * matching DAO, built on the first call and reused afterwards.
     */
    public OccasionRepository getOccasionRepository() {
        if (occasionRepository == null) {
            OccasionMapper occasionMapper = new OccasionMapper();
            occasionRepository = new OccasionRepository(occasionMapper, daoHelper.provideOccasionDao());
        }

        return occasionRepository;
    }


    public SeasonRepository getSeasonRepository() {
        if (seasonRepository == null) {
            SeasonMapper seasonMapper = new SeasonMapper();
            seasonRepository = new SeasonRepository(seasonMapper, daoHelper.provideSeasonDao());
        }

        return seasonRepository;
    }


    public ColorRepository getColorRepository() {
        if (colorRepository == null) {
            ColorMapper colorMapper = new ColorMapper();
            colorRepository = new ColorRepository(colorMapper, daoHelper.provideColorDao());
        }

        return colorRepository;
    }


    public BrandRepository getBrandRepository() {
        if (brandRepository == null) {
            BrandMapper brandMapper = new BrandMapper();
            brandRepository = new BrandRepository(brandMapper, daoHelper.provideBrandDao());
        }

        return brandRepository;
    }

    public SizeRepository getSizeRepository() {
        if (sizeRepository == null) {
            SizeMapper sizeMapper = new SizeMapper();
            sizeRepository = new SizeRepository(sizeMapper, daoHelper.provideSizeDao());
        }

        return sizeRepository;
    }

    public LocationRepository getLocationRepository() {
        if (locationRepository == null) {
            LocationMapper locationMapper = new LocationMapper();
            locationRepository = new LocationRepository(locationMapper, daoHelper.provideLocationDao());
        }

        return locationRepository;
    }

    public MaterialRepository getMaterialRepository() {
        if (materialRepository == null) {
            MaterialMapper materialMapper = new MaterialMapper();
            materialRepository = new MaterialRepository(materialMapper, daoHelper.provideMaterialdao());
        }

        return materialRepository;
    }

    public StatusRepository getStatusRepository() {
        if (statusRepository == null) {
            StatusMapper statusMapper = new StatusMapper();
            statusRepository = new StatusRepository(statusMapper, daoHelper.provideStatusDao());
        }

        return statusRepository;
    }

    public PatternRepository getPatternRepository() {
        if (patternRepository == null) {
            PatternMapper patternMapper = new PatternMapper();
            patternRepository = new PatternRepository(patternMapper, daoHelper.providePatternDao());
        }

        return patternRepository;
    }

    public RatingRepository getRatingRepository() {
        if (ratingRepository == null) {
            RatingMapper ratingMapper = new RatingMapper();
            ratingRepository = new RatingRepository(ratingMapper, daoHelper.provideRatingDao());
        }

        return ratingRepository;
    }

    /**
     * This OutfitMapper is a different instance from the one the calendar repository builds; the
     * two repositories share no mapper object.
     */
    public OutfitRepository getOutfitRepository() {
        if (outfitRepository == null) {
            OutfitMapper outfitMapper = new OutfitMapper();
            outfitRepository = new OutfitRepository(outfitMapper, daoHelper.provideOutfitDao());
        }

        return outfitRepository;
    }

    public SuggestionRepository getSuggestionRepository() {
        if (suggestionRepository == null) {
            SuggestionMapper suggestionMapper = new SuggestionMapper();
            suggestionRepository = new SuggestionRepository(suggestionMapper, daoHelper.provideSuggestionDao());
        }

        return suggestionRepository;
    }

    /**
     * Unlike the other getters, this one needs two schedule DAOs plus the wardrobe and outfit
     * DAOs. It builds its own WardrobeMapper and OutfitMapper instead of reusing those held by the
     * wardrobe and outfit repositories. Only the CategoryRepository is shared, through
     * getCategoryRepository.
     */
    public CalendarRepository getCalendarRepository() {
        if (calendarRepository == null) {
            WardrobeMapper wardrobeMapper = new WardrobeMapper(getCategoryRepository());
            OutfitMapper outfitMapper = new OutfitMapper();

            calendarRepository = new CalendarRepository(
                    daoHelper.provideItemScheduleDao(),
                    daoHelper.provideOutfitScheduleDao(),
                    daoHelper.provideWardrobeDao(),
                    daoHelper.provideOutfitDao(),
                    wardrobeMapper,
                    outfitMapper
            );
        }
        return calendarRepository;
    }


    /**
     * Returns null if init has not been called; it never creates the instance itself.
     */
    public static DatabaseHelper getInstance() {
        return instance;
    }
}
