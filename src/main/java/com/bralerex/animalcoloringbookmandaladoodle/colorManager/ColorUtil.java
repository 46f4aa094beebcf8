/*
 * Loads named colour groups from a text asset; each ColorUtil holds a name and its SetColor
 * entries in file order.
 */
package com.bralerex.animalcoloringbookmandaladoodle.colorManager;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class ColorUtil {

    private List<SetColor> setColors = new ArrayList<>();
    public String name;
    public List<SetColor> getSetColors() {
        return setColors;
    }

    /** Reads the colour groups of assets/colors.txt, a line each: the name, then its colours. */
    public static List<ColorUtil> getColorUtils(Context context) {
        List<ColorUtil> colorUtils = new ArrayList<>();
        try (Scanner scanner = new Scanner(context.getAssets().open("colors.txt"))) {
            while (scanner.hasNextLine()) {
                // Splits on single spaces: "Sky #fff #000" gives the name Sky, with #fff at index
                // 0 and #000 at index 1; doubled spaces yield empty colour strings.
                String[] words = scanner.nextLine().split(" ");
                ColorUtil colorUtil = new ColorUtil();
                colorUtil.name = words[0];
                for (int i = 1; i < words.length; i++) {
                    SetColor setColor = new SetColor();
                    setColor.color = words[i];
                    setColor.index = i - 1;
                    colorUtil.setColors.add(setColor);
                }
                colorUtils.add(colorUtil);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return colorUtils;
    }
}
