/*
 * One key-size choice: its label, the size number stored as key_size, and its preview drawable.
 */
package com.fast.keyboard.utils;

public class ResizingIDAndImages {
    public final String name;
    // key size number, 1 (Default) to 5 (Largest)
    public final int id;
    public final int image;

    public ResizingIDAndImages(String name, int id, int image) {
        this.name = name;
        this.id = id;
        this.image = image;
    }
}
