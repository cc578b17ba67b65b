/*
 * Draws the forging plan as a panel to the left of the anvil container. A header holds the title
 * and the step count. Below it, each step gets one row with its icon, position number, signed work
 * change and readable name. Every position is derived from the container's left and top edges
 * passed in by the caller, so the panel moves with the screen.
 */
package com.example.tfcforgeassistant.client;

import java.util.List;

import net.dries007.tfc.client.screen.AnvilScreen;
import net.dries007.tfc.common.component.forge.ForgeStep;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class ForgingPlanRenderer {

    public static final int PANEL_WIDTH = 130;
    public static final int ROW_HEIGHT = 18;
    public static final int HEADER_HEIGHT = 22;
    public static final int ICON_SIZE = 16;

    public static void render(GuiGraphics graphics, int guiLeft, int guiTop, List<ForgeStep> plan) {
        if (plan.isEmpty()) return;

        Font font = Minecraft.getInstance().font;
        // The panel ends 8 pixels left of the container edge and starts 6 pixels below the plan
        // button (guiTop + 10, 16 high), so it never covers the button.
        int panelX = guiLeft - PANEL_WIDTH - 8;
        int panelY = guiTop + 32;
        int rows = plan.size();
        // The height is the header, one 18-pixel row per step and 6 pixels of bottom padding; five
        // steps give 22 + 90 + 6 = 118 pixels.
        int panelH = HEADER_HEIGHT + rows * ROW_HEIGHT + 6;

        // 暗色面板背景
        graphics.fill(panelX, panelY, panelX + PANEL_WIDTH, panelY + panelH, 0xCC0F0F1A);

        // 边框
        graphics.fill(panelX, panelY, panelX + 1, panelY + panelH, 0xFF2A2A40);
        graphics.fill(panelX + PANEL_WIDTH - 1, panelY, panelX + PANEL_WIDTH, panelY + panelH, 0xFF2A2A40);
        graphics.fill(panelX, panelY, panelX + PANEL_WIDTH, panelY + 1, 0xFF2A2A40);
        graphics.fill(panelX, panelY + panelH - 1, panelX + PANEL_WIDTH, panelY + panelH, 0xFF2A2A40);

        // 标题
        graphics.drawString(font, Component.literal("Forging Plan"),
            panelX + 6, panelY + 6, 0x9999B0, false);

        // 步骤数
        String stepCount = plan.size() + " steps";
        // The step count is right-aligned with a 6-pixel margin by subtracting its measured width.
        graphics.drawString(font, Component.literal(stepCount),
            panelX + PANEL_WIDTH - 6 - font.width(stepCount), panelY + 6, 0x787890, false);

        // 逐步渲染
        for (int i = 0; i < plan.size(); i++) {
            ForgeStep step = plan.get(i);
            int rowY = panelY + HEADER_HEIGHT + i * ROW_HEIGHT;

            int iconX = panelX + 5;
            int iconY = rowY + 1;

            // 图标（纹理精灵顶部部分）
            graphics.blit(
                AnvilScreen.BACKGROUND,
                iconX, iconY,
                ICON_SIZE, ICON_SIZE,
                step.iconX(), step.iconY() - ICON_SIZE,
                ICON_SIZE, ICON_SIZE,
                256, 256
            );

            int textX = iconX + ICON_SIZE + 4;
            int textY = rowY + 3;

            // 序号
            String numStr = String.valueOf(i + 1);
            int numW = font.width(numStr);
            graphics.drawString(font, Component.literal(numStr), textX, textY, 0xD0D0D8, false);
            graphics.drawString(font, Component.literal("."), textX + numW, textY, 0xD0D0D8, false);

            // 变化量
            boolean positive = step.step() > 0;
            String valStr = (positive ? "+" : "") + step.step();
            int valColor = positive ? 0x5DADE2 : 0xE86050;
            // Each text piece starts after the measured width of the piece before it, plus a
            // 4-pixel gap.
            int valX = textX + numW + 4;
            graphics.drawString(font, Component.literal(valStr), valX, textY, valColor, false);

            // 名称
            String eng = step.name().charAt(0) + step.name().substring(1).toLowerCase()
                .replace('_', ' ');
            graphics.drawString(font,
                Component.literal(eng),
                valX + font.width(valStr) + 4, textY, 0x8888A0, false);

            // 分隔线
            if (i < plan.size() - 1) {
                graphics.fill(panelX + 4, rowY + ROW_HEIGHT - 1,
                    panelX + PANEL_WIDTH - 4, rowY + ROW_HEIGHT,
                    0x22223338);
            }
        }
    }

}
