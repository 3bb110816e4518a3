// Stand-in for Firebase components' ComponentContainer (compile-only): get(type) looks up a component.
package com.google.firebase.components;

public class ComponentContainer {
    public Object get(Class type) {
        return null;
    }
}
