/*
 * Draws a horizontal compass strip across the top of the HUD each frame. extractRenderState
 * interpolates the player's yaw, turns it into a heading where 0 is north, and places a tick every
 * 5 degrees within a 120-degree window, fading ticks toward the edges and labelling multiples of
 * 30 and 45. It then draws a centre marker and, below the labels, the rounded heading in scaled,
 * gradient-coloured text. The helpers keep no state and share only the colour and layout
 * constants.
 */
package de.tallebex.compass;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;

import org.joml.Matrix3x2fStack;

public class CompassHudElement implements HudElement {
    private static final int GRAD_LEFT  = 0x1DE9B6;
    private static final int GRAD_RIGHT = 0xB14BFF;
    private static final int COLOR_CARDINAL = 0x1DE9B6;
    private static final int COLOR_INTER    = 0xC9B6FF;
    private static final int COLOR_NUMBER   = 0xD8E6F0;
    private static final int COLOR_MARKER   = 0xFF66F0E0;

    private static final int HALF_WIDTH = 110;
    private static final double FIELD_OF_VIEW = 120.0;
    private static final int TOP = 7;
    @Override
    public void extractRenderState(GuiGraphicsExtractor g, DeltaTracker delta) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        if (player == null) return;

        Font font = client.font;
        if (font == null) return;
        float partial = delta.getGameTimeDeltaPartialTick(true);
        // Blends last tick's yaw toward the current one; wrapDegrees takes the short way round, so
        // crossing the ±180 seam does not sweep through the whole circle.
        float yaw = player.yRotO + Mth.wrapDegrees(player.getYRot() - player.yRotO) * partial;
        // Yaw 0 faces south; shift so that a heading of 0 means north.
        double heading = (yaw + 180.0D) % 360.0D;
        // Java's % keeps the dividend's sign: yaw -270 gives -90, which becomes 270 (west).
        if (heading < 0) heading += 360.0D;
        int screenWidth = client.getWindow().getGuiScaledWidth();
        int centre = screenWidth / 2;
        // 220 pixels cover 120 degrees, about 1.83 pixels per degree.
        double pixelsPerDegree = HALF_WIDTH * 2 / FIELD_OF_VIEW;
        int labelY = TOP + 13;
        for (int deg = 0; deg < 360; deg += 5) {
            double diff = Mth.wrapDegrees(deg - heading);
            // Ticks up to 61 degrees off centre are kept; past 60 their fade turns negative and is
            // clamped to zero alpha.
            if (Math.abs(diff) > FIELD_OF_VIEW / 2.0 + 1.0) continue;

            int x = (int) Math.round(centre + diff * pixelsPerDegree);
            // Fade is 1 at the centre and 0 at 60 degrees; a diff of 30 gives 0.5, so alpha 127.
            float fade = (float) (1.0 - Math.abs(diff) / (FIELD_OF_VIEW / 2.0));
            int alpha = (int) (clamp01(fade) * 255.0F);
            boolean major = (deg % 45 == 0);
            boolean medium = (deg % 15 == 0);
            int tickHeight = major ? 11 : (medium ? 7 : 4);
            g.fill(x, TOP, x + 1, TOP + tickHeight, (alpha << 24) | 0xFFFFFF);
            // Labels appear at multiples of 30 or 45, such as 30, 45, 60, N at 0 and E at 90.
            if (major || deg % 30 == 0) {
                g.centeredText(font, labelFor(deg), x, labelY, (alpha << 24) | baseColorFor(deg));
            }
        }
        drawMarker(g, centre);
        // A heading of 359.6 rounds to 360, which % 360 shows as 0.
        String headingText = (int) Math.round(heading) % 360 + "°";
        drawGradientCentered(g, font, headingText, centre, labelY + 12);
    }

    private static void drawMarker(GuiGraphicsExtractor g, int centreX) {
        // Rows 0 to 5 shrink from 12 to 2 pixels wide, forming a downward triangle above the
        // ticks.
        for (int row = 0; row < 6; row++) {
            int half = 6 - row;
            g.fill(centreX - half, row, centreX + half, row + 1, COLOR_MARKER);
        }
    }

    private static void drawGradientCentered(GuiGraphicsExtractor g, Font font, String text, int centreX, int y) {
        int width = font.width(text);
        Matrix3x2fStack pose = g.pose();
        pose.pushMatrix();
        pose.translate(centreX, y);
        pose.scale(1.25F);

        // Widths are unscaled but drawn inside the scaled pose, so the text stays centred on
        // centreX.
        int startX = -width / 2;
        int cursor = startX;
        for (int i = 0; i < text.length(); i++) {
            String ch = String.valueOf(text.charAt(i));
            int chWidth = font.width(ch);
            // t is the character's midpoint as a fraction of the text width; the guard avoids
            // dividing by zero on empty text.
            float t = width <= 0 ? 0.0F : ((cursor + chWidth / 2.0F) - startX) / width;
            int color = 0xFF000000 | lerpColor(GRAD_LEFT, GRAD_RIGHT, clamp01(t));
            g.text(font, ch, cursor, 0, color, true);
            cursor += chWidth;
        }
        pose.popMatrix();
    }

    private static String labelFor(int deg) {
        return switch (deg) {
            case 0   -> "N";
            case 90  -> "E";
            case 180 -> "S";
            case 270 -> "W";
            default  -> String.valueOf(deg);
        };
    }

    private static int baseColorFor(int deg) {
        if (deg == 0 || deg == 90 || deg == 180 || deg == 270) return COLOR_CARDINAL;
        if (deg == 45 || deg == 135 || deg == 225 || deg == 315) return COLOR_INTER;
        return COLOR_NUMBER;
    }

    private static float clamp01(float v) { return v < 0.0F ? 0.0F : (v > 1.0F ? 1.0F : v); }

    private static int lerpColor(int c1, int c2, float t) {
        int r1 = (c1 >> 16) & 0xFF, g1 = (c1 >> 8) & 0xFF, b1 = c1 & 0xFF;
        int r2 = (c2 >> 16) & 0xFF, g2 = (c2 >> 8) & 0xFF, b2 = c2 & 0xFF;
        int r = Math.round(r1 + (r2 - r1) * t);
        int gr = Math.round(g1 + (g2 - g1) * t);
        int b = Math.round(b1 + (b2 - b1) * t);
        // Returns RGB only; the caller adds full alpha.
        return (r << 16) | (gr << 8) | b;
    }
}
