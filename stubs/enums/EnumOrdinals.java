// Stand-in for the compiled switch map over the plugin's write types.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int type) {
        return type - 1;
    }
}
