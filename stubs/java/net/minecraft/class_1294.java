// Stand-in for Minecraft's status effects (class_1294): Speed and Levitation, registered.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5904 = register("speed");
    public static final class_6880<class_1291> field_5902 = register("levitation");

    private static class_6880<class_1291> register(String name) {
        return class_2378.method_47985(class_7923.field_41174, class_2960.method_60655("minecraft", name),
                new class_1291(null, 0));
    }
}
