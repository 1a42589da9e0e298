// Stand-in for the runtime's empty value.
package common;

public final class EmptyValue {
    public static final EmptyValue INSTANCE = new EmptyValue();
}
