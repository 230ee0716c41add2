/*
 * Declares a factory returning an SSLComponent from target_requires, port and target_supports, in
 * that argument order.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSLComponentFactory extends com.gallerel.corba.IT_IOR.ComponentFactory
{
    SSLComponent get_ssl_component(short target_requires, short port, short target_supports);
}
