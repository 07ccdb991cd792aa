// Stand-in for Minecraft's player: its yaw at the last tick and at this one.
package net.minecraft.client.player;

public class LocalPlayer {
    public float yRotO;
    private final float yRot;

    public LocalPlayer(float yRotO, float yRot) {
        this.yRotO = yRotO;
        this.yRot = yRot;
    }

    public float getYRot() {
        return yRot;
    }
}
