/*
 * Declares an empty final class with no members or behaviour.
 */
package com.weldanor.ciazaPlus.fragments;

public final class DrugSearcherFragment$$ExternalSyntheticBackport0 {
}
