/*
 * Runs a StoryItemObject through BaseModel save and delete, and checks the results with the table
 * adapter's exists and with Select queries. Insert assigns the id, a second save updates the same
 * row instead of adding one, and delete removes only that row.
 */
package com.ixlemex.khotruyencuoi.objects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The app's database, opened as the app starts, through StoryItemObject and its table. */
@RunWith(RobolectricTestRunner.class)
public class StoryItemObjectTest {

    /**
     * Builds an unsaved story, so exists stays false until save inserts it and sets its id.
     */
    private static StoryItemObject story(String title, int typeStory) {
        StoryItemObject story = new StoryItemObject();
        story.setTitleEnglishName(title);
        story.setTitleVietnameseName("Bài tập về nhà");
        story.setTypeStory(typeStory);
        return story;
    }

    /**
     * The title is bound as a query parameter, not pasted into the SQL.
     */
    private static List<StoryItemObject> withTitle(String title) {
        return new Select().from(StoryItemObject.class)
                .where(StoryItemObject_Table.titleEnglishName.is(title)).queryList();
    }

    @Test
    public void savesUpdatesAndDeletesOneRowPerStory() {
        ModelAdapter<StoryItemObject> table = FlowManager.getModelAdapter(StoryItemObject.class);
        DatabaseWrapper database = FlowManager.getWritableDatabase();
        StoryItemObject homework = story("Homework", 1);
        // Before the first save the row is absent, so save must take the insert path.
        assertFalse(table.exists(homework, database));
        assertTrue(homework.save());
        assertTrue(story("Anniversary", 1).save());
        // The id that SQLite assigned on insert is written back to the object.
        assertTrue(homework.id > 0);
        assertTrue(table.exists(homework, database));

        homework.setContentEnglish("Teacher: Why?");
        // The row now exists, so this save updates it; the query below still finds one Homework
        // row with the same id.
        assertTrue(homework.save());
        List<StoryItemObject> found = withTitle("Homework");
        assertEquals(1, found.size());
        assertEquals(homework.id, found.get(0).id);
        assertEquals("Teacher: Why?", found.get(0).getContentEnglish());
        // Fields set before the first save survive the update.
        assertEquals("Bài tập về nhà", found.get(0).getTitleVietnameseName());
        assertEquals(1, found.get(0).getTypeStory());

        // Deleting through the loaded copy, which has the same id, also makes homework absent,
        // while Anniversary stays.
        assertTrue(found.get(0).delete());
        assertFalse(table.exists(homework, database));
        assertTrue(withTitle("Homework").isEmpty());
        assertEquals(1, new Select().from(StoryItemObject.class).queryList().size());
    }
}
