// Stand-in for Minecraft's Button: bounds, and a press when clicked inside; no tooltip is shown.
package net.minecraft.client.gui.components;

import java.util.function.Function;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public class Button implements GuiEventListener {
    public static final Function<Button, Component> DEFAULT_NARRATION = button -> button.message;

    public int x;
    public int y;
    public int width;
    public int height;
    protected final Component message;
    private final OnPress onPress;

    protected Button(int x, int y, int width, int height, Component message, OnPress onPress,
                     Function<Button, Component> narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setTooltip(Tooltip tooltip) {
    }

    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        renderWidget(graphics, mouseX, mouseY, partialTick);
    }

    protected void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    }

    /**
     * Accepts any mouse button, with no active or visible check and no click sound, unlike the
     * real widget.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        onPress.onPress(this);
        return true;
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
