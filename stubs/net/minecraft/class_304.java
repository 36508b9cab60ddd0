// Stand-in for Minecraft's key binding: counts presses the host delivers.
package net.minecraft;

public class class_304 {
    public final int keyCode;
    private int presses;

    /**
     * Only the key code is kept, whereas Minecraft keeps every argument.
     */
    public class_304(String translationKey, class_3675.class_307 type, int keyCode, class_11900 category) {
        this.keyCode = keyCode;
    }

    public void press() {
        presses++;
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
