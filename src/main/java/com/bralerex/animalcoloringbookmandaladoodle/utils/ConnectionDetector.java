/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.bralerex.animalcoloringbookmandaladoodle.utils;

public class ConnectionDetector {
}
