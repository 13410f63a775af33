/*
 * A fixed pair of title and icon; MenuToolsRecycleAdapter shows the icon as a drawable resource
 * id.
 */
package com.telrevex.office.bean;

/**
 * One cell of the menu grids: its title and icon.
 */
public class MenuItem {

    private final String name;
    private final int icon;

    public MenuItem(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
