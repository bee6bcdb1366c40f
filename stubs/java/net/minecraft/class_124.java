// Stand-in for Minecraft's text formatting (class_124): the constants the mod uses, with their names.
package net.minecraft;

public enum class_124 {
    field_1054("yellow"), field_1056("italic"), field_1060("green"), field_1061("red"), field_1065("gold"),
    field_1067("bold"), field_1075("aqua"), field_1077("dark green"), field_1078("blue"), field_1079("dark red"),
    field_1080("gray");

    private final String name;

    class_124(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
