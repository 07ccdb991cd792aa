// Stand-in for Minecraft's math helpers.
package net.minecraft.util;

public class Mth {
    public static float wrapDegrees(float degrees) {
        return (float) wrapDegrees((double) degrees);
    }

    public static double wrapDegrees(double degrees) {
        double d = degrees % 360.0;
        return d >= 180.0 ? d - 360.0 : (d < -180.0 ? d + 360.0 : d);
    }
}
