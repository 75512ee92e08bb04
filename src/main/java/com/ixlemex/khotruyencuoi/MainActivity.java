/*
 * Loads every story from assets/stories.json into memory once in onCreate, then swaps the single
 * RecyclerView between a category list and a story list. showStoryTypes builds one StoryTypeObject
 * per name in R.array.story_types, with its count taken from the in-memory stories. A category tap
 * hands that category's stories to showStories. The favourites button instead reads the saved
 * StoryItemObject rows from the database. storyListAdapter also serves as the screen state:
 * non-null means a story list is shown, so typing filters it and Back returns to the categories
 * instead of closing. A story tap opens a dialog with both languages.
 */
package com.ixlemex.khotruyencuoi;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlemex.khotruyencuoi.adapters.StoryListRecyclerViewAdapter;
import com.ixlemex.khotruyencuoi.adapters.StoryTypeRecyclerViewAdapter;
import com.ixlemex.khotruyencuoi.common.OnItemClickListener;
import com.ixlemex.khotruyencuoi.objects.StoryItemObject;
import com.ixlemex.khotruyencuoi.objects.StoryTypeObject;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * Shows the categories; a category's stories (with search) or the favourites (with delete) replace
 * them until Back.
 */
public class MainActivity extends AppCompatActivity {
    // The image of each category in R.array.story_types, by its index.
    private static final int[] STORY_TYPE_IMAGES = {R.drawable.img_story_type_0,
            R.drawable.img_story_type_1};

    /**
     * Every story from the asset, parsed once; category lists are cut from it, while the
     * favourites come from the database instead.
     */
    private List<StoryItemObject> stories;
    private RecyclerView recyclerView;
    private EditText edtSearch;
    private ImageView imgNoItem;
    private TextView txtEmptyData;
    // The story list being shown, or null while the categories are.
    private StoryListRecyclerViewAdapter storyListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        recyclerView = findViewById(R.id.recyclerView);
        edtSearch = findViewById(R.id.edtSearch);
        imgNoItem = findViewById(R.id.imgNoItem);
        txtEmptyData = findViewById(R.id.txtEmptyData);
        // Must run before showStoryTypes, which counts each category's stories from this list.
        stories = loadStories();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing is ignored while the categories show; showStoryTypes also clears the box,
                // and that clearing reaches here with the adapter already null.
                if (storyListAdapter != null) {
                    storyListAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.btnFavourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Queried again on each tap, so the list is whatever rows the database holds at
                // that moment, not the asset stories.
                showStories(new Select().from(StoryItemObject.class).queryList(), true);
            }
        });
        showStoryTypes();
    }

    @Override
    public void onBackPressed() {
        // Null means the categories are on screen, so only then does Back leave the activity as
        // usual.
        if (storyListAdapter != null) {
            showStoryTypes();
        } else {
            super.onBackPressed();
        }
    }

    private List<StoryItemObject> loadStories() {
        try (InputStream in = getAssets().open("stories.json")) {
            // "\A" matches only at the start of input, so the Scanner's one token is the whole
            // file; an empty asset has no token, and next() throws NoSuchElementException rather
            // than the exception below.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            List<StoryItemObject> list = new ArrayList<>();
            // Each entry needs all five keys with matching types; one missing key throws
            // JSONException and ends the whole load.
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                StoryItemObject story = new StoryItemObject();
                story.setTypeStory(item.getInt("typeStory"));
                story.setTitleEnglishName(item.getString("titleEnglishName"));
                story.setContentEnglish(item.getString("contentEnglish"));
                story.setTitleVietnameseName(item.getString("titleVietnameseName"));
                story.setContentVietnamese(item.getString("contentVietnamese"));
                list.add(story);
            }
            return list;
        } catch (IOException | JSONException e) {
            // Turns a missing or malformed asset into an unchecked exception, so onCreate fails
            // instead of showing empty lists.
            throw new IllegalStateException("assets/stories.json cannot be read", e);
        }
    }

    /**
     * A category's number is its index in R.array.story_types, e.g. typeStory 1 selects the second
     * name's stories; each call scans every story.
     */
    private List<StoryItemObject> storiesOfType(int typeStory) {
        List<StoryItemObject> list = new ArrayList<>();
        for (StoryItemObject story : stories) {
            if (story.getTypeStory() == typeStory) {
                list.add(story);
            }
        }
        return list;
    }

    private void showStoryTypes() {
        storyListAdapter = null;
        // Cleared only after the adapter is dropped, so the watcher's onTextChanged sees null and
        // does not filter the list being discarded.
        edtSearch.setText("");
        edtSearch.setVisibility(View.GONE);
        setEmptyStateVisible(false);
        String[] names = getResources().getStringArray(R.array.story_types);
        final List<StoryTypeObject> storyTypes = new ArrayList<>();
        // One row per name; STORY_TYPE_IMAGES needs at least as many entries as there are names,
        // or indexing throws. Three stories of type 0 give the count text "3".
        for (int i = 0; i < names.length; i++) {
            storyTypes.add(new StoryTypeObject(STORY_TYPE_IMAGES[i], names[i],
                    String.valueOf(storiesOfType(i).size())));
        }
        StoryTypeRecyclerViewAdapter adapter = new StoryTypeRecyclerViewAdapter(this, storyTypes);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                // indexOf compares with equals, which StoryTypeObject does not override, so the
                // clicked object must be one from storyTypes; its position is the typeStory to
                // show.
                showStories(storiesOfType(storyTypes.indexOf(item)), false);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /** The favourites get the delete button and the empty state; other lists get the search box. */
    private void showStories(List<StoryItemObject> list, boolean isFavourites) {
        // Setting this field also switches the watcher and Back to story-list behaviour.
        storyListAdapter = new StoryListRecyclerViewAdapter(this, list, isFavourites);
        storyListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item) {
                showStory((StoryItemObject) item);
            }
        });
        // Only the favourites adapter gets the empty-state views, so it can reach them itself;
        // category lists never show the empty state.
        if (isFavourites) {
            storyListAdapter.setImgNoItem(imgNoItem);
            storyListAdapter.setTxtEmptyData(txtEmptyData);
        }
        edtSearch.setVisibility(isFavourites ? View.GONE : View.VISIBLE);
        // An empty favourites list shows the empty state at once, while an empty category just
        // shows a blank list.
        setEmptyStateVisible(isFavourites && list.isEmpty());
        recyclerView.setAdapter(storyListAdapter);
    }

    private void setEmptyStateVisible(boolean visible) {
        imgNoItem.setVisibility(visible ? View.VISIBLE : View.GONE);
        txtEmptyData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showStory(StoryItemObject story) {
        // English comes first in both title and message; the OK button has no listener, so it only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle(story.getTitleEnglishName() + " / " + story.getTitleVietnameseName())
                .setMessage(story.getContentEnglish() + "\n\n" + story.getContentVietnamese())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
