/*
 * Registers one compass HUD element at client start-up, named in the mod's namespace.
 */
package de.tallebex.compass;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class CompassMod implements ClientModInitializer {
    public static final String MOD_ID = "exc_compass";

    @Override
    public void onInitializeClient() {
        // addLast draws it after the HUD elements registered before it.
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MOD_ID, "compass"),
                new CompassHudElement()
        );
    }
}
