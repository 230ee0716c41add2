/*
 * Publishes an object reference by writing one line to the file named at construction: the key, an
 * equals sign and the ORB's string form of the reference.
 */
package com.gallerel.corba.app_services;

import com.gallerel.corba.IT_AppServices.ObjectPublisher;

import java.io.FileWriter;

import org.omg.CORBA.ORB;

public class FileObjectPublisher extends org.omg.CORBA.LocalObject implements ObjectPublisher {

    private ORB m_orb;
    private String m_file_name;
    
    public FileObjectPublisher(ORB orb, String file_name) {
        m_orb = orb;
        m_file_name = file_name;
    }
    
    /**
     * Any exception is rethrown as an unchecked exception, so a failed publish is reported to the caller.
     */
    public void publish(String key, org.omg.CORBA.Object obj) {
        try {
            
            // FileWriter opens the file for overwrite, so each publish replaces whatever the file
            // held before.
            FileWriter fw = new FileWriter(m_file_name);
            
            fw.write(key + " = " + m_orb.object_to_string(obj));

            fw.close();

        } catch (Exception ex) {
            throw new RuntimeException("Unable to publish reference to " + m_file_name, ex);
        }
    }
}
