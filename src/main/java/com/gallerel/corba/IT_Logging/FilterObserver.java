package com.gallerel.corba.IT_Logging;

/** Interface used by an application to receive callbacks when the filter 
value within a subsystem is changed.
*/
public interface FilterObserver extends org.omg.CORBA.Object
{


    /** Invoked when the filter level is changed.
        @param subsystem_name Subsystem ID or * for all subsystems.
        @param priority The new filter value.
    */
    void notify_change (String subsystem_name, short priority);

}
