// Stand-in for Minecraft's text style: font, colour and bold.
package net.minecraft;

public record class_2583(class_11719 font, class_124 color, boolean bold) {
    public static final class_2583 field_24360 = new class_2583(null, null, false);

    public class_2583 method_27704(class_11719 font) {
        return new class_2583(font, color, bold);
    }

    /**
     * The enum constant itself is stored, whereas Minecraft stores a text colour made from it.
     */
    public class_2583 method_10977(class_124 color) {
        return new class_2583(font, color, bold);
    }

    public class_2583 method_10982(boolean bold) {
        return new class_2583(font, color, bold);
    }
}
