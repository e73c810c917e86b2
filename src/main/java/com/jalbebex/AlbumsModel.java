/*
 * A plain holder for one album, filled through setters.
 */
package com.jalbebex;

import java.util.NavigableSet;
import java.util.TreeSet;

/**
 * One image folder: its name, the path of its cover picture and the paths of its pictures.
 */
public class AlbumsModel {

    private String folderName;
    private String folderImagePath;
    /**
     * Public and mutable. As a TreeSet, it keeps paths in string order and drops duplicates.
     */
    public NavigableSet<String> folderImages = new TreeSet<>();

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public String getFolderImagePath() {
        return folderImagePath;
    }

    public void setFolderImagePath(String folderImagePath) {
        this.folderImagePath = folderImagePath;
    }
}
