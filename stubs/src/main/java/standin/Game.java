// Stand-in for the game: loads the mods named in fabric.mod.json and draws HUD frames, printing the draw calls.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;

public class Game {
    public static void main(String[] args) throws Exception {
        load();
        System.out.println("HUD elements: " + HudElementRegistry.ELEMENTS.keySet());
        print("no player", frame(null));
        float before = args.length > 0 ? Float.parseFloat(args[0]) : 0.0F;
        for (String arg : args) {
            float yaw = Float.parseFloat(arg);
            print("yaw " + before + " to " + yaw, frame(new LocalPlayer(before, yaw)));
            before = yaw;
        }
    }

    public static void load() throws Exception {
        try (var in = new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement name : JsonParser.parseReader(in).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }
    }

    public static List<String> frame(LocalPlayer player) {
        Minecraft.getInstance().player = player;
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        for (HudElement element : HudElementRegistry.ELEMENTS.values()) {
            // The partial tick is fixed at 0.5 here, whereas Minecraft passes the fraction of the
            // current tick actually elapsed.
            element.extractRenderState(graphics, runsNormally -> 0.5F);
        }
        return graphics.calls;
    }

    private static void print(String title, List<String> calls) {
        System.out.println("frame, " + title + ": " + calls.size() + " draw calls");
        calls.forEach(call -> System.out.println("  " + call));
    }
}
