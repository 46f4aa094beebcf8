/*
 * Lists one asset folder's files as paths prefixed with that folder; IMG_ICON_FOLDER names the
 * picture folder.
 */
package com.bralerex.animalcoloringbookmandaladoodle.constant;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constant {
    public static final String IMG_ICON_FOLDER = "img_icon";

    /** Sorted, so that a position names the same picture on both screens. */
    public static List<String> getAllImages(String folder, Context context) {
        List<String> images = new ArrayList<>();
        try {
            String[] files = context.getAssets().list(folder);
            // Name order, e.g. circle, square, triangle; an IOException from list leaves the
            // returned list empty instead of throwing.
            Arrays.sort(files);
            for (String file : files) {
                images.add(folder + "/" + file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return images;
    }
}
