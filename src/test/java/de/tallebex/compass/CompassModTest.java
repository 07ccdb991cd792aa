package de.tallebex.compass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.player.LocalPlayer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Game;

class CompassModTest {
    /**
     * Group 1 is the drawn text. The x may be anything, but the transformed y must be exactly
     * 32.0, which keeps the strip labels drawn at y 20 out.
     */
    private static final Pattern HEADING_GLYPH = Pattern.compile("text \"(.+)\" at [\\d.]+,32\\.0 .*");

    @BeforeAll
    static void load() throws Exception {
        Game.load();
    }

    private static String heading(float yawBefore, float yaw) {
        StringBuilder heading = new StringBuilder();
        for (String call : Game.frame(new LocalPlayer(yawBefore, yaw))) {
            Matcher glyph = HEADING_GLYPH.matcher(call);
            // Matches are joined in draw order, so a readout split over several text calls still
            // compares as one string.
            if (glyph.matches()) heading.append(glyph.group(1));
        }
        return heading.toString();
    }

    @Test
    void fabricModJsonRegistersTheCompassLast() {
        List<Object> ids = List.copyOf(HudElementRegistry.ELEMENTS.keySet());
        // The registry keeps insertion order, so the last key is the element added last.
        assertEquals("exc_compass:compass", ids.get(ids.size() - 1).toString());
    }

    @Test
    void facingNorthDrawsTheStripAroundN() {
        List<String> frame = Game.frame(new LocalPlayer(180.0F, 180.0F));
        assertTrue(frame.contains("fill 213.0,7.0 to 214.0,18.0 #FFFFFFFF"), "tall tick at the centre");
        // N is 6 pixels wide in the stub font, so centring it on 213 (427 / 2) puts its left edge
        // at 210.
        assertTrue(frame.contains("text \"N\" at 210.0,20.0 #FF1DE9B6 shadow"), "N centred, cardinal colour");
        assertTrue(frame.contains("text \"45\" at 290.0,20.0 #3FC9B6FF shadow"), "45 labelled, intercardinal colour");
        assertTrue(frame.contains("fill 103.0,7.0 to 104.0,14.0 #00FFFFFF"), "tick at -60 degrees");
        assertTrue(frame.contains("fill 323.0,7.0 to 324.0,14.0 #00FFFFFF"), "tick at +60 degrees");
        assertTrue(frame.contains("fill 207.0,0.0 to 219.0,1.0 #FF66F0E0"), "marker's top row");
        assertEquals("0°", heading(180.0F, 180.0F));
    }

    @Test
    void noPlayerDrawsNothing() {
        assertTrue(Game.frame(null).isEmpty());
    }

    @Test
    void headingRules() {
        // Game's partial tick is 0.5, so halfway the short way from 179 to -179 is 180, read as
        // 0°; the long way would pass 0 instead.
        assertEquals("0°", heading(179.0F, -179.0F), "turns the short way across 180");
        assertEquals("270°", heading(-270.0F, -270.0F), "negative yaw");
        assertEquals("0°", heading(179.6F, 179.6F), "359.6 rounds to 0, not 360");
    }
}
