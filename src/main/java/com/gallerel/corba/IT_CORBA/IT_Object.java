/*
 * Adds one string-returning operation, _it_get_type_id, to the CORBA object contract.
 */
package com.gallerel.corba.IT_CORBA;

public interface IT_Object extends org.omg.CORBA.Object
{
    String _it_get_type_id();
    
}
