/*
 * Drives MainActivity under Robolectric against the real stories asset and the database that the
 * application class opens. The helpers idle the main looper so that rows get laid out and clicks,
 * Snackbars and dialogs run before anything is asserted. Filtering finishes off the main thread,
 * so awaitRows polls with real sleeps. The tests rely on the asset's contents: category 0 has
 * three stories, with "Homework" first and "The Late Student" among them, and category 1 has two,
 * beginning with "The Smart Son". Several tests assume no favourite is saved when they start.
 */
package com.ixlemex.khotruyencuoi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.ixlemex.khotruyencuoi.adapters.StoryTypeRecyclerViewAdapter;
import com.ixlemex.khotruyencuoi.objects.StoryItemObject;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private RecyclerView recyclerView;

    @Before
    public void setUp() {
        // setupActivity runs create, start and resume, so each test begins with the stories loaded
        // and the categories shown.
        activity = Robolectric.setupActivity(MainActivity.class);
        recyclerView = activity.findViewById(R.id.recyclerView);
    }

    private View row(int position) {
        // Lets 50 ms of main-looper time pass so the RecyclerView lays out; findViewByPosition
        // gives null for a row that is not laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return recyclerView.getLayoutManager().findViewByPosition(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void click(int position, int id) {
        row(position).findViewById(id).performClick();
        // Runs what the click posted, such as a Snackbar or dialog, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The ripple layout hands its click listener to its one child. */
    private void openCategory(int position) {
        ((MaterialRippleLayout) row(position)).getChildView().performClick();
    }

    private int favouriteIcon(int position) {
        ImageView icon = row(position).findViewById(R.id.btnFavourite);
        // The shadow records the resource id the drawable was loaded from, which gives a
        // comparable int in place of the drawable.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Taps the first row's delete button and answers its dialog. */
    private void answerDelete(int button) {
        // Always row 0, so the caller must have a story list with at least one row on screen.
        click(0, R.id.btnDelete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<StoryItemObject> saved() {
        // All saved favourites read straight from the database, independent of what the screen
        // shows.
        return new Select().from(StoryItemObject.class).queryList();
    }

    /**
     * Only the English title is set, which is enough because favourites are matched by that title
     * alone.
     */
    private static void saveStory(String title) {
        StoryItemObject story = new StoryItemObject();
        story.setTitleEnglishName(title);
        story.save();
    }

    /** Filtering runs on a background thread: waits until the list shows that many rows. */
    private void awaitRows(int count) throws InterruptedException {
        // Up to 500 tries of 10 ms, about five seconds, idling the looper each time so the
        // filter's posted result is applied; the assert then reports the count if it never
        // arrived.
        for (int i = 0; i < 500 && recyclerView.getChildCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, recyclerView.getChildCount());
    }

    @Test
    public void showsCategoriesWithTheirCounts() {
        String[] names = activity.getResources().getStringArray(R.array.story_types);
        // Two categories, one per name in R.array.story_types; the counts 3 and 2 come from the
        // asset.
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        assertEquals(names[0], text(row(0), R.id.txtStoryTypeName));
        assertEquals("3", text(row(0), R.id.txtStoryCount));
        assertEquals("2", text(row(1), R.id.txtStoryCount));
    }

    @Test
    public void categoryTapShowsItsStories() {
        openCategory(1);
        assertEquals(2, recyclerView.getAdapter().getItemCount());
        // Row numbers are shown from 1, not from the zero-based position.
        assertEquals("1", text(row(0), R.id.txtNumber));
        assertEquals("The Smart Son", text(row(0), R.id.txtStoryNameEn));
    }

    @Test
    public void backFromAListReturnsToTheCategories() {
        openCategory(0);
        activity.onBackPressed();
        assertTrue(recyclerView.getAdapter() instanceof StoryTypeRecyclerViewAdapter);
        assertEquals(View.GONE, activity.findViewById(R.id.edtSearch).getVisibility());
    }

    @Test
    public void searchNarrowsByTitleAndAnEmptyQueryRestores() throws InterruptedException {
        openCategory(0);
        EditText search = activity.findViewById(R.id.edtSearch);
        // Upper case "LATE" still finds "The Late Student", so the filter ignores case.
        search.setText("LATE");
        awaitRows(1);
        assertEquals("The Late Student", text(row(0), R.id.txtStoryNameEn));
        // An empty query brings back all three stories of category 0.
        search.setText("");
        awaitRows(3);
    }

    @Test
    public void favouriteTapSavesTheStoryAndASecondTapRemovesIt() {
        openCategory(0);
        assertEquals(R.drawable.ic_favorite_border_white_24dp, favouriteIcon(0));
        click(0, R.id.btnFavourite);
        // The first tap saves the story as the only row, since the database starts empty.
        assertEquals("Homework", saved().get(0).getTitleEnglishName());
        assertEquals(R.drawable.ic_favorite_white_24dp, favouriteIcon(0));
        TextView snackbar = activity.findViewById(R.id.snackbar_text);
        // snackbar_text is the text view inside the support library's Snackbar.
        assertEquals(activity.getString(R.string.add_to_favourite), snackbar.getText().toString());

        click(0, R.id.btnFavourite);
        assertTrue(saved().isEmpty());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, favouriteIcon(0));
    }

    @Test
    public void favouritesAreMatchedByTitleAndOneTapRemovesEverySavedCopy() {
        // Two saved rows with only the title set still mark the first row as a favourite, and one
        // tap deletes both.
        saveStory("Homework");
        saveStory("Homework");
        openCategory(0);
        assertEquals(R.drawable.ic_favorite_white_24dp, favouriteIcon(0));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, favouriteIcon(1));
        click(0, R.id.btnFavourite);
        assertTrue(saved().isEmpty());
    }

    @Test
    public void favouritesDeleteAfterOkOnlyAndShowTheEmptyState() {
        View empty = activity.findViewById(R.id.txtEmptyData);
        // No favourites are saved yet, so the list opens with the empty state showing.
        activity.findViewById(R.id.btnFavourites).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());

        // Back and reopening build a new adapter, which now holds the one saved story and hides
        // the empty state.
        activity.onBackPressed();
        saveStory("Homework");
        activity.findViewById(R.id.btnFavourites).performClick();
        assertEquals(View.GONE, empty.getVisibility());
        // Favourites rows show delete instead of the favourite toggle.
        assertEquals(View.GONE, row(0).findViewById(R.id.btnFavourite).getVisibility());

        // Cancelling the dialog leaves both the database and the list unchanged.
        answerDelete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, saved().size());
        assertEquals(1, recyclerView.getAdapter().getItemCount());

        // OK deletes the row, and with the list now empty the adapter shows the empty-state views
        // itself.
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertTrue(saved().isEmpty());
        assertEquals(0, recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgNoItem).getVisibility());
    }

    @Test
    public void deletingUnderAFilterRemovesTheShownStoryFromBothLists()
            throws InterruptedException {
        saveStory("Homework");
        saveStory("The Late Student");
        activity.findViewById(R.id.btnFavourites).performClick();
        // The search box is hidden on the favourites list, so the test drives the filter directly.
        Filterable adapter = (Filterable) recyclerView.getAdapter();
        adapter.getFilter().filter("late");
        awaitRows(1);
        // Deletes the only row shown, "The Late Student".
        answerDelete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, recyclerView.getAdapter().getItemCount());
        // Clearing the filter shows that the deleted story is also gone from the unfiltered list,
        // leaving Homework.
        adapter.getFilter().filter("");
        awaitRows(1);
        assertEquals("Homework", text(row(0), R.id.txtStoryNameEn));
    }

    @Test
    public void storyTapShowsItInBothLanguages() {
        openCategory(1);
        click(0, R.id.layoutRow);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title joins the two languages with " / ", as showStory builds it.
        assertEquals("The Smart Son / Cậu con trai thông minh",
                text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        String message = text(dialog.getWindow().getDecorView(), android.R.id.message);
        // The message starts in English and ends in Vietnamese, which checks the order of the
        // "\n\n" join.
        assertTrue(message.startsWith("Dad: At your age, Lincoln walked miles to school."));
        assertTrue(message.endsWith("Con: Còn bằng tuổi bố, ông ấy đã làm tổng thống rồi."));
    }

    @Test
    public void rowTextGetsTheFontItsAttributeNamesAndOtherwiseTheDefault() {
        openCategory(0);
        // The first two views name fonts through their fontName attribute; txtNumber names none,
        // so it keeps a plain TextView's default.
        assertEquals("fonts/fontTitle.ttf", fontOf(row(0).findViewById(R.id.txtStoryNameEn)));
        assertEquals("fonts/fontContent.ttf", fontOf(row(0).findViewById(R.id.txtStoryDetail)));
        assertEquals(fontOf(new TextView(activity)), fontOf(row(0).findViewById(R.id.txtNumber)));
    }

    /** The family that Robolectric's default graphics mode keeps: an asset's path, or a name. */
    private static String fontOf(TextView view) {
        // Robolectric's legacy typeface shadow records the source the typeface was created from.
        ShadowLegacyTypeface font = Shadow.extract(view.getTypeface());
        return font.getFontDescription().getFamilyName();
    }
}
