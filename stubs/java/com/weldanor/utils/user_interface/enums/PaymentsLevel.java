package com.weldanor.utils.user_interface.enums;

/**
 * Stand-in for the maker's library (com.weldanor.utils): the refund levels that the app names,
 * with the labels that the drug database uses.
 */
public enum PaymentsLevel {
    PERCENT_100("100%"), C_LEVEL("C"), S_LEVEL("S");

    private final String name;

    PaymentsLevel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
