/*
 * CORBA object type whose one operation accepts any Java object and returns a boolean.
 */
package com.gallerel.corba.IT_JavaDelegate;

public interface Delegator extends org.omg.CORBA.Object {
    boolean set_delegate (java.lang.Object delegate_obj);
}
