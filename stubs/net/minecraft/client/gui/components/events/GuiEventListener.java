// Stand-in for Minecraft's GuiEventListener: receives mouse clicks.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    boolean mouseClicked(double mouseX, double mouseY, int button);
}
