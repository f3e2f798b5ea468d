package com.weldanor.libsendnoitem;

/**
 * Stand-in for the maker's library (com.weldanor.libsendnoitem): what kind of item a report says
 * is missing.
 */
public enum NoItemTypes {
    DRUG
}
