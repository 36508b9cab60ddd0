// Stand-in for Minecraft's entity renderer: method_62426 gives the name tag text, which the mod's mixin modifies.
package net.minecraft;

public class class_897 {
    public class_2561 method_62426(class_1297 entity) {
        return entity.method_5477();
    }
}
