/*
 * Declares a factory whose one method returns an SSLComponent2 from requires, port, host and
 * supports values, taken in that argument order.
 */
package com.gallerel.corba.IT_IIOP_Profile;

public interface SSLComponent2Factory extends com.gallerel.corba.IT_IOR.ComponentFactory
{
    SSLComponent2 get_ssl_component(short target_requires, short port, java.lang.String host, short target_supports);
}
