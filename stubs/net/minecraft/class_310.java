// Stand-in for the Minecraft client: holds the open screen in a fixed-size window.
package net.minecraft;

public class class_310 {
    public class_437 field_1755;

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22787 = this;
        screen.field_22789 = 854;
        screen.field_22790 = 480;
        screen.field_22793 = new class_327();
        screen.method_25426();
    }
}
