package com.PelviMex.Wallpaper.wallpapersapp;

/**
 * One cell of the home grid: the web address of a wallpaper image.
 */
public class Custom_Items {

    private String image;

    public Custom_Items(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
