/*
 * Holds one fixed integer policy id as the constant named value.
 */
package com.gallerel.corba.IT_PolicyBase;

public interface IONA_POLICY_ID
{
    public final static int value = 1230266177;
} // interface IONA_POLICY_ID
