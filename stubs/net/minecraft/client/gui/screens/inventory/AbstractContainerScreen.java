// Stand-in for Minecraft's AbstractContainerScreen: a 176 x 166 image centred in the window.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;

public class AbstractContainerScreen extends Screen {
    protected int leftPos;
    protected int topPos;

    @Override
    protected void init() {
        leftPos = (width - 176) / 2;
        topPos = (height - 166) / 2;
    }

    public int getGuiLeft() {
        return leftPos;
    }

    public int getGuiTop() {
        return topPos;
    }
}
