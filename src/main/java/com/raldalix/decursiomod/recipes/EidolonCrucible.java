/*
 * Provides a static init method whose body is empty, so calling it does nothing.
 */
package com.raldalix.decursiomod.recipes;

public class EidolonCrucible {
    public static void init() {
    }
}
