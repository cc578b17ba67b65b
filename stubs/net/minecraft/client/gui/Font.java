// Stand-in for Minecraft's Font: every character advances six pixels.
package net.minecraft.client.gui;

public class Font {
    public int width(String text) {
        // Minecraft's Font adds up each glyph's own width instead.
        return text.length() * 6;
    }
}
