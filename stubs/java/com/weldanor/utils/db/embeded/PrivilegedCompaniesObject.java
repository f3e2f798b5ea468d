package com.weldanor.utils.db.embeded;

/**
 * Stand-in for the maker's library (com.weldanor.utils): a company whose drugs are highlighted.
 */
public class PrivilegedCompaniesObject {
    private final String name;

    public PrivilegedCompaniesObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
