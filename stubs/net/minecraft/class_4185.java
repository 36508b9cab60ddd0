// Stand-in for Minecraft's button: a label, bounds and an action the host can press.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 {
    public final class_2561 label;
    public final int x, y, width, height;
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 label, Consumer<class_4185> onPress, int x, int y, int width, int height) {
        this.label = label;
        this.onPress = onPress;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public static Builder method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new Builder(label, onPress);
    }

    public void press() {
        onPress.accept(this);
    }

    public static final class Builder {
        private final class_2561 label;
        private final Consumer<class_4185> onPress;
        /**
         * Unset bounds stay zero here, whereas Minecraft's builder defaults to a width of 150 and
         * a height of 20.
         */
        private int x, y, width, height;

        private Builder(class_2561 label, Consumer<class_4185> onPress) {
            this.label = label;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(label, onPress, x, y, width, height);
        }
    }
}
