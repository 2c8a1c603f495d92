/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time string constant.
 */
package de.zendaro.crystalapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "de.zendaro.crystalapp.permission.C2D_MESSAGE";
    }
}
