// Stand-in for Minecraft's entity: only its name.
package net.minecraft;

public class class_1297 {
    private final class_2561 name;

    public class_1297(class_2561 name) {
        this.name = name;
    }

    public class_2561 method_5477() {
        return name;
    }
}
