package com.bralerex.animalcoloringbookmandaladoodle.colorManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A named color group. getSetColors returns the live list, so caller edits change this object.
 */
public class ColorUtil {

    private List<SetColor> setColors = new ArrayList<>();
    public String name;
    public List<SetColor> getSetColors() {
        return setColors;
    }
}
