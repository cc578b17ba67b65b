// Stand-in for Minecraft's Screen: window size, widgets, render and clicks.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;

public class Screen implements GuiEventListener {
    public int width;
    public int height;
    private final List<GuiEventListener> children = new ArrayList<>();

    /** Sizes the screen to the window, drops its widgets and lets it add its own again. */
    public void init(int width, int height) {
        this.width = width;
        this.height = height;
        children.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public List<GuiEventListener> children() {
        return children;
    }

    /**
     * Draws only Button children and no background, whereas the real Screen draws every renderable
     * it holds.
     */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener child : children) {
            if (child instanceof Button button) button.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : children) {
            if (child.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }
}
