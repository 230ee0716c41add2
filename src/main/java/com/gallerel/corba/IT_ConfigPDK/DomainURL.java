/*
 * Declares a CORBA object type exposing three string-valued read operations.
 */
package com.gallerel.corba.IT_ConfigPDK;

public interface DomainURL extends org.omg.CORBA.Object {
	String       domain_url();
	String       type();
	String       data();
}
