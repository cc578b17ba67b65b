/*
 * Defines the small square button that toggles the forging plan; the caller supplies the press
 * action, and the overridden renderWidget does all of the drawing.
 */
package com.example.tfcforgeassistant.client;

import net.dries007.tfc.client.screen.AnvilScreen;
import net.dries007.tfc.common.component.forge.ForgeStep;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class CalculatePlanButton extends Button {

    public static final int SIZE = 16;

    public CalculatePlanButton(int x, int y, OnPress onPress) {
        // The "?" text is the button message used for narration, but renderWidget never draws it.
        super(x, y, SIZE, SIZE, Component.literal("?"), onPress, Button.DEFAULT_NARRATION);
        setTooltip(Tooltip.create(Component.literal("计算锻造流程")));
    }

    /**
     * Draws a red square with a one-pixel white border, then a light-hit icon on top. The icon is
     * taken from the 16 pixels above that step's icon coordinates in the 256 by 256 anvil texture.
     */
    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // 纯红色按钮背景
        graphics.fill(getX(), getY(), getX() + width, getY() + height, 0xFFFF0000);

        // 白色边框
        graphics.fill(getX(), getY(), getX() + width, getY() + 1, 0xFFFFFFFF);
        graphics.fill(getX(), getY() + height - 1, getX() + width, getY() + height, 0xFFFFFFFF);
        graphics.fill(getX(), getY(), getX() + 1, getY() + height, 0xFFFFFFFF);
        graphics.fill(getX() + width - 1, getY(), getX() + width, getY() + height, 0xFFFFFFFF);

        // 绘制锤击图标（纹理精灵顶部16像素）
        graphics.blit(
            AnvilScreen.BACKGROUND,
            getX(), getY(), SIZE, SIZE,
            ForgeStep.HIT_LIGHT.iconX(),
            ForgeStep.HIT_LIGHT.iconY() - 16,
            16, 16, 256, 256);
    }
}
