// Stand-in for Minecraft's GuiGraphics: no renderer; each call prints one line with its arguments.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    /**
     * Prints the corners as passed, whereas the real fill swaps reversed corners before drawing.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void blit(ResourceLocation texture, int x, int y, int width, int height, float u, float v,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        System.out.printf("blit %s %d %d %d %d %.0f %.0f %d %d %d %d%n", texture, x, y, width, height, u, v,
            uWidth, vHeight, textureWidth, textureHeight);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        System.out.printf("drawString \"%s\" %d %d #%06X %b%n", text.getString(), x, y, color, dropShadow);
        return x + font.width(text.getString());
    }
}
