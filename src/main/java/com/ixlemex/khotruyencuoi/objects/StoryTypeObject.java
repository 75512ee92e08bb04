package com.ixlemex.khotruyencuoi.objects;

/**
 * A story category. The count is text, as it goes straight to TextView.setText.
 */
public class StoryTypeObject {
    private int resImage;

    private String name;

    private String count;

    public StoryTypeObject(int resImage, String name, String count) {
        this.resImage = resImage;
        this.name = name;
        this.count = count;
    }

    public int getResImage() {
        return resImage;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }
}
