// Stand-in for AppCompat's internal submenu builder: compile-only.
package menu;

/**
 * getRootMenu gives this submenu itself, unlike AppCompat's SubMenuBuilder, which gives its
 * parent's root.
 */
public abstract class SubMenuModel extends MenuModel {
    public Item item;

    public static class Item {
        public int id;
    }
}
