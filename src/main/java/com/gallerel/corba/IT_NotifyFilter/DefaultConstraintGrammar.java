/*
 * Holds one constant: the grammar name string, EXTENDED_TCL.
 */
package com.gallerel.corba.IT_NotifyFilter;

public interface DefaultConstraintGrammar {
  String value ="EXTENDED_TCL";
}
