package com.fast.keyboard.model;

public class Fonts {
    public final String name;
    public final int image;
    // file name under assets/fonts/, empty for the default font
    public final String file;

    public Fonts(String name, int image, String file) {
        this.name = name;
        this.image = image;
        this.file = file;
    }
}
