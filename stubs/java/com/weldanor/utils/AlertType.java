package com.weldanor.utils;

/**
 * Stand-in for the maker's library (com.weldanor.utils): which question the first start asks,
 * as the drug database's alert table names it.
 */
public enum AlertType {
    NOT_IN_DB, NO_QUESTION, DOCTOR, PWZ, DOCTOR_PATIENT;

    /**
     * Unknown or missing names give NOT_IN_DB.
     */
    public static AlertType getAlertTypeFromString(String name) {
        for (AlertType type : values()) {
            if (type.name().equals(name)) {
                return type;
            }
        }
        return NOT_IN_DB;
    }
}
