/*
 * Remote iterator whose next_batch returns a boolean and fills a PlugInListHolder out parameter.
 */
package com.gallerel.corba.IT_PlugIn;

public interface PlugInIterator
    extends org.omg.CORBA.Object {

    boolean next_batch(int how_many, PlugInListHolder the_list);

}
