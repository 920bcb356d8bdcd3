/*
 * Each test gets its database from TestDatabase.fresh and checks DatabaseHelper's repositories end
 * to end: create, read by name through a categoryName query, update, page and delete. The tests
 * also pin the seeded data and its order. Every attribute list ends with a Not Categorized entry,
 * seasons start with four named seasons, and new categories appear in creation order before Not
 * Categorized. The private helpers build models and queries the same way for every test, and the
 * names helpers turn results into string lists so a whole list is compared in one assertion.
 */
package com.app.pureple.data;

import com.app.pureple.data.common.PageInput;
import com.app.pureple.data.common.PageQuery;
import com.app.pureple.data.helpers.DatabaseHelper;
import com.app.pureple.data.models.EntityModel;
import com.app.pureple.data.models.FilterModel;
import com.app.pureple.data.models.OutfitModel;
import com.app.pureple.data.models.SuggestionModel;
import com.app.pureple.data.models.WardrobeModel;
import com.app.pureple.data.repositories.BaseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        db = TestDatabase.fresh();
    }

    @Test
    public void attributeValuesAreCreatedReadRenamedAndDeletedWithNotCategorizedLast() {
        // Two parallel lists: index i of repositories must pair with index i of creators, since
        // each attribute type has its own create method name.
        List<BaseRepository<FilterModel>> repositories = Arrays.asList(db.getOccasionRepository(),
                db.getSeasonRepository(), db.getColorRepository(), db.getBrandRepository(), db.getSizeRepository(),
                db.getLocationRepository(), db.getMaterialRepository(), db.getStatusRepository(),
                db.getPatternRepository());
        List<Consumer<FilterModel>> creators = Arrays.asList(db.getOccasionRepository()::createOccasion,
                db.getSeasonRepository()::createSeason, db.getColorRepository()::createColor,
                db.getBrandRepository()::createBrand, db.getSizeRepository()::createSize,
                db.getLocationRepository()::createLocation, db.getMaterialRepository()::createMaterial,
                db.getStatusRepository()::createStatus, db.getPatternRepository()::createPattern);
        // Seasons are present before any test code creates them: four named seasons followed by
        // Not Categorized.
        assertEquals(Arrays.asList("Spring", "Summer", "Fall", "Winter", "Not Categorized"),
                names(db.getSeasonRepository().page(new PageInput()).items));
        for (int i = 0; i < repositories.size(); i++) {
            BaseRepository<FilterModel> repository = repositories.get(i);
            creators.get(i).accept(filter(null, "Work"));
            List<FilterModel> page = repository.page(new PageInput()).items;
            // New values go just before Not Categorized, which stays last. With the five seeded
            // seasons, Work lands at index 4 of 6, which is size - 2.
            assertEquals("Work", page.get(page.size() - 2).getName());
            assertEquals("Not Categorized", page.get(page.size() - 1).getName());
            // The name lookup through the categoryName key works in every one of these
            // repositories, not only for categories.
            FilterModel work = repository.get(query("Work"));
            // Lookup and paging return the same record id.
            assertEquals(page.get(page.size() - 2).getId(), work.getId());

            work.setName("Office");
            // The id is passed apart from the model; after the rename, the old name is no longer
            // found.
            repository.update(work.getId(), work);
            assertNull(repository.get(query("Work")));
            assertEquals(work.getId(), repository.get(query("Office")).getId());

            repository.delete(work.getId());
            // page still holds the earlier list with Work in it, so after the delete the new page
            // is one shorter.
            assertEquals(page.size() - 1, repository.page(new PageInput()).items.size());
        }
    }

    @Test
    public void itemRoundTripsAndIsFoundByItsCategoryNamesAfterARename() {
        // Shoes is created only so the lookup below has a real category with no items in it.
        WardrobeModel tops = category("Tops");
        category("Shoes");
        EntityModel item = new EntityModel();
        item.setImgUrl("/files/shirt.jpg");
        item.setPrice(19.99f);
        item.setExtraImages(new ArrayList<>(Arrays.asList("/files/back.jpg")));
        item.setUploadedImageName("shirt.jpg");
        item.setCategories(new ArrayList<>(Arrays.asList(filter(tops.getId(), "Tops"))));
        // The empty season list lets the round trip tell empty from unset: seasons come back
        // empty, while colors, never set, come back null.
        item.setSeasons(new ArrayList<>());
        db.getWardrobeRepository().create(item);

        EntityModel stored = db.getWardrobeRepository().get(item.getId());
        assertEquals("/files/shirt.jpg", stored.getImgUrl());
        // Price is a boxed Float, so equality is checked on Float objects; 19.99f reads back as
        // the same value.
        assertEquals(Float.valueOf(19.99f), stored.getPrice());
        assertEquals(Arrays.asList("/files/back.jpg"), stored.getExtraImages());
        assertEquals("shirt.jpg", stored.getUploadedImageName());
        assertTrue(stored.getSeasons().isEmpty());
        // Fields never set come back null, not false or empty.
        assertNull(stored.getIsPrivate());
        assertNull(stored.getNotes());
        assertNull(stored.getColors());
        // The page query finds items by category name, not by category id.
        assertEquals(1, itemsIn("Tops").size());
        assertTrue(itemsIn("Shoes").isEmpty());

        stored.setIsPrivate(true);
        stored.setNotes("cotton");
        db.getWardrobeRepository().update(stored.getId(), stored);
        // The changed flag reads back as Boolean.TRUE after update.
        assertEquals(Boolean.TRUE, db.getWardrobeRepository().get(item.getId()).getIsPrivate());

        tops.setName("Shirts");
        // Renaming the category also changes the name its items are found by: the item is listed
        // under Shirts and no longer under Tops.
        db.getCategoryRepository().update(tops.getId(), tops);
        assertEquals("cotton", itemsIn("Shirts").get(0).getNotes());
        assertTrue(itemsIn("Tops").isEmpty());

        db.getWardrobeRepository().delete(item.getId());
        // get returns null for a deleted id instead of throwing.
        assertNull(db.getWardrobeRepository().get(item.getId()));
    }

    @Test
    public void deletingACategoryTakesItOffItsItems() {
        // Before any category is created, the only one present is Not Categorized.
        List<WardrobeModel> seeded = db.getCategoryRepository().page(new PageInput()).items;
        assertEquals(Arrays.asList("Not Categorized"), namesOf(seeded));
        WardrobeModel tops = category("Tops");
        // A category named Summer, apart from the season of that name, so the item below has two
        // categories.
        WardrobeModel summer = category("Summer");
        // The opened flag set by the category helper is stored and read back.
        assertTrue(db.getCategoryRepository().get(query("Tops")).isOpened());
        assertEquals(Arrays.asList("Tops", "Summer", "Not Categorized"),
                namesOf(db.getCategoryRepository().page(new PageInput()).items));
        // both has Tops and Summer, and onlyTops has Tops alone, so each outcome of the delete is
        // covered.
        EntityModel both = item(tops, summer);
        EntityModel onlyTops = item(tops);

        db.getCategoryRepository().deleteCategoryWithImages(tops, new ArrayList<>());

        assertNull(db.getCategoryRepository().get(query("Tops")));
        // An item that keeps another category simply loses Tops.
        assertEquals(Arrays.asList("Summer"), names(db.getWardrobeRepository().get(both.getId()).getCategories()));
        // An item left with no category is given Not Categorized instead.
        assertEquals(Arrays.asList("Not Categorized"),
                names(db.getWardrobeRepository().get(onlyTops.getId()).getCategories()));
        // Only onlyTops ends up under Not Categorized, so the count is 1.
        assertEquals(1, itemsIn("Not Categorized").size());
    }

    @Test
    public void outfitsAndSuggestionsAreStored() {
        OutfitModel outfit = new OutfitModel();
        outfit.setImgUrl("/files/collage.png");
        // The seeded Not Categorized occasion is looked up, so the outfit refers to a stored
        // occasion.
        outfit.setOccasions(new ArrayList<>(Arrays.asList(db.getOccasionRepository().get(query("Not Categorized")))));
        db.getOutfitRepository().create(outfit);
        outfit.setNotes("for work");
        // The model is changed after create and passed to update with its id, and the new notes
        // are stored.
        db.getOutfitRepository().update(outfit.getId(), outfit);
        // The only outfit in the database, so index 0 of the first page is this one.
        OutfitModel stored = db.getOutfitRepository().page(new PageInput()).items.get(0);
        assertEquals("for work", stored.getNotes());
        assertEquals("Not Categorized", stored.getOccasions().get(0).getName());
        db.getOutfitRepository().delete(outfit.getId());
        // After the delete, the outfit page is empty, so no outfits are seeded.
        assertTrue(db.getOutfitRepository().page(new PageInput()).items.isEmpty());

        SuggestionModel suggestion = new SuggestionModel();
        // Entity ids are strings, and their order survives storage.
        suggestion.setEntityIds(Arrays.asList("1", "2"));
        // Set to false rather than left null, so the read-back shows that a stored false stays
        // false and does not turn into null.
        suggestion.setIsLiked(false);
        db.getSuggestionRepository().create(suggestion);
        SuggestionModel liked = db.getSuggestionRepository().page(new PageInput()).items.get(0);
        assertEquals(Boolean.FALSE, liked.getIsLiked());
        assertEquals(Arrays.asList("1", "2"), liked.getEntityIds());
    }

    /**
     * Callers read the category's id after createCategory returns, and the opened flag is set
     * before it is stored.
     */
    private WardrobeModel category(String name) {
        WardrobeModel model = new WardrobeModel();
        model.setName(name);
        model.setOpened(true);
        db.getCategoryRepository().createCategory(model);
        return model;
    }

    /**
     * Called with no categories, the item gets an empty category list, not null.
     */
    private EntityModel item(WardrobeModel... categories) {
        EntityModel item = new EntityModel();
        item.setCategories(new ArrayList<>());
        for (WardrobeModel category : categories) {
            // Each category becomes a FilterModel tag with its id and name, the form in which
            // items store categories.
            item.getCategories().add(filter(category.getId(), category.getName()));
        }
        db.getWardrobeRepository().create(item);
        return item;
    }

    private List<EntityModel> itemsIn(String categoryName) {
        PageInput input = new PageInput();
        // The filter is added to PageInput's own query, so it applies to the page that is
        // returned.
        input.query.add("categoryName", categoryName);
        return db.getWardrobeRepository().page(input).items;
    }

    /**
     * A null id leaves the id for the repository to assign on create.
     */
    private static FilterModel filter(Long id, String name) {
        FilterModel model = new FilterModel();
        model.setId(id);
        model.setName(name);
        return model;
    }

    /**
     * categoryName is the key every repository here uses for name lookups, including those that
     * hold no categories.
     */
    private static PageQuery query(String name) {
        PageQuery query = new PageQuery();
        query.add("categoryName", name);
        return query;
    }

    private static List<String> names(List<FilterModel> filters) {
        List<String> names = new ArrayList<>();
        for (FilterModel filter : filters) {
            names.add(filter.getName());
        }
        return names;
    }

    /**
     * Kept apart from names because it reads WardrobeModel elements, not FilterModel ones.
     */
    private static List<String> namesOf(List<WardrobeModel> categories) {
        List<String> names = new ArrayList<>();
        for (WardrobeModel category : categories) {
            names.add(category.getName());
        }
        return names;
    }
}
