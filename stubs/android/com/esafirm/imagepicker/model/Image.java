// Stand-in for Android-Image-Picker by esafirm (com.esafirm.imagepicker), which no registry serves.
package com.esafirm.imagepicker.model;

/**
 * A picked image: an id, the file name and the path of the image file.
 */
public class Image {

    private final long id;
    private final String name;
    private final String path;

    public Image(long id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
