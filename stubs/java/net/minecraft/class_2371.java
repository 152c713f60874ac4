// Stand-in for Minecraft 1.21.1 (intermediary names; Minecraft cannot be had here).
package net.minecraft;

/** DefaultedList. */
public class class_2371<E> extends java.util.AbstractList<E> {
    /**
     * Without overrides, set and remove throw UnsupportedOperationException (AbstractList
     * defaults), where the game's list supports both.
     */
    private final java.util.List<E> list = new java.util.ArrayList<>();

    @Override public E get(int i) { return list.get(i); }
    @Override public int size() { return list.size(); }
    @Override public void add(int i, E e) { list.add(i, e); }
}
