/*
 * Holds the string naming this app's C2D_MESSAGE permission.
 */
package guru.preamhey;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "guru.preamhey.permission.C2D_MESSAGE";
    }
}
