package com.weldanor.utils;

/**
 * Stand-in for the maker's library (com.weldanor.utils): who the user said they are.
 */
public enum UserType {
    NO_TYPE, DOCTOR, PATIENT
}
