// Stand-in for the consent SDK's request holder (compile-only): t the consent information, u the loaded form, v the activity.
package r2;

public class o_2 {
    public Object t;
    public Object u;
    public Object v;
}
