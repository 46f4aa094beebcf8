/*
 * One colour of a group: its text and its zero-based position in the group.
 */
package com.bralerex.animalcoloringbookmandaladoodle.colorManager;

public class SetColor {
    public String color;
    int index;
}
