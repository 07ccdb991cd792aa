// Stand-in for Minecraft's GUI drawing: records each draw call as one line, at screen positions.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Draws nothing, unlike Minecraft; each fill or text call only appends one formatted line, with
 * pose-transformed positions, to calls.
 */
public class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %s to %s #%08X", at(x1, y1), at(x2, y2), color));
    }

    public void centeredText(Font font, String text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" at %s #%08X%s", text, at(x, y), color, shadow ? " shadow" : ""));
    }

    private String at(float x, float y) {
        Vector2f p = pose.transformPosition(x, y, new Vector2f());
        return p.x + "," + p.y;
    }
}
