package com.gallerel.corba.IT_Logging;

/** An object used to "unregister" a FilterObserver.
    An instance is returned from a call to register_filter_observer.
*/
public interface FilterObserverRegistration extends org.omg.CORBA.Object
{


    /** Return FilterObserver for this FilterObserverRegistration. */
    FilterObserver observer ();

    /** Return subsystem name for this FilterObserverRegistration. */
    String subsystem ();

    /** Invoked to request that the associated filter observer is unregistered. */
    void unregister ();
}
