/*
 * Holds one story with an English and a Vietnamese title and body plus an integer story type. It
 * extends DBFlow's BaseModel so StoryItemObject_Table can persist it, and it is Serializable so a
 * whole instance can go through Java serialization.
 */
package com.ixlemex.khotruyencuoi.objects;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;

public class StoryItemObject extends BaseModel implements Serializable {
    /**
     * Package-private so StoryItemObject_Table can read and assign it directly; it stays 0 until
     * an insert writes back the generated key, and exists() treats 0 as not yet saved.
     */
    long id;

    String titleEnglishName;

    String contentEnglish;

    String titleVietnameseName;

    String contentVietnamese;

    int typeStory;

    public String getTitleEnglishName() {
        return titleEnglishName;
    }

    public void setTitleEnglishName(String titleEnglishName) {
        this.titleEnglishName = titleEnglishName;
    }

    public String getTitleVietnameseName() {
        return titleVietnameseName;
    }

    public void setTitleVietnameseName(String titleVietnameseName) {
        this.titleVietnameseName = titleVietnameseName;
    }

    public String getContentEnglish() {
        return this.contentEnglish;
    }

    public void setContentEnglish(String contentEnglish) {
        this.contentEnglish = contentEnglish;
    }

    public String getContentVietnamese() {
        return this.contentVietnamese;
    }

    public void setContentVietnamese(String contentVietnamese) {
        this.contentVietnamese = contentVietnamese;
    }

    public int getTypeStory() {
        return this.typeStory;
    }

    public void setTypeStory(int typeStory) {
        this.typeStory = typeStory;
    }
}
