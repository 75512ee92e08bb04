package com.ixlemex.khotruyencuoi.common;

/**
 * Told of a tap on a row: a StoryTypeObject from StoryTypeRecyclerViewAdapter, a StoryItemObject
 * from StoryListRecyclerViewAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(Object item);
}
