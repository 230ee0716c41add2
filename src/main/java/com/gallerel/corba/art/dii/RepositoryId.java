/*
 * Repository id string with its Java class name, RMI flag and class loaders.
 */
package com.gallerel.corba.art.dii;

public interface RepositoryId {

    String class_name();
    
    String id();

    boolean is_rmi();
    
    Class load_class ();

    Class load_helper();

    Class load_value_factory ();

    String toString();

}
