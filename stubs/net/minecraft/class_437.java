// Stand-in for Minecraft's screen: keeps its buttons and renders them through the draw context.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    public final List<class_4185> buttons = new ArrayList<>();
    public final class_2561 field_22785;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int field_22789;
    protected int field_22790;

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only the buttons, whereas Minecraft's screen renders every drawable it was given.
        buttons.forEach(graphics::button);
    }

    public boolean method_25421() {
        return true;
    }
}
