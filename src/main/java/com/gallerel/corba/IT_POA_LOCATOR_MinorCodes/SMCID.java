/*
 * Base value for the minor-code constants in the sibling packages, each of which equals it plus an
 * offset from zero to seven. Offsets restart in each exception category, so a value is distinct
 * only within its category.
 */
package com.gallerel.corba.IT_POA_LOCATOR_MinorCodes;

public interface SMCID {

    public static final int value = 1230244864;

}
