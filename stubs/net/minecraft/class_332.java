// Stand-in for Minecraft's draw context: prints what it draws. Colours are ARGB, so zero alpha draws nothing.
package net.minecraft;

public class class_332 {
    public void method_27534(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        if (color >>> 24 != 0) System.out.printf("text \"%s\" centred at %d,%d colour #%08X%n", text.getString(), x, y, color);
    }

    public void button(class_4185 button) {
        System.out.printf("button [%s] at %d,%d size %dx%d%n", button.label.getString(), button.x, button.y, button.width, button.height);
    }
}
