/*
 * Publishes an object reference by printing the key and the ORB's string form of that reference to
 * standard output.
 */
package com.gallerel.corba.app_services;

import com.gallerel.corba.IT_AppServices.ObjectPublisher;

import org.omg.CORBA.ORB;

public class DefaultObjectPublisher extends org.omg.CORBA.LocalObject implements ObjectPublisher {

    private ORB m_orb;

    public DefaultObjectPublisher(ORB orb) {
        m_orb = orb;
    }
    
    public void publish(String key, org.omg.CORBA.Object obj) {
        // Any exception is caught and ignored, so nothing prints and the caller sees no error.
        try {
            System.out.println(key + " = " + m_orb.object_to_string(obj));
        } catch (Exception ex) {
        }
    }
}
