package com.weldanor.utils.user_interface.interfaces;

/**
 * Stand-in for the maker's library (com.weldanor.utils): what the drawer menu navigates through.
 */
public interface Navigable {
}
